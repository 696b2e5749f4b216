/*
 * Restart lambda of ClockPanelKt.InfoRow: keeps the call's arguments and replays the call with them when the
 * runtime re-runs that scope (bit 0 of changed set, as for every restart).
 */
package app.quiz3;

public final class InfoRowRestart implements W3.e_2 {
    public final String label;
    public final String value;
    public final K0.P_2 labelStyle;
    public final K0.P_2 valueStyle;
    public final W3.e_2 icon;
    public final W0.f_2 rowHeight;
    public final float labelWidth;
    public final int labelAlign;
    public final int changed;
    public final int defaults;

    public InfoRowRestart(String label, String value, K0.P_2 labelStyle, K0.P_2 valueStyle, W3.e_2 icon, W0.f_2 rowHeight, float labelWidth, int labelAlign, int changed, int defaults) {
        this.label = label;
        this.value = value;
        this.labelStyle = labelStyle;
        this.valueStyle = valueStyle;
        this.icon = icon;
        this.rowHeight = rowHeight;
        this.labelWidth = labelWidth;
        this.labelAlign = labelAlign;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        ClockPanelKt.InfoRow(label, value, labelStyle, valueStyle, icon, rowHeight, labelWidth, labelAlign, (O.s_2) composer, O.b_2.I(changed | 1), defaults);
        return H3.n_2.a;
    }
}
