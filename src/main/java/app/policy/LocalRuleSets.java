/*
 * Pairs a manual rule set with shared package lists and a schema version, and converts between
 * that pair and a normalized LocalRules policy. toPolicy merges the two through
 * shared.toRules(manual), fromPolicy splits a policy back out, and withOverrides layers another
 * instance on top. Instances are immutable values; equality and hashing cover manual, shared and
 * schemaVersion.
 */
package app.policy;

import I3.p_2;
import X3.j_2;

import java.util.List;
import java.util.Set;

public final class LocalRuleSets {
    public final ManualRules manual;
    public final RuleSetLists shared;
    public final int schemaVersion;
    public final boolean enabled;

    public LocalRuleSets(ManualRules manual, RuleSetLists shared, int schemaVersion) {
        this.manual = manual;
        this.shared = shared;
        this.schemaVersion = schemaVersion;
        // enabled is computed once here from the merged rules; equals and hashCode leave it out
        // because it follows from the fields they do compare.
        this.enabled = shared.toRules(manual).hasCompleteDayGroups();
    }

    /** Rule sets that hold the given rules, split as fromPolicy does, with schema version 3. */
    public static LocalRuleSets fromRules(LocalRules policy) {
        LocalRules n = policy.normalized();
        return new LocalRuleSets(new ManualRules(n.dayGroups, n.sessionLimitMinutes, n.sessionCapMinutes, n.restMinutes,
                n.sessionScreenOffBufferMinutes, n.quizGateEnabled, n.studyEarnEnabled, n.directStartEnabled,
                n.quizDailyLimitCount, n.studyRewardDailyLimitCount, n.directDailyFreeCount, n.fruitExchangeEnabled,
                n.fruitExchangeDailyLimitCount), new RuleSetLists(n.effectiveAllowedPackages(), n.studyPackages,
                n.unlimitedOnlyPackages(), n.studyPackages, n.studyEarnStudyMinutes, n.studyEarnRewardMinutes), 3);
    }

    public final LocalRules toPolicy() {
        // The merged rules go through normalized() before return, the same step fromPolicy applies
        // to its input.
        return shared.toRules(manual).normalized();
    }

