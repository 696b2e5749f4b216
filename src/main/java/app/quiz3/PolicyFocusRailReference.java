/*
 * Packages a call to MainScreenKt.selectDefault as a no-argument W3.a_2 function object. The
 * constructor captures a flag, a coroutine scope, several state holders, a map and a focus
 * requester. b copies them into locals and forwards them with a fixed true as the second argument,
 * then returns H3.n_2.a. The superclass receives arity 0 along with a name and a signature string,
 * which fits b taking no arguments.
 */
package app.quiz3;

import java.util.Map;

public final class PolicyFocusRailReference extends X3.h_2 implements W3.a_2 {
    public final int variant;
    public final boolean isTablet;
    public final O.a0_2 paneState;
    public final h4.x_2 scope;
    public final O.a0_2 railState;
    public final O.a0_2 pinState;
    public final O.a0_2 visibleState;
    public final O.a0_2 loadingState;
    public final O.a0_2 sheetState;
    public final O.a0_2 errorState;
    public final O.a0_2 menuState;
    public final Map pinnedEntries;
    /**
     * Despite its name, this field is what selectDefault receives in the focus requester position.
     */
    public final f0.s_2 composer;

    public PolicyFocusRailReference(boolean isTablet, O.a0_2 paneState, h4.x_2 scope, O.a0_2 railState, O.a0_2 pinState, O.a0_2 visibleState, O.a0_2 loadingState, O.a0_2 sheetState, O.a0_2 errorState, O.a0_2 menuState, Map pinnedEntries, f0.s_2 composer, int variant) {
        super(0, X3.i_2.class, "focusRailFromPane", "PolicyParentCenter$focusRailFromPane(ZZLandroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/util/Map;Landroidx/compose/ui/focus/FocusRequester;)V", 0);
        this.variant = variant;
        this.isTablet = isTablet;
        this.paneState = paneState;
        this.scope = scope;
        this.railState = railState;
        this.pinState = pinState;
        this.visibleState = visibleState;
        this.loadingState = loadingState;
        this.sheetState = sheetState;
        this.errorState = errorState;
        this.menuState = menuState;
        this.pinnedEntries = pinnedEntries;
        this.composer = composer;
    }

    @Override
    public final Object b() {
        boolean isTablet = this.isTablet;
        O.a0_2 paneState = this.paneState;
        h4.x_2 scope = this.scope;
        O.a0_2 railState = this.railState;
        O.a0_2 pinState = this.pinState;
        O.a0_2 visibleState = this.visibleState;
        O.a0_2 loadingState = this.loadingState;
        O.a0_2 sheetState = this.sheetState;
        O.a0_2 errorState = this.errorState;
        O.a0_2 menuState = this.menuState;
        Map map = this.pinnedEntries;
        f0.s_2 focusRequester = this.composer;
        // Every captured value is forwarded in constructor order, with true inserted second. The
        // state holders and the map are the creator's own objects, so any change selectDefault
        // makes through them is visible to the creator.
        MainScreenKt.selectDefault(isTablet, true, paneState, scope, railState, pinState, visibleState, loadingState, sheetState, errorState, menuState, map, focusRequester);
        return H3.n_2.a;
    }
}
