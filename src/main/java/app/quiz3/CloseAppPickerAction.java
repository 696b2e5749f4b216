/*
 * Zero-argument function reference that stores thirteen values at construction and, each time it
 * is invoked, forwards them unchanged and in constructor order to MainScreenKt.handleToggle.
 * Nothing is computed here. Every call hands over the same O.a0_2 instances, coroutine
 * scope, map and focus requester, so whatever closeAppPicker does takes effect through those
 * shared objects and is seen by everything else holding them.
 */
package app.quiz3;

import java.util.Map;

public final class CloseAppPickerAction extends X3.h_2 implements W3.a_2 {
    public final O.a0_2 pickerOpen;
    public final O.a0_2 pickerQuery;
    public final O.a0_2 pickerSelection;
    public final h4.x_2 scope;
    public final O.a0_2 searchText;
    public final O.a0_2 focusRequested;
    public final O.a0_2 pageIndex;
    public final O.a0_2 resultsVisible;
    public final O.a0_2 loading;
    public final O.a0_2 errorState;
    public final O.a0_2 dismissed;
    /**
     * Held by reference; the same map is passed on every invocation.
     */
    public final Map keyedStates;
    public final f0.s_2 focusRequester;

    public CloseAppPickerAction(
        O.a0_2 pickerOpen,
        O.a0_2 pickerQuery,
        O.a0_2 pickerSelection,
        h4.x_2 scope,
        O.a0_2 searchText,
        O.a0_2 focusRequested,
        O.a0_2 pageIndex,
        O.a0_2 resultsVisible,
        O.a0_2 loading,
        O.a0_2 errorState,
        O.a0_2 dismissed,
        Map keyedStates,
        f0.s_2 focusRequester
    ) {
        // Arity 0 matches the no-argument invoke below.
        super(0, X3.i_2.class, "closeAppPicker", "PolicyParentCenter$closeAppPicker(Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Lkotlinx/coroutines/h4.x_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Ljava/util/Map;Landroidx/compose/ui/focus/FocusRequester;)V", 0);
        this.pickerOpen = pickerOpen;
        this.pickerQuery = pickerQuery;
        this.pickerSelection = pickerSelection;
        this.scope = scope;
        this.searchText = searchText;
        this.focusRequested = focusRequested;
        this.pageIndex = pageIndex;
        this.resultsVisible = resultsVisible;
        this.loading = loading;
        this.errorState = errorState;
        this.dismissed = dismissed;
        this.keyedStates = keyedStates;
        this.focusRequester = focusRequester;
    }

    @Override
    public Object b() {
        // Eleven of these arguments are O.a0_2. Swapping two positions here or in the
        // constructor still compiles but hands closeAppPicker the wrong state, so keep both orders
        // in step with its parameter list.
        MainScreenKt.handleToggle(
            this.pickerOpen,
            this.pickerQuery,
            this.pickerSelection,
            this.scope,
            this.searchText,
            this.focusRequested,
            this.pageIndex,
            this.resultsVisible,
            this.loading,
            this.errorState,
            this.dismissed,
            this.keyedStates,
            this.focusRequester
        );
        return H3.n_2.a;
    }
}
