/*
 * Restart callbacks for two composables. Kinds 0 to 3 re-run ClockPanelKt.SessionCardContent with
 * a policy state, a view model, a content lambda, a wallpaper and three callbacks. Kind 4, or any
 * other kind, re-runs RewardScreens.RouteCard with four strings, a config and two callbacks.
 * Both constructors store into the same Object fields, so the casts in f hold only when kind
 * matches the constructor that was used. f rebuilds the change bits from the stored flags, not
 * from its argument.
 */
package app.quiz3;

import app.policy.PolicyUiState;
import app.sync.HomeViewModel;

/** Composable restart lambdas; {@code kind} selects which content is recomposed. */
public final class SwitchFunction2 implements W3.e_2 {
    /**
     * Set from the first constructor's last parameter, or fixed at 4 by the second constructor.
     * Any value other than 0 to 3 reaches the DetailSection branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    public final W3.c_2 callback;
    /**
     * Holds a W3.c_2 passed as onFirst for kinds 0 to 3, and an f0.s_2 config for kind 4.
     */
    public final Object config;
    /**
     * Holds the second W3.c_2 callback for kinds 0 to 3 and a W3.a_2 for kind 4; f casts it back
     * to match.
     */
    public final H3.c_2 handler;
    /**
     * Change bits captured with the call. f passes flags | 1 through O.b_2.I, so a stored 4
     * becomes 5.
     */
    public final int flags;

    /**
     * kind comes last here. A value outside 0 to 3 would send these arguments to the default
     * branch, whose String casts would throw.
     */
    public SwitchFunction2(PolicyUiState first, HomeViewModel second, W3.e_2 third, PolicyChildWallpaper fourth, boolean enabled, W3.c_2 callback, W3.c_2 config, W3.c_2 handler, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.enabled = enabled;
        this.callback = callback;
        this.config = config;
        this.handler = handler;
        this.flags = flags;
    }

    /**
     * config and callback appear in the reverse order of the first constructor's matching
     * parameters, so callers must watch the positions.
     */
    public SwitchFunction2(String first, String second, String third, String fourth, boolean enabled, f0.s_2 config, W3.c_2 callback, W3.a_2 handler, int flags) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.enabled = enabled;
        this.config = config;
        this.callback = callback;
        this.handler = handler;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerObj, Object changedObj) {
        switch (this.kind) {
            // Kinds 0 to 3 run identical bodies, so which of the four is stored does not change
            // what is recomposed.
            case 0:
                {
                    PolicyUiState state = (PolicyUiState) this.first;
                    HomeViewModel model = (HomeViewModel) this.second;
                    W3.e_2 content = (W3.e_2) this.third;
                    PolicyChildWallpaper wallpaper = (PolicyChildWallpaper) this.fourth;
                    W3.c_2 onFirst = (W3.c_2) this.config;
                    W3.c_2 onSecond = (W3.c_2) this.handler;
                    O.s_2 composer = (O.s_2) composerObj;
                    ((Integer) changedObj).intValue();
                    int changed = O.b_2.I(this.flags | 1);
                    ClockPanelKt.SessionCardContent(state, model, content, wallpaper, this.enabled, this.callback, onFirst, onSecond, composer, changed);
                    return H3.n_2.a;
                }
            case 1:
                {
                    PolicyUiState state = (PolicyUiState) this.first;
                    HomeViewModel model = (HomeViewModel) this.second;
                    W3.e_2 content = (W3.e_2) this.third;
                    PolicyChildWallpaper wallpaper = (PolicyChildWallpaper) this.fourth;
                    W3.c_2 onFirst = (W3.c_2) this.config;
                    W3.c_2 onSecond = (W3.c_2) this.handler;
                    O.s_2 composer = (O.s_2) composerObj;
                    ((Integer) changedObj).intValue();
                    int changed = O.b_2.I(this.flags | 1);
                    ClockPanelKt.SessionCardContent(state, model, content, wallpaper, this.enabled, this.callback, onFirst, onSecond, composer, changed);
                    return H3.n_2.a;
                }
            case 2:
                {
                    PolicyUiState state = (PolicyUiState) this.first;
                    HomeViewModel model = (HomeViewModel) this.second;
                    W3.e_2 content = (W3.e_2) this.third;
                    PolicyChildWallpaper wallpaper = (PolicyChildWallpaper) this.fourth;
                    W3.c_2 onFirst = (W3.c_2) this.config;
                    W3.c_2 onSecond = (W3.c_2) this.handler;
                    O.s_2 composer = (O.s_2) composerObj;
                    ((Integer) changedObj).intValue();
                    int changed = O.b_2.I(this.flags | 1);
                    ClockPanelKt.SessionCardContent(state, model, content, wallpaper, this.enabled, this.callback, onFirst, onSecond, composer, changed);
                    return H3.n_2.a;
                }
            case 3:
                {
                    PolicyUiState state = (PolicyUiState) this.first;
                    HomeViewModel model = (HomeViewModel) this.second;
                    W3.e_2 content = (W3.e_2) this.third;
                    PolicyChildWallpaper wallpaper = (PolicyChildWallpaper) this.fourth;
                    W3.c_2 onFirst = (W3.c_2) this.config;
                    W3.c_2 onSecond = (W3.c_2) this.handler;
                    O.s_2 composer = (O.s_2) composerObj;
                    ((Integer) changedObj).intValue();
                    int changed = O.b_2.I(this.flags | 1);
                    ClockPanelKt.SessionCardContent(state, model, content, wallpaper, this.enabled, this.callback, onFirst, onSecond, composer, changed);
                    return H3.n_2.a;
                }
            default:
                {
                    // Reached for kind 4 and for any kind outside 0 to 3.
                    String first = (String) this.first;
                    String second = (String) this.second;
                    String third = (String) this.third;
                    String fourth = (String) this.fourth;
                    f0.s_2 config = (f0.s_2) this.config;
                    W3.a_2 handler = (W3.a_2) this.handler;
                    O.s_2 composer = (O.s_2) composerObj;
                    ((Integer) changedObj).getClass();
                    int changed = O.b_2.I(this.flags | 1);
                    RewardScreens.RouteCard(first, second, third, fourth, this.enabled, config, this.callback, handler, composer, changed);
                    return H3.n_2.a;
                }
        }
    }
}
