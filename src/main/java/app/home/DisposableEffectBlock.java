/*
 * Registers a player listener when the effect starts and returns the object used to tear it down.
 * a() builds an AerialPlayerListener that records the current elapsed-realtime clock and registers
 * it on the player. It then syncs the player from index 0 at startPosition, sets
 * WallpaperFlags.initialized, and returns an ActionTask. That task holds the player, the handler, the
 * same listener and secondState.
 */
package app.home;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

public final class DisposableEffectBlock implements W3.c_2 {
    public final H1.t_2 player;
    public final long startPosition;
    public final O.a0_2 firstState;
    public final Context context;
    public final O.a0_2 secondState;
    public final O.f0_2 firstIntState;
    public final O.f0_2 secondIntState;
    public final O.f0_2 thirdIntState;
    public final Handler handler;
    public final O.a0_2 thirdState;
    public final O.a0_2 fourthState;
    public final Y.r items;

    public DisposableEffectBlock(H1.t_2 player, long startPosition, O.a0_2 firstState, Context context, O.a0_2 secondState, O.f0_2 firstIntState, O.f0_2 secondIntState, O.f0_2 thirdIntState, Handler handler, O.a0_2 thirdState, O.a0_2 fourthState, Y.r items) {
        this.player = player;
        this.startPosition = startPosition;
        this.firstState = firstState;
        this.context = context;
        this.secondState = secondState;
        this.firstIntState = firstIntState;
        this.secondIntState = secondIntState;
        this.thirdIntState = thirdIntState;
        this.handler = handler;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.items = items;
    }

    @Override
    public final Object a(Object obj) {
        H1.t_2 player = this.player;
        long startPosition = this.startPosition;
        O.a0_2 firstState = this.firstState;
        Context context = this.context;
        O.a0_2 secondState = this.secondState;
        O.f0_2 firstIntState = this.firstIntState;
        O.f0_2 secondIntState = this.secondIntState;
        O.f0_2 thirdIntState = this.thirdIntState;
        Handler handler = this.handler;
        O.a0_2 thirdState = this.thirdState;
        O.a0_2 fourthState = this.fourthState;
        Y.r items = this.items;
        // The argument is passed to X3.j_2.e under the label $this$DisposableEffect and is not
        // used otherwise.
        X3.j_2.e("$this$DisposableEffect", (O.H_2) obj);
        // elapsedRealtime is read when a() runs, not when this block is constructed, so the
        // listener's time base is the moment of registration.
        AerialPlayerListener aerialPlayerListener = new AerialPlayerListener(player, SystemClock.elapsedRealtime(), firstState, context, secondState, firstIntState, secondIntState, thirdIntState, handler, thirdState, fourthState, startPosition, items);
        ((H1.H_2) player).I(aerialPlayerListener);
        // The player is synced only after the listener is registered. The 0 fills the slot that
        // StateUpdateRunnable fills from t(), so the first sync always starts index 0 at
        // startPosition.
        DefaultStrings.syncPlayer(player, items, fourthState, 0, startPosition);
        WallpaperFlags.initialized = true;
        // The ActionTask is given the exact listener instance registered above.
        return new ActionTask(player, handler, aerialPlayerListener, secondState);
    }
}
