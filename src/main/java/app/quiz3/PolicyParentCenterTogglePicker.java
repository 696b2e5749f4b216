/*
 * Turns a picker selection on the parent center screen into a call to MainScreenKt.selectItem. The
 * object holds the picker entries, many screen state holders, a coroutine scope, a label map and a
 * focus requester. When invoked with an index, it passes all of them, unchanged and in constructor
 * order, followed by that index. No state is read or written here; selectItem makes every change.
 */
package app.quiz3;

import H3.Unit;
import W3.Function1;
import java.util.List;
import java.util.Map;

public final class PolicyParentCenterTogglePicker extends X3.h_2 implements Function1 {

    /**
     * The index given to a() is not checked against this list here; any range handling is left to
     * selectItem.
     */
    public final List entries;

    public final O.a0_2 pickerState;

    public final O.a0_2 pickerDraft;

    public final O.a0_2 pickerResult;

    public final O.a0_2 pickerHeader;

    /**
     * A fixed boolean captured at construction and passed to selectItem between pickerHeader and
     * defaultState.
     */
    public final boolean hasDefault;

    public final O.a0_2 defaultState;

    public final O.a0_2 busyState;

    public final h4.x_2 scope;

    public final O.a0_2 tileState;

    public final O.a0_2 labelState;

    public final O.a0_2 hintState;

    public final O.a0_2 errorState;

    public final O.a0_2 focusState;

    public final O.a0_2 hiddenState;

    public final O.a0_2 checkedState;

    public final O.a0_2 pendingState;

    public final O.a0_2 lastState;

    /**
     * Passed through after all the state holders; any lookups in it are left to selectItem.
     */
    public final Map labels;

    public final f0.s_2 focusRequester;

    public PolicyParentCenterTogglePicker(List list, O.a0_2 pickerState, O.a0_2 pickerDraft, O.a0_2 pickerResult, O.a0_2 pickerHeader, boolean hasDefault, O.a0_2 defaultState, O.a0_2 busyState, h4.x_2 scope, O.a0_2 tileState, O.a0_2 labelState, O.a0_2 hintState, O.a0_2 errorState, O.a0_2 focusState, O.a0_2 hiddenState, O.a0_2 checkedState, O.a0_2 pendingState, O.a0_2 lastState, Map map, f0.s_2 focusRequester) {
        super(1, X3.i_2.class, "togglePickerEntry", "PolicyParentCenter$togglePickerEntry(Ljava/util/List;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;ZLandroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/State;Lkotlinx/coroutines/h4.x_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Landroidx/compose/runtime/O.a0_2;Ljava/util/Map;Landroidx/compose/ui/focus/FocusRequester;I)V", 0);
        this.entries = list;
        this.pickerState = pickerState;
        this.pickerDraft = pickerDraft;
        this.pickerResult = pickerResult;
        this.pickerHeader = pickerHeader;
        this.hasDefault = hasDefault;
        this.defaultState = defaultState;
        this.busyState = busyState;
        this.scope = scope;
        this.tileState = tileState;
        this.labelState = labelState;
        this.hintState = hintState;
        this.errorState = errorState;
        this.focusState = focusState;
        this.hiddenState = hiddenState;
        this.checkedState = checkedState;
        this.pendingState = pendingState;
        this.lastState = lastState;
        this.labels = map;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object a(Object obj) {

    // The argument may be any Number. intValue truncates, so 2.9 selects index 2, and a value that
    // is not a Number fails with ClassCastException.
    int intValue = ((Number) obj).intValue();
    Map map = this.labels;
    f0.s_2 focusRequester = this.focusRequester;
    // Most parameters share the O.a0_2 type, so the compiler cannot catch two of them being
    // swapped. Any change to selectItem's parameter list must be mirrored here and in the
    // constructor, with the index kept last.
    MainScreenKt.selectItem(this.entries, this.pickerState, this.pickerDraft, this.pickerResult, this.pickerHeader, this.hasDefault, this.defaultState, this.busyState, this.scope, this.tileState, this.labelState, this.hintState, this.errorState, this.focusState, this.hiddenState, this.checkedState, this.pendingState, this.lastState, map, focusRequester, intValue);
        return Unit.a;
    }
}
