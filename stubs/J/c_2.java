/*
 * Stand-in for Compose's TextSelectionColors under its minified name: the handle and background
 * colours that selection draws with.
 */
package J;

public final class c_2 {
    public c_2(long handleColor, long backgroundColor) {
    }
}
