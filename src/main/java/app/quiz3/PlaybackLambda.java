/*
 * A composable content lambda that draws ComposablesKt.PlaybackToggle from the captured playing
 * flag, position and toggle action, passing flags computed by O.b_2.I(1) rather than the incoming
 * integer, which is only cast.
 */
package app.quiz3;

public final class PlaybackLambda implements W3.e_2 {
    public final boolean $playing;
    public final long $playingPosition;
    public final W3.a_2 $toggle;

    public PlaybackLambda(boolean z, long j, W3.a_2 function0, int $changed) {
        this.$playing = z;
        this.$playingPosition = j;
        this.$toggle = function0;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Integer) obj2).getClass();
        int changed = O.b_2.I(1);
        ComposablesKt.PlaybackToggle(this.$playing, this.$playingPosition, this.$toggle, composer, changed);
        return H3.n_2.a;
    }
}
