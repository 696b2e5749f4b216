/*
 * Watch blocks over a film player, chosen by kind. Kind 5 is the local screensaver's stall watch
 * (FilmSupport.playbackScreen, keyed on the item index, the ready flag and the film list): when the
 * film on screen has shown no picture 10 s after the item or the flag last changed, and it never
 * showed one before (playedSet), it is dropped and the next film plays, the same recovery as a
 * playback error (FilmSupport.moveMediaItemForward); with no film left, onUnavailable runs.
 */
package app.tasks;

import app.diagnostics.Logger;
import app.home.FilmSupport;

import java.util.HashSet;
import java.util.List;

public final class CollectionTask extends O3.i_2 implements W3.e_2 {
    public final List films;
    public final HashSet playedSet;
    public final H1.t_2 player;
    public final O.Q0_2 readyState;
    public final W3.a_2 onUnavailable;
    public final O.f0_2 itemCounter;
    public final int kind;
    private int label;

    public CollectionTask(List films, HashSet playedSet, H1.t_2 player, O.Q0_2 readyState, W3.a_2 onUnavailable,
            O.f0_2 itemCounter, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.films = films;
        this.playedSet = playedSet;
        this.player = player;
        this.readyState = readyState;
        this.onUnavailable = onUnavailable;
        this.itemCounter = itemCounter;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((CollectionTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new CollectionTask(films, playedSet, player, readyState, onUnavailable, itemCounter, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (label == 0) {
            if (films == null || films.isEmpty()) {
                return H3.n_2.a;
            }
            label = 1;
            Object suspended = kotlinx.coroutines.DelayKt.delay(10000L, this);
            if (suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return suspended;
            }
        }
        if (!((Boolean) readyState.getValue()).booleanValue()) {
            y1.y_2 item = ((Z.a_2) player).c();
            String id = item != null ? item.a : null;
            if (id == null || !playedSet.contains(id)) {
                Logger.log("local screensaver: no picture from " + id + ", next film");
                FilmSupport.moveMediaItemForward(player, onUnavailable, (O.a0_2) readyState, itemCounter);
            }
        }
        return H3.n_2.a;
    }
}
