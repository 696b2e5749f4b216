/*
 * Steps one value of the rules pane (a row key and a delta, from D-pad left or right) through
 * MainScreenKt.adjustDuration.
 */
package app.quiz3;

import java.util.Map;

import app.policy.LocalRules;

/**
 * Captures the same pane state as the remove handler, in another constructor order, so one
 * instance can be reused for each step. f takes the row key as a String and the delta as any
 * Number.
 */
public final class PolicyEntryHandler implements W3.e_2 {
    public final O.a0_2 rules;
    public final O.a0_2 error;
    public final O.a0_2 deviceState;
    public final O.a0_2 messageJob;
    public final O.a0_2 message;
    public final O.a0_2 sessionJob;
    public final O.a0_2 sessionPrompt;
    public final O.a0_2 editJob;
    public final O.a0_2 editKey;
    public final O.a0_2 selectedSlot;
    public final O.a0_2 destination;
    public final O.a0_2 layout;
    public final f0.s_2 focusRequester;
    public final h4.x_2 scope;
    public final Map focusMap;
    /**
     * Only forwarded: adjustDuration receives it second, right after rules.
     */
    public final boolean locked;

    public PolicyEntryHandler(O.a0_2 rules, O.a0_2 error, O.a0_2 deviceState, O.a0_2 messageJob, O.a0_2 message,
            O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 selectedSlot,
            O.a0_2 destination, O.a0_2 layout, f0.s_2 focusRequester, h4.x_2 scope, Map focusMap, boolean locked) {
        this.rules = rules;
        this.error = error;
        this.deviceState = deviceState;
        this.messageJob = messageJob;
        this.message = message;
        this.sessionJob = sessionJob;
        this.sessionPrompt = sessionPrompt;
        this.editJob = editJob;
        this.editKey = editKey;
        this.selectedSlot = selectedSlot;
        this.destination = destination;
        this.layout = layout;
        this.focusRequester = focusRequester;
        this.scope = scope;
        this.focusMap = focusMap;
        this.locked = locked;
    }

    @Override
    public final Object f(Object key, Object delta) {
        // The parameter order differs from the constructor's: locked comes second, editJob comes
        // before editKey, and destination comes before selectedSlot. Match arguments by name when
        // editing either list. A delta of 2L or 2.0 arrives as 2, and 1.5 is cut to 1. A null
        // delta throws NullPointerException, and a key that is not a String throws
        // ClassCastException; either way adjustDuration never runs.
        MainScreenKt.adjustDuration(rules, locked, error, deviceState, scope, messageJob, message, sessionJob,
                sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap, focusRequester,
                (String) key, ((Number) delta).intValue());
        return H3.n_2.a;
    }
}
