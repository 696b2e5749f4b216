/*
 * Releases a clip player when its effect leaves the composition. It marks the player closed, stops
 * playback and then cancels the player's coroutine scope. Both kinds perform the same three steps
 * in the same order.
 */
package app.quiz3;

import app.compose.runtime.DisposableEffectResult;
import app.coroutines.Coroutines;
import app.quiz2.ClipPlayer;

public final class DisposableCallback implements DisposableEffectResult {
    public final int kind;
    public final ClipPlayer controller;

    public DisposableCallback(ClipPlayer player, int kind) {
        this.kind = kind;
        this.controller = player;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                controller.closed = true;
                controller.stopPlayback();
                Coroutines.cancel(controller.scope, null);
                break;
            default:
                controller.closed = true;
                controller.stopPlayback();
                Coroutines.cancel(controller.scope, null);
                break;
        }
    }
}
