/*
 * Declares five handoff-mode constants, with no fields or methods of their own.
 */
package quiz;

public enum HandoffMode {
    PARENT_APP,
    TV_WEB,
    TV_LOCAL_EDIT,
    BINDING_HANDOFF,
    MIGRATION
}
