/*
 * Stand-in for Compose's NearestRangeKeyIndexMap under its minified name: the key/index map of a
 * lazy list's items in the range near the visible ones.
 */
package C2;

public final class G_2 {
    public G_2(c4.g_2 range, w.f_2 content) {
    }
}
