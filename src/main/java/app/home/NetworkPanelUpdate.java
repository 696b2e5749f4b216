/*
 * Restart lambda of ClockWidgetKt.drawClickableClock: keeps the call's arguments and replays the
 * call with them when the runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.home;

import app.diagnostics.NetworkState;

import j$.time.LocalDateTime;

public final class NetworkPanelUpdate implements W3.e_2 {
    public final LocalDateTime now;
    public final NetworkState network;
    public final boolean interactive;
    public final boolean focused;
    public final f0.s_2 focusRequester;
    public final W3.c_2 onFocused;
    public final W3.a_2 onClick;
    public final a0.p_2 modifier;
    public final int changed;

    public NetworkPanelUpdate(LocalDateTime now, NetworkState network, boolean interactive, boolean focused,
            f0.s_2 focusRequester, W3.c_2 onFocused, W3.a_2 onClick, a0.p_2 modifier, int changed) {
        this.now = now;
        this.network = network;
        this.interactive = interactive;
        this.focused = focused;
        this.focusRequester = focusRequester;
        this.onFocused = onFocused;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        ClockWidgetKt.drawClickableClock(now, network, interactive, focused, focusRequester, onFocused, onClick,
                modifier, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
