package app.quiz3;

import java.util.Map;

/**
 * Clears a flag and then calls MainScreenKt.navigateTo with the fixed set of holders, the store,
 * the cache, the modifier and HomeDestination.INSTANCE. Modes 0 and 1 come from the first
 * constructor and behave identically: they write FALSE and navigate every time. Mode 2 comes from
 * the second constructor and navigates only while the flag holds a LabeledEntry, clearing it first
 * so a second call does nothing.
 */
public final class ResetPlaybackAction implements W3.a_2 {
    public final int mode;
    /**
     * Holds a Boolean in modes 0 and 1 and a LabeledEntry or null in mode 2; the mode-2 branch
     * casts what it reads to LabeledEntry.
     */
    public final O.a0_2 flag;
    public final h4.x_2 store;
    public final O.a0_2 showControls;
    public final O.a0_2 showLoading;
    public final O.a0_2 showError;
    public final O.a0_2 showMenu;
    public final O.a0_2 showDialog;
    public final O.a0_2 isMuted;
    public final O.a0_2 isFrosted;
    public final Map cache;
    public final f0.s_2 modifier;

    /**
     * The caller supplies mode, and any value other than 0 or 1 takes the conditional mode-2 path.
     */
    public ResetPlaybackAction(O.a0_2 flag, h4.x_2 store, O.a0_2 showControls, O.a0_2 showLoading, O.a0_2 showError, O.a0_2 showMenu, O.a0_2 showDialog, O.a0_2 isMuted, O.a0_2 isFrosted, Map cache, f0.s_2 modifier, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.store = store;
        this.showControls = showControls;
        this.showLoading = showLoading;
        this.showError = showError;
        this.showMenu = showMenu;
        this.showDialog = showDialog;
        this.isMuted = isMuted;
        this.isFrosted = isFrosted;
        this.cache = cache;
        this.modifier = modifier;
    }

    @Override // W3.a_2
    public final Object b() {
        int mode = this.mode;
        // The same singleton is passed as the final argument on every path.
        HomeDestination target = HomeDestination.INSTANCE;
        switch (mode) {
            case 0:
                // The flag is written before navigateTo runs, so code reached from navigateTo
                // already sees FALSE.
                this.flag.setValue(Boolean.FALSE);
                MainScreenKt.navigateTo(this.store, this.showControls, this.showLoading, this.showError, this.showMenu, this.showDialog, this.isMuted, this.isFrosted, this.cache, this.modifier, target);
                return H3.n_2.a;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                MainScreenKt.navigateTo(this.store, this.showControls, this.showLoading, this.showError, this.showMenu, this.showDialog, this.isMuted, this.isFrosted, this.cache, this.modifier, target);
                return H3.n_2.a;
            default:
                // Guards against a repeated call: once the entry is cleared below, later calls
                // find null and skip navigation.
                if (((LabeledEntry) this.flag.getValue()) != null) {
                    this.flag.setValue(null);
                    MainScreenKt.navigateTo(this.store, this.showControls, this.showLoading, this.showError, this.showMenu, this.showDialog, this.isMuted, this.isFrosted, this.cache, this.modifier, target);
                }
                return H3.n_2.a;
        }
    }

    /**
     * Always selects mode 2. The holders are stored in the same order as in the first constructor.
     */
    public ResetPlaybackAction(LabeledEntry labeledEntry, O.a0_2 flag, h4.x_2 store, O.a0_2 showControls, O.a0_2 showLoading, O.a0_2 showError, O.a0_2 showMenu, O.a0_2 showDialog, O.a0_2 isMuted, O.a0_2 isFrosted, Map cache, f0.s_2 modifier) {
        this.mode = 2;
        this.flag = flag;
        this.store = store;
        this.showControls = showControls;
        this.showLoading = showLoading;
        this.showError = showError;
        this.showMenu = showMenu;
        this.showDialog = showDialog;
        this.isMuted = isMuted;
        this.isFrosted = isFrosted;
        this.cache = cache;
        this.modifier = modifier;
    }
}
