/*
 * Three edit modes for an item: none, binding and edit.
 */
package quiz;

public enum ItemEditMode {
    NONE,
    BINDING,
    EDIT,
}
