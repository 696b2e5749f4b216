/*
 * Wraps a N.Y_2 owner as a one-argument function with three behaviours chosen by kind. Kind 0
 * returns an A0.X_2 bound to the owner for an effect scope. Kind 1 ignores the offset and calls
 * owner.q(). Any other kind computes the selection's bounding rectangle in the session's attached
 * coordinates, then converts it into the coordinate space that was passed in.
 */
package app.background;

public final class SelectionRectCalculator implements W3.c_2 {

    public final int kind;
    public final N.Y_2 owner;

    public SelectionRectCalculator(N.Y_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj) {
        int kind = this.kind;
        N.Y_2 owner = this.owner;
        switch (kind) {
            case 0: {
                O.H_2 effectScope = (O.H_2) obj;
                return new A0.X_2(owner, 1);
            }
            case 1: {
                g0.b_2 offset = (g0.b_2) obj;
                owner.q();
                return H3.n_2.a;
            }
            default: {
                x0.v_2 transformSource = (x0.v_2) obj;
                SessionSnapshot sessionSnapshot = owner.d;
                g0.c_2 result = g0.c_2.e;
                g0.c_2 rect;
                if (sessionSnapshot != null) {
                    // An invalidated session counts as absent, so the rectangle falls back to
                    // g0.c_2.e.
                    if (sessionSnapshot.invalidated) {
                        sessionSnapshot = null;
                    }
                    if (sessionSnapshot != null) {
                        Renderer renderer = owner.b;
                        // The selection range is one long: start in the high 32 bits and end in
                        // the low 32. For start 3 and end 7 the value is (3L << 32) | 7; shifting
                        // right by 32 gives 3, and masking with 4294967295L gives 7.
                        long selectionRange = owner.m().b;
                        int ignored = K0.O_2.c;
                        int start = (int) (selectionRange >> 32);
                        start = renderer.mapOffset(start);
                        Renderer renderer2 = owner.b;
                        int end = (int) (owner.m().b & 4294967295L);
                        end = renderer2.mapOffset(end);
                        SessionSnapshot sessionSnapshot2 = owner.d;
                        x0.v_2 coordinates1;
                        // Each handle point is converted through the attached coordinates with J,
                        // giving a packed pair with x in the high bits and y in the low bits; it
                        // is 0L when there is no session or no coordinates.
                        long startPoint = (sessionSnapshot2 == null || (coordinates1 = sessionSnapshot2.attachedCoordinates()) == null) ? 0L : coordinates1.J(owner.k(true));
                        SessionSnapshot sessionSnapshot3 = owner.d;
                        x0.v_2 coordinates2;
                        long endPoint = (sessionSnapshot3 == null || (coordinates2 = sessionSnapshot3.attachedCoordinates()) == null) ? 0L : coordinates2.J(owner.k(false));
                        SessionSnapshot sessionSnapshot4 = owner.d;
                        x0.v_2 coordinates3;
                        float startTop = 0.0f;
                        if (sessionSnapshot4 != null && (coordinates3 = sessionSnapshot4.attachedCoordinates()) != null) {
                            TextLayoutHolder holder = sessionSnapshot.layoutHolder();
                            float top = holder != null ? holder.layoutResult.c(start).b : 0.0f;
                            // The top value b of the start offset's box is packed as the point (0,
                            // top) and converted; only the low 32 bits, the converted y, are kept.
                            // The `&` binds tighter than `|`, so just the top's bits are masked.
                            startTop = Float.intBitsToFloat((int) (coordinates3.J(((long) Float.floatToRawIntBits(0.0f) << 32) | Float.floatToRawIntBits(top) & 4294967295L) & 4294967295L));
                        }
                        SessionSnapshot sessionSnapshot5 = owner.d;
                        x0.v_2 coordinates4;
                        float endTop = 0.0f;
                        if (sessionSnapshot5 != null && (coordinates4 = sessionSnapshot5.attachedCoordinates()) != null) {
                            TextLayoutHolder holder = sessionSnapshot.layoutHolder();
                            float top = holder != null ? holder.layoutResult.c(end).b : 0.0f;
                            endTop = Float.intBitsToFloat((int) (coordinates4.J(((long) Float.floatToRawIntBits(0.0f) << 32) | Float.floatToRawIntBits(top) & 4294967295L) & 4294967295L));
                        }
                        // Left and right are the min and max handle x, the top is the higher of
                        // the two line tops, and the bottom is the lower handle y plus
                        // delegate.g.c() * 25. With handles (10,40) and (80,60), tops 20 and 45,
                        // and c() = 2, the result is (10, 20, 80, 110).
                        float min = Math.min(Float.intBitsToFloat((int) (startPoint >> 32)), Float.intBitsToFloat((int) (endPoint >> 32)));
                        int startX = (int) (startPoint >> 32);
                        float max = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat((int) (endPoint >> 32)));
                        float min2 = Math.min(startTop, endTop);
                        int startY = (int) (startPoint & 4294967295L);
                        float max2 = Math.max(Float.intBitsToFloat(startY), Float.intBitsToFloat((int) (endPoint & 4294967295L))) + (sessionSnapshot.delegate.g.c() * 25);
                        rect = new g0.c_2(min, min2, max, max2);
                    } else {
                        rect = result;
                    }
                } else {
                    rect = result;
                }
                SessionSnapshot sessionSnapshot6 = owner.d;
                // Conversion into transformSource happens only when both coordinate sets are
                // attached; otherwise g0.c_2.e is returned. A missing root throws F0.e_2.
                x0.v_2 root = sessionSnapshot6 != null ? sessionSnapshot6.attachedCoordinates() : null;
                if (root != null) {
                    if (root.y() && transformSource.y()) {
                        long topLeft = rect.e();
                        result = P.L_2.u(transformSource.l(x0.e0_2.h(root), topLeft), rect.d());
                    }
                    return result;
                }
                t.b_2.d("Required value was null.");
                throw new F0.e_2(0);
            }
        }
    }
}
