/*
 * Stand-in for Compose's WindowInfoImpl under its minified name: a() is isWindowFocused, kept in a
 * snapshot state (false until the host reports focus) so that readers recompose on a change.
 */
package A0;

public final class Z0_2 implements B1_2 {
    private final O.i0_2<Boolean> focused = new O.i0_2<>(Boolean.FALSE);

    public boolean a() {
        return focused.getValue();
    }
}
