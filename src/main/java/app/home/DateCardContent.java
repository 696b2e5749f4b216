/*
 * Renders the date card for one scene snapshot and composer. Two layout nodes are emitted through
 * the same fixed run of composer calls, and the clock is drawn into the inner one. The outer
 * node's values come only from fixed constants. The inner one's values are computed from the
 * captured size and the snapshot's x and y, so only it reacts to the snapshot.
 */
package app.home;

import androidx.compose.foundation.layout.FillElement;

import j$.time.LocalDateTime;

/**
 * Content lambda of the date card: a full-size box holding a column whose modifier values are
 * interpolated by the snapshot's x and y, with the clock drawn inside.
 */
public final class DateCardContent implements W3.f_2 {

    /**
     * Available width and height; they are read only by the hPad and vPad computations below, so
     * changing them moves the inner node's values and leaves the outer box alone.
     */
    public final float maxWidth;
    public final float maxHeight;
    public final LocalDateTime date;

    public DateCardContent(float maxWidth, float maxHeight, LocalDateTime date) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.date = date;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        SceneSnapshot s = (SceneSnapshot) p1;
        O.s_2 $composer = (O.s_2) p2;
        ((Integer) p3).intValue();  // changed flags, unused
        X3.j_2.e("s", s);

        // Full-size box
        FillElement base = androidx.compose.foundation.layout.d_2.c;
        x0.K_2 boxPolicy = u.l_2.d(a0.c_2.i, false);
        long hashWord = $composer.T;
        // Folds the 64-bit T into an int by XOR of its high and low halves; for example
        // 0x0000000100000002 gives 3.
        int hashKey = (int) (hashWord ^ (hashWord >>> 32));
        O.n0_2 currentCompositeKeyHash = $composer.m();
        a0.p_2 modifier = a0.a_2.c($composer, base);
        z0.k_2.h.getClass();
        z0.i_2 constructor = z0.j_2.b;
        $composer.f0();
        if ($composer.S) {
            $composer.l(constructor);
        } else {
            $composer.p0();
        }
        O.b_2.F($composer, z0.j_2.f, boxPolicy);
        O.b_2.F($composer, z0.j_2.e, currentCompositeKeyHash);
        z0.h_2 block = z0.j_2.g;
        // e1.b_2.G runs when S is set or when Q() no longer equals the folded key, so an unchanged
        // key is not written again.
        if ($composer.S || !X3.j_2.a($composer.Q(), hashKey)) {
            e1.b_2.G(hashKey, $composer, hashKey, block);
        }
        O.b_2.F($composer, z0.j_2.d, modifier);

        // Values run from 64/56 up to the available size minus 420/170.
        float hPad = (maxWidth - 64.0f * 2 - 420) * s.x + 64.0f;
        // Same shape for height: with maxHeight 800, s.y of 0 gives 56, 0.5 gives 315 and 1 gives
        // 574.
        float vPad = (maxHeight - 2 * 56.0f - 170) * s.y + 56.0f;
        a0.p_2 dcModifier = androidx.compose.foundation.layout.a_2.d(
                a0.m_2.a, hPad, vPad);

        u.r dcPolicy =
                u.p_2.a(u.h_2.c, a0.c_2.u, $composer, 0);
        long hashWord2 = $composer.T;
        int hashKey2 = (int) (hashWord2 ^ (hashWord2 >>> 32));
        O.n0_2 currentCompositeKeyHash2 = $composer.m();
        a0.p_2 modifier2 = a0.a_2.c($composer, dcModifier);
        $composer.f0();
        if ($composer.S) {
            $composer.l(constructor);
        } else {
            $composer.p0();
        }
        O.b_2.F($composer, z0.j_2.f, dcPolicy);
        O.b_2.F($composer, z0.j_2.e, currentCompositeKeyHash2);
        // The outer block's combined condition is split here into two branches making the same
        // call, so both nodes follow the same rule.
        if ($composer.S) {
            e1.b_2.G(hashKey2, $composer, hashKey2, block);
        } else if (!X3.j_2.a($composer.Q(), hashKey2)) {
            e1.b_2.G(hashKey2, $composer, hashKey2, block);
        }
        O.b_2.F($composer, z0.j_2.d, modifier2);

        ClockWidgetKt.drawClockAside(date, null, false, 0.0F, null, false, false, $composer, 0, 126);

        // There is one q(true) call for each f0 call above, so adding or removing a node means
        // keeping these counts equal.
        $composer.q(true);
        $composer.q(true);
        return H3.n_2.a;
    }
}
