/*
 * Zero-argument function reference that stores thirteen values at construction and, each time it
 * is invoked, forwards them unchanged and in constructor order to MainScreenKt.handleToggle.
 * Nothing is computed here. Every call hands over the same MutableState instances, coroutine
 * scope, map and focus requester, so whatever closeAppPicker does takes effect through those
 * shared objects and is seen by everything else holding them.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

public final class CloseAppPickerAction extends FunctionReferenceImpl implements Function0 {
    public final MutableState pickerOpen;
    public final MutableState pickerQuery;
    public final MutableState pickerSelection;
    public final CoroutineScope scope;
    public final MutableState searchText;
    public final MutableState focusRequested;
    public final MutableState pageIndex;
    public final MutableState resultsVisible;
    public final MutableState loading;
    public final MutableState errorState;
    public final MutableState dismissed;
    /**
     * Held by reference; the same map is passed on every invocation.
     */
    public final Map keyedStates;
    public final FocusRequester focusRequester;

    public CloseAppPickerAction(
        MutableState pickerOpen,
        MutableState pickerQuery,
        MutableState pickerSelection,
        CoroutineScope scope,
        MutableState searchText,
        MutableState focusRequested,
        MutableState pageIndex,
        MutableState resultsVisible,
        MutableState loading,
        MutableState errorState,
        MutableState dismissed,
        Map keyedStates,
        FocusRequester focusRequester
    ) {
        // Arity 0 matches the no-argument invoke below.
        super(0, X3.i_2.class, "closeAppPicker", "PolicyParentCenter$closeAppPicker(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/util/Map;Landroidx/compose/ui/focus/FocusRequester;)V", 0);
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
    public Object invoke() {
        // Eleven of these arguments are MutableState. Swapping two positions here or in the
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
