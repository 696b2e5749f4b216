/*
 * The home intro's media effect (kind 0), keyed on whether media is enabled: when media goes off,
 * the detail section's two suppression flags (video and sound, sound only) are dropped, so media
 * that comes back later starts unsuppressed.
 */
package app.quiz3;

public final class ClickDispatcher extends O3.i_2 implements W3.e_2 {
    public final boolean mediaEnabled;
    public final O.a0_2 videoOff;
    public final O.a0_2 audioOff;
    public final int kind;

    public ClickDispatcher(boolean mediaEnabled, O.a0_2 videoOff, O.a0_2 audioOff, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.mediaEnabled = mediaEnabled;
        this.videoOff = videoOff;
        this.audioOff = audioOff;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((ClickDispatcher) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new ClickDispatcher(mediaEnabled, videoOff, audioOff, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (!mediaEnabled) {
            videoOff.setValue(Boolean.FALSE);
            audioOff.setValue(Boolean.FALSE);
        }
        return H3.n_2.a;
    }
}
