/*
 * One-argument blocks over four captured values, chosen by kind. Kind 2 is a home tile's focus
 * observer (onFocused, isFocused, isPressed, pressJob): it keeps isFocused in step, tells
 * onFocused when the tile gains focus, and on losing it ends a press (isPressed false, the pending
 * press job cancelled). Kind 3 is the tile's semantics (app, onClick, bounds, onLongPress): its
 * label is the content description, and its click and long-click actions hand the tile's bounds to
 * the current onClick and onLongPress.
 */
package C;

public final class A_2 implements W3.c_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public A_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object a(Object arg) {
        switch (kind) {
            case 2: {
                boolean focused = ((f0.v_2) arg).b();
                O.a0_2 isFocused = (O.a0_2) second;
                boolean was = Boolean.TRUE.equals(isFocused.getValue());
                isFocused.setValue(Boolean.valueOf(focused));
                if (focused && !was) {
                    ((W3.a_2) first).b();
                } else if (!focused) {
                    ((O.a0_2) third).setValue(Boolean.FALSE);
                    Object job = ((O.a0_2) fourth).getValue();
                    if (job instanceof app.coroutines.Job) {
                        ((app.coroutines.Job) job).cancel(null);
                    }
                }
                return H3.n_2.a;
            }
            default: {
                H0.j_2 semantics = (H0.j_2) arg;
                app.launcher.AppEntry app = (app.launcher.AppEntry) first;
                O.Q0_2 onClick = (O.Q0_2) second;
                O.Q0_2 bounds = (O.Q0_2) third;
                O.Q0_2 onLongPress = (O.Q0_2) fourth;
                H0.v_2.b(semantics, app.label);
                semantics.e(H0.i_2.b, new H0.a_2(null, (W3.a_2) () -> {
                    ((W3.c_2) onClick.getValue()).a(bounds.getValue());
                    return Boolean.TRUE;
                }));
                semantics.e(H0.i_2.c, new H0.a_2(null, (W3.a_2) () -> {
                    ((W3.c_2) onLongPress.getValue()).a(bounds.getValue());
                    return Boolean.TRUE;
                }));
                return H3.n_2.a;
            }
        }
    }
}
