/*
 * The parent centre's store of local rules, in front of the local guard. loadSaved gives the rules
 * the guard holds (null when none were ever saved); saveRules hands new rules to the guard, which
 * normalizes, stores and applies them, and answers false when it refuses them; endSession ends
 * the running session as the parent, with its announcement.
 */
package app.store;

import app.policy.LocalRules;
import app.policy2.LocalPolicy;

public final class RulesStore {
    public static final RulesStore INSTANCE = new RulesStore();

    private RulesStore() {
    }

    public static LocalRules loadSaved() {
        return LocalPolicy.getConfig();
    }

    public final boolean saveRules(LocalRules rules) {
        return LocalPolicy.INSTANCE.setRules(rules, System.currentTimeMillis());
    }

    public final void endSession() {
        // The parent's stop, as the web admin's: the rules' rest and the stop cue follow.
        LocalPolicy.INSTANCE.endSession();
    }
}
