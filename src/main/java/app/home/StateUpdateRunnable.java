/*
 * Re-syncs the player with the item list and state on whichever thread runs it.
 */
package app.home;

public final class StateUpdateRunnable implements Runnable {
    public final H1.t_2 player;
    public final long startPosition;
    public final app.state2.FilmList items;
    public final O.a0_2 state;

    public StateUpdateRunnable(H1.t_2 player, long startPosition, app.state2.FilmList items, O.a0_2 state) {
        this.player = player;
        this.startPosition = startPosition;
        this.items = items;
        this.state = state;
    }

    @Override
    public final void run() {
        H1.t_2 player = this.player;
        H1.H_2 playerImpl = (H1.H_2) player;
        // startPosition applies only when t() is 0, and any other index starts at 0L. For example,
        // t() = 2 syncs index 2 from position 0.
        DefaultStrings.syncPlayer(player, this.items, this.state, playerImpl.t(), playerImpl.t() == 0 ? this.startPosition : 0L);
    }
}
