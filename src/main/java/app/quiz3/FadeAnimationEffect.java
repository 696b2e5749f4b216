/*
 * The home intro backdrop's fade (kind 1), keyed on the media kind and on whether its pictures are
 * ready: shown (1) once they are ready, hidden (0) while they load. The stand-in's animations jump
 * to their target.
 */
package app.quiz3;

import app.policy5.MediaKind;

public final class FadeAnimationEffect extends O3.i_2 implements W3.e_2 {
    public final MediaKind mediaKind;
    public final boolean ready;
    public final m.c_2 fade;
    public final int kind;

    public FadeAnimationEffect(MediaKind mediaKind, boolean ready, m.c_2 fade, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.mediaKind = mediaKind;
        this.ready = ready;
        this.fade = fade;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((FadeAnimationEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new FadeAnimationEffect(mediaKind, ready, fade, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        fade.jumpTo(ready ? 1.0F : 0.0F);
        return H3.n_2.a;
    }
}
