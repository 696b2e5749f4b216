/*
 * A launched block over one Animatable, picked by kind. Kind 7 follows the wallpaper film letting
 * go (FlagCheckAction kind 0): it puts the film's progress back to 0, the state in which the saved
 * picture is shown and may be restored again (ScreensaverResumeJob restores only at 0). Kind 6
 * follows the video wallpaper failing (VideoWallpaperPlayerListener): the same return to 0, so the
 * picture shows while the player retries.
 */
package app.home;

public final class AnimatableAction extends O3.i_2 implements W3.e_2 {
    public final m.c_2 animatable;
    public final int kind;

    public AnimatableAction(m.c_2 animatable, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.animatable = animatable;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((AnimatableAction) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new AnimatableAction(animatable, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        this.animatable.jump(0.0F);
        return H3.n_2.a;
    }
}
