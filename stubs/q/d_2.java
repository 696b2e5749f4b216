/*
 * Stand-in for Compose foundation's BringIntoViewSpec under its minified name: a(offset, size,
 * containerSize) is calculateScrollDistance, the default rule: nothing when the item is in view or
 * fills the container, else the distance that brings its nearer edge in.
 */
package q;

public class d_2 {
    public float a(float offset, float size, float containerSize) {
        float trailing = offset + size;
        if (offset >= 0 && trailing <= containerSize) {
            return 0f;
        }
        if (offset < 0 && trailing > containerSize) {
            return 0f;
        }
        return Math.abs(offset) < Math.abs(trailing - containerSize) ? offset : trailing - containerSize;
    }
}
