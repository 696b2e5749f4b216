/*
 * Dispose callback of an effect that built its own player (the quiz result clip, ScreensaverEffect
 * mode 1): a() releases the player and takes it out of the state that published it, unless that
 * state holds another player by now. Kind 1 is the only kind its callers build.
 */
package app.quiz3;

public final class DisposeCallback implements O.G_2 {
    public final H1.H_2 player;
    public final O.a0_2 playerState;

    public DisposeCallback(H1.H_2 player, O.a0_2 playerState, int kind) {
        this.player = player;
        this.playerState = playerState;
    }

    @Override
    public final void a() {
        player.release();
        if (playerState.getValue() == player) {
            playerState.setValue(null);
        }
    }
}
