/*
 * The parent centre's layout effect (MainScreenKt.ShowSettingsScreen keys it on the lock state,
 * configured, the link, the handoff, destination, layout, mode, the rules and whether the local
 * rules are active). Once the centre is unlocked, a destination the centre no longer lists is left
 * for the default one (MainScreenKt.selectDefault): a section (KeyRequest) that the mode and rules
 * no longer give (entriesForMode), or the remote entry while the rail does not offer it.
 */
package app.quiz3;

import app.policy.LocalRules;

import java.util.Map;

public final class LayoutSyncEffect extends O3.i_2 implements W3.e_2 {
    public final boolean configured;
    public final O.a0_2 unlocked;
    public final O.a0_2 destination;
    public final h4.x_2 scope;
    public final O.a0_2 sessionJob;
    public final O.a0_2 sessionPrompt;
    public final O.a0_2 editJob;
    public final O.a0_2 editKey;
    public final O.a0_2 selectedSlot;
    public final O.a0_2 layout;
    public final Map focusMap;
    public final f0.s_2 contentFocus;
    public final O.a0_2 mode;
    public final LocalRules rules;
    public final boolean localActive;
    public final boolean remote;
    public final O.a0_2 controlStyle;

    public LayoutSyncEffect(boolean configured, O.a0_2 unlocked, O.a0_2 destination, h4.x_2 scope, O.a0_2 sessionJob,
            O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 contentFocus, O.a0_2 mode, LocalRules rules, boolean localActive, boolean remote, O.a0_2 controlStyle,
            M3.c_2 continuation) {
        super(2, continuation);
        this.configured = configured;
        this.unlocked = unlocked;
        this.destination = destination;
        this.scope = scope;
        this.sessionJob = sessionJob;
        this.sessionPrompt = sessionPrompt;
        this.editJob = editJob;
        this.editKey = editKey;
        this.selectedSlot = selectedSlot;
        this.layout = layout;
        this.focusMap = focusMap;
        this.contentFocus = contentFocus;
        this.mode = mode;
        this.rules = rules;
        this.localActive = localActive;
        this.remote = remote;
        this.controlStyle = controlStyle;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        LayoutSyncEffect effect = (LayoutSyncEffect) k((M3.c_2) continuation, scope);
        effect.p(H3.n_2.a);
        return H3.n_2.a;
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object scope) {
        return new LayoutSyncEffect(configured, unlocked, destination, this.scope, sessionJob, sessionPrompt, editJob, editKey,
                selectedSlot, layout, focusMap, contentFocus, mode, rules, localActive, remote, controlStyle, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (!MainScreenKt.isUnlocked(unlocked)) {
            return H3.n_2.a;
        }
        Object current = destination.getValue();
        boolean listed;
        if (current instanceof KeyRequest) {
            listed = MainScreenKt.entriesForMode(rules, localActive, remote, (ProvisioningState) mode.getValue()).contains(current);
        } else if (current == RemoteDestination.INSTANCE) {
            listed = MainScreenKt.defaultEntries(configured, true).contains(current);
        } else {
            listed = true;
        }
        if (!listed) {
            MainScreenKt.selectDefault(configured, remote, controlStyle, scope, sessionJob, sessionPrompt, editJob, editKey,
                    destination, selectedSlot, layout, focusMap, contentFocus);
        }
        return H3.n_2.a;
    }
}
