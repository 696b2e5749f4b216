/*
 * Builds the result of a DisposableEffect from the scope it is given. It first passes the scope to
 * Intrinsics.e under its parameter name. It then returns a new DisposableCallback bound to
 * host, with variant 0 when kind is 0 and variant 1 for any other kind.
 */
package app.quiz3;

import O.DisposableEffectScope;
import W3.Function1;
import X3.Intrinsics;
import app.quiz2.ClipPlayer;

public final class DisposableEffectFactory implements Function1 {
    public final int kind;
    public final ClipPlayer host;

    public DisposableEffectFactory(ClipPlayer clipPlayer, int n) {
        this.kind = n;
        this.host = clipPlayer;
    }

    @Override
    public final Object a(Object object) {
        DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope)object;
        switch (this.kind) {
            case 0: {
                Intrinsics.e("$this$DisposableEffect", $this$DisposableEffect);
                return new DisposableCallback(this.host, 0);
            }
            // Every nonzero kind, including negative values, maps to variant 1.
            default: {
                Intrinsics.e("$this$DisposableEffect", $this$DisposableEffect);
                return new DisposableCallback(this.host, 1);
            }
        }
    }
}
