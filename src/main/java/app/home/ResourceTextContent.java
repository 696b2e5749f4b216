/*
 * Composable content that draws one action button from the stored enabled flag, click callback and
 * modifier. Kind 0 replays TimerScreens.settingsPanel with O.b_2.I(385); any other kind replays
 * SearchBarKt.AnimatedSearchAction with O.b_2.I(49).
 */
package app.home;

public final class ResourceTextContent implements W3.e_2 {

    public final int kind;
    public final boolean enabled;
    public final W3.a_2 content;
    public final a0.p_2 modifier;

    public ResourceTextContent(boolean enabled, W3.a_2 onClick, a0.p_2 modifier, int i, int i2) {
        // Only the last int argument chooses the branch.
        this.kind = i2;
        this.enabled = enabled;
        this.content = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                TimerScreens.settingsPanel(O.b_2.I(385), composer, this.content, this.modifier, this.enabled);
                break;
            default:
                app.drag.child.SearchBarKt.AnimatedSearchAction(O.b_2.I(49), composer, this.content, this.modifier, this.enabled);
                break;
        }
        return H3.n_2.a;
    }
}
