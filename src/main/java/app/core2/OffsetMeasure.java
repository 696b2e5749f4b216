/*
 * Declares one method that yields a packed long for a ShortcutIcon and its index.
 */
package app.core2;

public interface OffsetMeasure {
    long measure(ShortcutIcon icon, int index);
}
