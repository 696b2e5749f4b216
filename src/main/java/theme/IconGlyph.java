/*
 * Icons the launcher draws, by name.
 */
package theme;

public enum IconGlyph {
    ChevronLeft
}
