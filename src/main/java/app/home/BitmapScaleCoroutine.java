/*
 * Coroutine body with two variants, chosen by the constructor used. Variant 0 loads the app's art
 * bitmap, blurs it to the size held in sizeState, and returns it wrapped in an h0.g_2. Variant 1
 * computes receiver.a(amount) and writes it into the target's field i. f creates a fresh instance
 * through k and runs p on it.
 */
package app.home;

import app.backdrop.PathBuilder;
import app.launcher.AppEntry;

import android.graphics.Bitmap;

import O.B_2;

public final class BitmapScaleCoroutine extends O3.i_2 implements W3.e_2 {
    public final int state;
    /**
     * Not final because variant 1 only gets its receiver after construction, when k assigns it.
     */
    public Object source;
    public final float amount;
    public final Object holder;

    public BitmapScaleCoroutine(float amount, M3.c_2 continuation, AppEntry app, O.a0_2 sizeState) {
        super(2, continuation);
        this.state = 0;
        this.source = app;
        this.amount = amount;
        this.holder = sizeState;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        switch (this.state) {
            case 0:
                return ((BitmapScaleCoroutine) k((M3.c_2) continuation, (h4.x_2) scope)).p(H3.n_2.a);
            default:
                q.c0_2 receiver = (q.c0_2) scope;
                BitmapScaleCoroutine next = (BitmapScaleCoroutine) k((M3.c_2) continuation, receiver);
                H3.n_2 unit = H3.n_2.a;
                next.p(unit);
                return unit;
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        switch (this.state) {
            case 0:
                return new BitmapScaleCoroutine(this.amount, continuation, (AppEntry) this.source, (O.a0_2) this.holder);
            default:
                BitmapScaleCoroutine next = new BitmapScaleCoroutine((X3.q_2) this.holder, this.amount, continuation);
                next.source = value;
                return next;
        }
    }

    @Override
    public final Object p(Object result) {
        int variant = this.state;
        float amount = this.amount;
        Object holder = this.holder;
        switch (variant) {
            case 0:
                r0.c_2.b0(result);
                Bitmap bitmap = h0.h_2.a(((AppEntry) this.source).art.firstImage);
                O.Q0_2 sizeState = (O.a0_2) holder;
                B_2 cache = LauncherUiKt.cache;
                // The size is a packed long: the first value comes from the high 32 bits and the
                // second from the low 32 bits. For example, 0x0000006400000032 gives 100 and 50.
                long size = ((W0.l_2) sizeState.getValue()).a;
                return new h0.g_2(PathBuilder.blur(bitmap, (int) (size >> 32), (int) (size & 4294967295L), amount));
            default:
                r0.c_2.b0(result);
                q.c0_2 receiver = (q.c0_2) this.source;
                ((X3.q_2) holder).i = receiver.a(amount);
                return H3.n_2.a;
        }
    }

    /**
     * Variant 1 constructor. source stays null until k sets it, so p must run on an instance that
     * k built.
     */
    public BitmapScaleCoroutine(X3.q_2 target, float amount, M3.c_2 continuation) {
        super(2, continuation);
        this.state = 1;
        this.holder = target;
        this.amount = amount;
    }
}
