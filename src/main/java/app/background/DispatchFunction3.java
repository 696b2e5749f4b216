/*
 * Packs six unrelated three-argument callbacks into one W3.f_2, choosing the behaviour by kind and
 * reading its captured object from payload. Kind 0 measures a child with constraints adjusted by a
 * packed minimum size and places it through ModeActionFunction kind 0. Kind 1 applies a new index
 * pair to a drag handler and returns whether it took effect. Kinds 2 and 3 forward a failure or a
 * range value. Kinds 4 and above release a q4 mutex or call b on a q4 waiter, and those branches
 * return H3.n_2.a.
 */
package app.background;

import app.home.FailureListener;

public final class DispatchFunction3 implements W3.f_2 {
    public final int kind;
    public final Object payload;

    public DispatchFunction3(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind to 4 so e takes the mutex-release branch; owner is not stored.
     */
    public DispatchFunction3(q4.c_2 suspendMutex, q4.b_2 owner) {
        this.kind = 4;
        this.payload = suspendMutex;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        boolean z = false;
        H3.n_2 unit = H3.n_2.a;
        Object obj4 = this.payload;
        switch (i) {
            case 0:
                ImportResult importResult = (ImportResult) obj4;
                x0.M_2 m = (x0.M_2) obj;
                x0.J_2 j = (x0.J_2) obj2;
                W0.a_2 constraints = (W0.a_2) obj3;
                // Each half of packedMinSize is combined by P.M_2.w with one pair of bounds read
                // from the incoming constraints. The results form new constraints built from j3.
                long j2 = importResult.packedMinSize;
                int i2 = (int) (j2 >> 32);
                long j3 = constraints.a;
                // width is taken from the high 32 bits, height from the low 32 bits
                long a2 = W0.a_2.a(P.M_2.w(i2, W0.a_2.j(j3), W0.a_2.h(j3)), 0, P.M_2.w((int) (0xFFFFFFFFL & j2), W0.a_2.i(j3), W0.a_2.g(j3)), 0, 10, j3);
                x0.X_2 placeable = j.e(a2);
                int i3 = placeable.i;
                // The measured child's i and j_3 go to m.i0 with a callback that places it at 0,0
                // through x0.W_2.j.
                return m.i0(i3, placeable.j_3, I3.x_2.i, new ModeActionFunction(placeable, 0));
            case 1:
                L.d_2 dragHandler = (L.d_2) obj4;
                int intValue = (Integer) obj;
                int intValue2 = (Integer) obj2;
                boolean booleanValue = (Boolean) obj3;
                // When the third argument is false, both indices go to C.c first, even if the
                // selection later proves unchanged.
                if (!booleanValue) {
                    dragHandler.C.c(intValue);
                }
                if (!booleanValue) {
                    dragHandler.C.c(intValue2);
                }
                // Nothing is applied unless B is set. The pair is then compared with z.b, which
                // holds the current first index in its high half and the second in its low half.
                // Example: z.b packing 3 and 5 with a call of (3, 5) leaves z false, so the call
                // returns false.
                if (dragHandler.B) {
                    long j4 = dragHandler.z.b;
                    int c = K0.O_2.c;
                    if (intValue != ((int) (j4 >> 32)) || intValue2 != ((int) (j4 & 0xFFFFFFFFL))) {
                        EdgeFlow none = EdgeFlow.None;
                        // Both indices must lie between 0 and the length of z.a.j_3, inclusive.
                        // With length 10, (2, 10) is applied, while (-1, 4) or (2, 11) only resets
                        // D.
                        if (Math.min(intValue, intValue2) >= 0 && Math.max(intValue, intValue2) <= dragHandler.z.a.j_3.length()) {
                            // A collapsed pair or a true third argument clears D through s(false)
                            // and p(None); a proper range calls D.h(true) instead.
                            if (booleanValue || intValue == intValue2) {
                                N.Y_2 mapState = dragHandler.D;
                                mapState.s(false);
                                mapState.p(none);
                            } else {
                                dragHandler.D.h(true);
                            }
                            // The new value keeps z.a and swaps in the pair packed by K0.F_2.b.
                            // This is the only path that returns true.
                            dragHandler.A.v.a(new P0.t_2(dragHandler.z.a, K0.F_2.b(intValue, intValue2), null));
                            z = true;
                        } else {
                            N.Y_2 mapState2 = dragHandler.D;
                            mapState2.s(false);
                            mapState2.p(none);
                        }
                    }
                }
                return z;
            case 2:
                FailureListener listener = (FailureListener) obj4;
                Throwable th = (Throwable) obj;
                M3.h_2 context = (M3.h_2) obj3;
                listener.onFailure(th);
                return unit;
            case 3:
                AdminPinGuard guard = (AdminPinGuard) obj4;
                t0.s_2 itemRange = (t0.s_2) obj;
                t0.s_2 itemRange2 = (t0.s_2) obj2;
                g0.b_2 offset = (g0.b_2) obj3;
                // Only the second range's c reaches the tracker; the first range and the offset
                // are cast but not read.
                guard.tracker.update(itemRange2.c);
                return unit;
            case 4:
                q4.c_2 suspendMutex = (q4.c_2) obj4;
                Throwable th2 = (Throwable) obj;
                H3.n_2 value2 = (H3.n_2) obj2;
                M3.h_2 context2 = (M3.h_2) obj3;
                // h is cleared for this mutex before f(null) runs.
                q4.c_2.h.set(suspendMutex, null);
                suspendMutex.f(null);
                return unit;
            default:
                q4.g_2 waiter = (q4.g_2) obj4;
                Throwable th3 = (Throwable) obj;
                H3.n_2 value3 = (H3.n_2) obj2;
                M3.h_2 context3 = (M3.h_2) obj3;
                waiter.b();
                return unit;
        }
    }
}
