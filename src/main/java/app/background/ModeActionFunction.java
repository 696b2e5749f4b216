/*
 * Placement callback that puts one measured child into the scope it receives, with kind choosing
 * how. Kinds 0, 3, 4 and 6 place it through x0.W_2.j. Kinds 1, 2 and any other value use x0.W_2.h.
 * All of these place the child at offset 0,0. Kind 5 mirrors the child against the scope width
 * when the layout direction is not Ltr. Every branch returns H3.n_2.a.
 */
package app.background;

public final class ModeActionFunction implements W3.c_2 {
    public final int kind;
    public final x0.X_2 target;

    public ModeActionFunction(x0.X_2 placeable, int kind) {
        this.kind = kind;
        this.target = placeable;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.kind;
        x0.W_2 scope = (x0.W_2) obj;
        switch (i) {
            case 0:
                x0.W_2.j(scope, this.target, 0, 0);
                return H3.n_2.a;
            case 1:
                x0.W_2.h(scope, this.target, 0, 0);
                return H3.n_2.a;
            case 2:
                x0.W_2.h(scope, this.target, 0, 0);
                return H3.n_2.a;
            case 3:
                x0.W_2.j(scope, this.target, 0, 0);
                return H3.n_2.a;
            case 4:
                x0.W_2.j(scope, this.target, 0, 0);
                return H3.n_2.a;
            case 5:
                W0.m_2 layoutDirection = scope.e();
                long packedValue = 0L;
                W0.m_2 ltr = W0.m_2.Ltr;
                x0.X_2 placeable = this.target;
                // Mirroring needs a known width. With a direction other than Ltr and f() of 1080,
                // a child whose i is 200 goes to x 880. A zero f() falls back to the origin.
                if (layoutDirection != ltr && scope.f() != 0) {
                    int x = scope.f() - placeable.i;
                    // packedValue is 0, so this y is 0 and x - i2 equals x.
                    int i2 = (int) (packedValue & 0xFFFFFFFFL);
                    x0.W_2.a(scope, placeable);
                    // x in the high 32 bits, y in the low 32 bits
                    placeable.e0(W0.j_2.c((i2 & 0xFFFFFFFFL) | ((long) (x - i2) << 32), placeable.m), 0.0f, null);
                } else {
                    x0.W_2.a(scope, placeable);
                    placeable.e0(W0.j_2.c(0L, placeable.m), 0.0f, null);
                }
                return H3.n_2.a;
            case 6:
                x0.W_2.j(scope, this.target, 0, 0);
                return H3.n_2.a;
            default:
                x0.W_2.h(scope, this.target, 0, 0);
                return H3.n_2.a;
        }
    }
}
