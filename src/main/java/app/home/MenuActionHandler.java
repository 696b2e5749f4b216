/*
 * Runs one of several small actions on two shared MutableStates, chosen by the action code fixed
 * at construction. b() returns a Boolean for the callback and predicate cases and Unit for the
 * rest. What each state must hold depends on the code, so a handler has to be built with states
 * whose values match the casts of its case.
 */
package app.home;

import H3.Unit;
import O.MutableState;
import app.flow.TvUtils;
import app.quiz3.ClockPanelKt;
import app.quiz3.ComponentsKt;
import text.regex.StringUtils;

public final class MenuActionHandler implements W3.a_2 {
    public final int action;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public MenuActionHandler(int action, MutableState primaryState, MutableState secondaryState) {
        this.action = action;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object b() {
        int action = this.action;
        MutableState secondary = this.secondaryState;
        MutableState primary = this.primaryState;
        switch (action) {
            // Cases 0 and 1 play the select sound (TvUtils.playSelectSound), then pass the g0.c_2
            // held in secondaryState to the callback held in primaryState, and report true.
            case 0:
                TvUtils.playSelectSound();
                ((W3.c_2) primary.getValue()).a((g0.c_2) secondary.getValue());
                return Boolean.TRUE;
            case 1:
                TvUtils.playSelectSound();
                ((W3.c_2) primary.getValue()).a((g0.c_2) secondary.getValue());
                return Boolean.TRUE;
            case 2:
                // Cases 2 to 4 give true only when both states hold TRUE.
                return Boolean.valueOf(((Boolean) primary.getValue()).booleanValue() && ((Boolean) secondary.getValue()).booleanValue());
            case 3:
                return Boolean.valueOf(((Boolean) primary.getValue()).booleanValue() && ((Boolean) secondary.getValue()).booleanValue());
            case 4:
                return Boolean.valueOf(((Boolean) primary.getValue()).booleanValue() && ((Boolean) secondary.getValue()).booleanValue());
            // Cases 5 and 6 clear primary and hide secondary via ClockPanelKt.setShowing.
            case 5:
                primary.setValue(null);
                ClockPanelKt.setShowing(secondary, false);
                return Unit.a;
            case 6:
                primary.setValue(null);
                ClockPanelKt.setShowing(secondary, false);
                return Unit.a;
            case 7:
                // Closes primary with setOpen before clearing secondary.
                ClockPanelKt.setOpen(primary, false);
                secondary.setValue(null);
                return Unit.a;
            case 8:
                // An empty string is left alone and secondary is untouched; otherwise the text is
                // cut with dropLast(1, …) and secondary is cleared.
                if (((String) primary.getValue()).length() > 0) {
                    primary.setValue(StringUtils.dropLast(1, (String) primary.getValue()));
                    secondary.setValue(null);
                }
                return Unit.a;
            case 9:
                Boolean flag = Boolean.TRUE;
                primary.setValue(flag);
                secondary.setValue(flag);
                return Unit.a;
            case 10:
                // Flips primary from the result of ComponentsKt.isOn; when it becomes TRUE,
                // secondary is forced to FALSE, so this case never leaves both on.
                primary.setValue(Boolean.valueOf(!ComponentsKt.isOn((O.a0_2) primary)));
                if (((Boolean) primary.getValue()).booleanValue()) {
                    secondary.setValue(Boolean.FALSE);
                }
                return Unit.a;
            case 11:
                primary.setValue(Boolean.FALSE);
                secondary.setValue(Boolean.TRUE);
                return Unit.a;
            case 12:
                // Runs the callback in secondaryState only while primary is FALSE, without
                // changing primary.
                if (!((Boolean) primary.getValue()).booleanValue()) {
                    ((W3.a_2) secondary.getValue()).b();
                }
                return Unit.a;
            default:
                // Any other code runs the callback at most once: primary is set to TRUE before the
                // call, so later calls find it TRUE and do nothing until it is reset elsewhere.
                if (!((Boolean) primary.getValue()).booleanValue()) {
                    primary.setValue(Boolean.TRUE);
                    ((W3.a_2) secondary.getValue()).b();
                }
                return Unit.a;
        }
    }
}
