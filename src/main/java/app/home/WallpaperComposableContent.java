/*
 * Composable content that renders one setting row from width, label, content, enabled and scope.
 * Every kind replays TimerScreens.settingRow (whose restart lambda it is).
 */
package app.home;

public final class WallpaperComposableContent implements W3.e_2 {

    public final int kind;
    public final int width;
    public final String label;
    public final W3.c_2 content;
    public final boolean enabled;
    public final W.e_2 scope;
    public final int start;
    public final int end;

    public WallpaperComposableContent(int i, String str, W3.c_2 content, boolean enabled, W.e_2 scope, int i2, int i3, int i4) {
        this.kind = i4;
        this.width = i;
        this.label = str;
        this.content = content;
        this.enabled = enabled;
        this.scope = scope;
        this.start = i2;
        this.end = i3;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Number) obj2).intValue();
        // start is forwarded as change bits with its lowest bit forced on, e.g. 4 becomes 5 before
        // O.b_2.I. end is passed unchanged as the final argument.
        int changed = O.b_2.I(this.start | 1);
        switch (this.kind) {
            case 0:
                TimerScreens.settingRow(this.width, this.label, this.content, this.enabled, this.scope, composer, changed, this.end);
                break;
            default:
                TimerScreens.settingRow(this.width, this.label, this.content, this.enabled, this.scope, composer, changed, this.end);
                break;
        }
        return H3.n_2.a;
    }
}
