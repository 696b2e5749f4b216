/*
 * Stand-in for a Compose layout's placement block under the minified name the text code uses:
 * it would place the measured children at the origin; Android lays the Views out, so it only
 * accepts the placement scope.
 */
package app.background;

import java.util.List;

public final class r0_2 implements W3.c_2 {
    public r0_2(List measurables, int kind, Object policy) {
    }

    @Override
    public Object a(Object scope) {
        return H3.n_2.a;
    }
}