    // Without keys, most values come from the other rule sets, while rest, screen-off buffer,
    // allowed and study packages stay; with keys, listed keys keep this set's values.
    public final LocalRuleSets withOverrides(LocalRuleSets override, Set<String> keys) {
        // A null override returns the current instance as is.
        if (override == null) {
            return this;
        } else {
            RuleSetLists s = override.shared;
            ManualRules m = override.manual;
            // Every result keeps this schemaVersion, even when the override carries a different
            // one.
            int version = schemaVersion;
            // A null key set differs from an empty one: an empty set takes every field from the
            // override, including rest and the screen-off buffer.
            if (keys == null) {
                List dayGroups = m.dayGroups;
                j_2.e("dayGroups", dayGroups);
                ManualRules rules = new ManualRules(dayGroups, m.sessionLimitMinutes, m.sessionCapMinutes, manual.restMinutes, manual.sessionScreenOffBufferMinutes, m.quizGateEnabled, m.studyEarnEnabled, m.directStartEnabled, m.quizDailyLimitCount, m.studyRewardDailyLimitCount, m.directDailyFreeCount, m.fruitExchangeEnabled, m.fruitExchangeDailyLimitCount);
                Set unlimitedPackages = s.unlimitedPackages;
                // The override's study packages are folded into its study-earn packages through
                // p_2.J0, while the studyPackages stored below come from this set.
                Set studyEarnPackages = p_2.J0((Iterable) s.studyEarnPackages, (Iterable) s.studyPackages);
                int studyEarnStudyMinutes = s.studyEarnStudyMinutes;
                int studyEarnRewardMinutes = s.studyEarnRewardMinutes;
                Set allowedPackages = shared.allowedPackages;
                Set studyPackages = shared.studyPackages;
                j_2.e("allowedPackages", allowedPackages);
                j_2.e("studyPackages", studyPackages);
                j_2.e("unlimitedPackages", unlimitedPackages);
                RuleSetLists lists = new RuleSetLists(allowedPackages, studyPackages, unlimitedPackages, studyEarnPackages, studyEarnStudyMinutes, studyEarnRewardMinutes);
                return new LocalRuleSets(rules, lists, version);
            } else {
                // Each listed key keeps this set's value and every other field comes from
                // override; key names match field names exactly and unknown names are ignored.
                // Example: keys {"restMinutes"} with rest 10 here and 20 in override gives 10,
                // with everything else from override.
                List dayGroups = keys.contains("dayGroups") ? manual.dayGroups : m.dayGroups;
                int sessionLimitMinutes = keys.contains("sessionLimitMinutes") ? manual.sessionLimitMinutes : m.sessionLimitMinutes;
                int sessionCapMinutes = keys.contains("sessionCapMinutes") ? manual.sessionCapMinutes : m.sessionCapMinutes;
                int restMinutes = keys.contains("restMinutes") ? manual.restMinutes : m.restMinutes;
                int sessionScreenOffBufferMinutes = keys.contains("sessionScreenOffBufferMinutes") ? manual.sessionScreenOffBufferMinutes : m.sessionScreenOffBufferMinutes;
                boolean quizGateEnabled = keys.contains("quizGateEnabled") ? manual.quizGateEnabled : m.quizGateEnabled;
                boolean studyEarnEnabled = keys.contains("studyEarnEnabled") ? manual.studyEarnEnabled : m.studyEarnEnabled;
                boolean directStartEnabled = keys.contains("directStartEnabled") ? manual.directStartEnabled : m.directStartEnabled;
                int quizDailyLimitCount = keys.contains("quizDailyLimitCount") ? manual.quizDailyLimitCount : m.quizDailyLimitCount;
                int studyRewardDailyLimitCount = keys.contains("studyRewardDailyLimitCount") ? manual.studyRewardDailyLimitCount : m.studyRewardDailyLimitCount;
                int directDailyFreeCount = keys.contains("directDailyFreeCount") ? manual.directDailyFreeCount : m.directDailyFreeCount;
                boolean fruitExchangeEnabled = keys.contains("fruitExchangeEnabled") ? manual.fruitExchangeEnabled : m.fruitExchangeEnabled;
                int fruitExchangeDailyLimitCount = keys.contains("fruitExchangeDailyLimitCount") ? manual.fruitExchangeDailyLimitCount : m.fruitExchangeDailyLimitCount;
                j_2.e("dayGroups", dayGroups);
                ManualRules rules = new ManualRules(dayGroups, sessionLimitMinutes, sessionCapMinutes, restMinutes, sessionScreenOffBufferMinutes, quizGateEnabled, studyEarnEnabled, directStartEnabled, quizDailyLimitCount, studyRewardDailyLimitCount, directDailyFreeCount, fruitExchangeEnabled, fruitExchangeDailyLimitCount);
                Set allowedPackages = keys.contains("allowedPackages") ? shared.allowedPackages : s.allowedPackages;
                Set studyPackages = keys.contains("studyPackages") ? shared.studyPackages : s.studyPackages;
                Set unlimitedPackages = keys.contains("unlimitedPackages") ? shared.unlimitedPackages : s.unlimitedPackages;
                // A kept studyEarnPackages is not copied raw: this set's studyEarnPackages are
                // combined with its studyPackages through p_2.J0, mirroring the null-key path.
                Set mergedStudyEarnPackages = p_2.J0((Iterable) shared.studyEarnPackages, (Iterable) shared.studyPackages);
                Set studyEarnPackages = keys.contains("studyEarnPackages") ? mergedStudyEarnPackages : s.studyEarnPackages;
                int studyEarnStudyMinutes = keys.contains("studyEarnStudyMinutes") ? shared.studyEarnStudyMinutes : s.studyEarnStudyMinutes;
                int studyEarnRewardMinutes = keys.contains("studyEarnRewardMinutes") ? shared.studyEarnRewardMinutes : s.studyEarnRewardMinutes;
                j_2.e("allowedPackages", allowedPackages);
                j_2.e("studyPackages", studyPackages);
                j_2.e("unlimitedPackages", unlimitedPackages);
                j_2.e("studyEarnPackages", studyEarnPackages);
                RuleSetLists lists = new RuleSetLists(allowedPackages, studyPackages, unlimitedPackages, studyEarnPackages, studyEarnStudyMinutes, studyEarnRewardMinutes);
                return new LocalRuleSets(rules, lists, version);
            }
        }
    }

    public final LocalRuleSets fromPolicy(LocalRules policy) {
        // The policy is normalized before being split, so the stored fields hold normalized
        // values.
        LocalRules n = policy.normalized();
        ManualRules m = new ManualRules(n.dayGroups, n.sessionLimitMinutes, n.sessionCapMinutes, n.restMinutes, n.sessionScreenOffBufferMinutes, n.quizGateEnabled, n.studyEarnEnabled, n.directStartEnabled, n.quizDailyLimitCount, n.studyRewardDailyLimitCount, n.directDailyFreeCount, n.fruitExchangeEnabled, n.fruitExchangeDailyLimitCount);
        // studyPackages fills both the study and study-earn slots, and the allowed and unlimited
        // lists come from effectiveAllowedPackages and unlimitedOnlyPackages rather than raw
        // fields.
        RuleSetLists s = new RuleSetLists(n.effectiveAllowedPackages(), n.studyPackages, n.unlimitedOnlyPackages(), n.studyPackages, n.studyEarnStudyMinutes, n.studyEarnRewardMinutes);
        // The result keeps this instance's schemaVersion.
        return new LocalRuleSets(m, s, schemaVersion);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof LocalRuleSets) {
            LocalRuleSets that = (LocalRuleSets) other;
            if (j_2.a(manual, that.manual) && j_2.a(shared, that.shared) && schemaVersion == that.schemaVersion) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int result = manual.hashCode();
        result = result * 31 + shared.hashCode();
        return result * 31 + schemaVersion;
    }

    public String toString() {
        return "LocalRuleSets(manual=" + manual + ", shared=" + shared + ", schemaVersion=" + schemaVersion + ")";
    }
}
