/*
 * Icons the launcher draws, by name.
 */
package theme;

public enum StatusIcon {
    ChevronRight
}
