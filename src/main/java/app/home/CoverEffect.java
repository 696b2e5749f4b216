/*
 * Effects of a film cover (FilmSupport.coverItem), chosen by kind. Kind 1 (keyed on the first
 * frame and playing) hides the cover picture once the playing film shows its first frame and
 * brings it back otherwise. Kind 3 (keyed on ready, playing and the reload count) loads the film
 * again when it is playing but not ready 8 s later. Kind 7 (when playing stops) resets the view's
 * states: no frame, not ready, position 0.
 */
package app.home;

public final class CoverEffect extends O3.i_2 implements W3.e_2 {
    public final boolean playing;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    private int label;

    private CoverEffect(int kind, boolean playing, Object first, Object second, Object third, M3.c_2 continuation) {
        super(2, continuation);
        this.playing = playing;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public CoverEffect(boolean playing, m.c_2 cover, O.a0_2 frameShown, M3.c_2 continuation, int kind) {
        this(kind, playing, cover, frameShown, null, continuation);
    }

    public CoverEffect(boolean playing, O.a0_2 videoReady, O.f0_2 positionKey, O.f0_2 reloadKey, M3.c_2 continuation, int kind) {
        this(kind, playing, videoReady, positionKey, reloadKey, continuation);
    }

    public CoverEffect(O.a0_2 frameShown, O.f0_2 positionKey, O.a0_2 videoReady, M3.c_2 continuation, int kind) {
        this(kind, false, frameShown, positionKey, videoReady, continuation);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((CoverEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new CoverEffect(kind, playing, first, second, third, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object p(Object result) {
        r0.c_2.b0(result);
        switch (kind) {
            case 1: {
                boolean shown = ((Boolean) ((O.a0_2) second).getValue()).booleanValue();
                ((m.c_2) first).jump(playing && shown ? 0.0F : 1.0F);
                return H3.n_2.a;
            }
            case 3: {
                O.a0_2 videoReady = (O.a0_2) first;
                if (!playing || ((Boolean) videoReady.getValue()).booleanValue()) {
                    return H3.n_2.a;
                }
                if (label == 0) {
                    label = 1;
                    Object suspended = kotlinx.coroutines.DelayKt.delay(8000L, this);
                    if (suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return suspended;
                    }
                }
                if (!((Boolean) videoReady.getValue()).booleanValue()) {
                    O.f0_2 reloadKey = (O.f0_2) third;
                    reloadKey.i(reloadKey.h() + 1);
                }
                return H3.n_2.a;
            }
            default:
                ((O.a0_2) first).setValue(Boolean.FALSE);
                ((O.f0_2) second).i(0);
                ((O.a0_2) third).setValue(Boolean.FALSE);
                return H3.n_2.a;
        }
    }
}
