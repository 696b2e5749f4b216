/*
 * One-argument callbacks over two captures, chosen by kind. Kind 22 is a settings row's focus
 * listener: when the row gains focus it hands the row's value to the row's onFocusChanged. Kind 27
 * dismisses a confirm request: the request state is cleared only while it still holds this
 * request.
 */
package C;

public final class r0_2 implements W3.c_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public r0_2(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a(Object arg) {
        switch (kind) {
            case 22:
                {
                    W3.c_2 onFocusChanged = (W3.c_2) first;
                    String value = (String) second;
                    if (((f0.v_2) arg).a()) {
                        onFocusChanged.a(value);
                    }
                    break;
                }
            default:
                {
                    O.a0_2 confirmRequest = (O.a0_2) second;
                    if (confirmRequest.getValue() == first) {
                        confirmRequest.setValue(null);
                    }
                    break;
                }
        }
        return H3.n_2.a;
    }
}
