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
        // Mask 48 leaves the reason to the guard and stamps the end with the current time.
        LocalPolicy.endSession(LocalPolicy.INSTANCE, true, true, null, null, 48);
    }
}
