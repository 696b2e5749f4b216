/*
 * Content of the clickable clock (ClockWidgetKt.drawClickableClock): the clock aside for now, with
 * seconds while the panel is interactive, and under it the network summary while the box is
 * offline. onFocused stays with the content, which passes it no focus of its own.
 */
package app.home;

import app.diagnostics.NetworkState;
import app.theme.TextStyles;

import j$.time.LocalDateTime;

public final class NetworkPanelContent implements W3.f_2 {
    public final NetworkState network;
    public final boolean interactive;
    public final LocalDateTime now;

    public NetworkPanelContent(W3.c_2 onFocused, NetworkState network, boolean interactive, LocalDateTime now) {
        this.network = network;
        this.interactive = interactive;
        this.now = now;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changed) {
        O.s_2 composer = (O.s_2) composerArg;
        // $default 0x5e: modifier, endAlign, dim, offset provider and sticky keep their defaults.
        ClockWidgetKt.drawClockAside(now, null, false, 1.0F, null, interactive, false, composer, 0, 0x5e);
        if (!network.connected) {
            C.k0_2.b(network.summary, androidx.compose.foundation.layout.a_2.j(a0.m_2.a, 0.0F, 120.0F, 0.0F, 0.0F, 13),
                    TextStyles.caption, null, 0, false, 1, 0, composer, 0, 1018);
        }
        return H3.n_2.a;
    }
}
