/*
 * The settings panel's modifier: the given modifier filled with the panel colour behind its
 * content, then the content inset by padding on every side (TimerScreens.settingsPanel's block of
 * setting rows, h0.t_2.c at 0.05 with padding 16).
 */
package app.ui;

public final class PanelModifiers {
    private PanelModifiers() {
    }

    public static a0.p_2 panel(a0.p_2 modifier, long color, float padding) {
        return androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.b(modifier, color, h0.p_2.a), padding);
    }
}
