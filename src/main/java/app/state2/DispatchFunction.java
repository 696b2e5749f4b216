/*
 * Bundles seven one-argument callbacks in one class: kind picks a branch in a, number is the
 * integer that branch needs, and target is the object it captured. The two constructors store the
 * same fields in different argument orders. Branches that only have side effects return the shared
 * H3.n_2.a value.
 */
package app.state2;

import O.a0_2;
import P.M_2;
import l.I_2;
import l.N_2;
import l.O_2;
import x0.W_2;
import x0.X_2;
import y.D_2;

import java.util.Collection;
import java.util.List;

public final class DispatchFunction implements W3.c_2 {
    public final int kind;
    public final int number;
    public final Object target;

    public DispatchFunction(int number, Object target, int kind) {
        this.kind = kind;
        this.number = number;
        this.target = target;
    }

    public DispatchFunction(Object target, int number, int kind) {
        this.kind = kind;
        this.target = target;
        this.number = number;
    }

    /**
     * Casts target and obj to the types the chosen kind expects; any kind above 5 takes the
     * default branch.
     */
    @Override
    public final Object a(Object obj) {
        Object captured = this.target;
        H3.n_2 unit = H3.n_2.a;
        switch (this.kind) {
            case 0: {
                // Inserts the captured collection into the list at index number.
                return ((List) obj).addAll(this.number, (Collection) captured);
            }
            case 1: {
                m.v_2 easing = (m.v_2) captured;
                X3.j_2.e("$this$AnimatedContent", (l.q_2) obj);
                N_2 enter = I_2.a(m.d_2.n(this.number, 2, easing), 2);
                O_2 exit = O_2.c;
                int animationFlag = androidx.compose.animation.a_2.b;
                l.y_2 transform = new l.y_2(enter, exit);
                transform.d = null;
                return transform;
            }
            case 2: {
                X_2 placeable = (X_2) captured;
                W_2 scope = (W_2) obj;
                X3.j_2.e("$this$layout", scope);
                // The negated number is passed, so 8 arrives as -8.
                scope.g(placeable, 0, -this.number, 0.0F);
                return unit;
            }
            case 3: {
                a0_2 mutableState = (a0_2) captured;
                int delta = (Integer) obj;
                // Passes the current value plus the argument, together with 1 and number, to
                // M_2.w; it writes the state and returns true only when that result differs from
                // the current value.
                int coerceInInt = M_2.w(((Number) mutableState.getValue()).intValue() + delta, 1, this.number);
                boolean changed = coerceInInt != ((Number) mutableState.getValue()).intValue();
                if (changed) {
                    mutableState.setValue(Integer.valueOf(coerceInInt));
                }
                return Boolean.valueOf(changed);
            }
            case 4: {
                W3.c_2 callback = (W3.c_2) captured;
                // Calls back with number only when the argument is true.
                if (((Boolean) obj).booleanValue()) {
                    callback.a(this.number);
                }
                return unit;
            }
            case 5: {
                W3.e_2 function2 = (W3.e_2) captured;
                Boolean value = (Boolean) obj;
                value.booleanValue();
                function2.f(this.number, value);
                return unit;
            }
            default: {
                x.t_2 holder = (x.t_2) captured;
                D_2 action = (D_2) obj;
                w.a_2 inner = holder.a;
                Y.f_2 snapshot = app.core.VendorCatalog.currentSnapshot();
                W3.c_2 observer = snapshot != null ? snapshot.e() : null;
                app.core.VendorCatalog.reuseSnapshot(snapshot, app.core.VendorCatalog.resetSnapshot(snapshot), observer);
                inner.getClass();
                // A count of -1 becomes 2, so for number 5 the loop calls action.a with 5 and then
                // 6.
                int count = action.a;
                if (count == -1) {
                    count = 2;
                }
                int offset = 0;
                while (offset < count) {
                    action.a(this.number + offset);
                    offset++;
                }
                return unit;
            }
        }
    }
}
