/*
 * The shared half of LocalRuleSets: the allowed, study, unlimited and study-earn package sets and
 * the study-earn minutes. toRules merges them with a ManualRules into one LocalRules of schema 3.
 */
package app.policy;

import java.util.Objects;
import java.util.Set;

/**
 * Holds the package sets and study-earn minutes that sit beside a ManualRules, with value equality
 * over all six fields. toRules is the one place that joins the two halves: it passes the manual
 * fields, these lists and the fixed schema number 3 to the LocalRules constructor.
 */
public final class RuleSetLists {
    /**
     * Raw sets. Equality uses Set.equals, so the contents count and the order does not.
     */
    public final Set allowedPackages;
    public final Set studyPackages;
    public final Set unlimitedPackages;
    public final Set studyEarnPackages;
    public final int studyEarnStudyMinutes;
    public final int studyEarnRewardMinutes;

    public RuleSetLists(Set allowedPackages, Set studyPackages, Set unlimitedPackages, Set studyEarnPackages,
            int studyEarnStudyMinutes, int studyEarnRewardMinutes) {
        this.allowedPackages = allowedPackages;
        this.studyPackages = studyPackages;
        this.unlimitedPackages = unlimitedPackages;
        this.studyEarnPackages = studyEarnPackages;
        this.studyEarnStudyMinutes = studyEarnStudyMinutes;
        this.studyEarnRewardMinutes = studyEarnRewardMinutes;
    }

    public final LocalRules toRules(ManualRules manual) {
        // LocalRules takes restMinutes and sessionScreenOffBufferMinutes before
        // sessionLimitMinutes and sessionCapMinutes, unlike the ManualRules constructor. All four
        // are ints, so a swap would still compile, and the order here must match the LocalRules
        // parameters.
        return new LocalRules(manual.dayGroups, manual.restMinutes, manual.sessionScreenOffBufferMinutes,
                manual.sessionLimitMinutes, manual.sessionCapMinutes, manual.quizGateEnabled, manual.studyEarnEnabled,
                manual.directStartEnabled, manual.quizDailyLimitCount, manual.studyRewardDailyLimitCount,
                manual.directDailyFreeCount, manual.fruitExchangeEnabled, manual.fruitExchangeDailyLimitCount, 3,
                allowedPackages, studyPackages, unlimitedPackages, studyEarnPackages, studyEarnStudyMinutes,
                studyEarnRewardMinutes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RuleSetLists)) return false;
        RuleSetLists that = (RuleSetLists) o;
        // Two lists holding the same sets, for example {a, b} and {b, a}, and the same two minute
        // counts are equal.
        return Objects.equals(allowedPackages, that.allowedPackages) && Objects.equals(studyPackages, that.studyPackages)
                && Objects.equals(unlimitedPackages, that.unlimitedPackages)
                && Objects.equals(studyEarnPackages, that.studyEarnPackages)
                && studyEarnStudyMinutes == that.studyEarnStudyMinutes && studyEarnRewardMinutes == that.studyEarnRewardMinutes;
    }

    @Override
    public int hashCode() {
        // Covers the same six fields as equals.
        return Objects.hash(allowedPackages, studyPackages, unlimitedPackages, studyEarnPackages, studyEarnStudyMinutes,
                studyEarnRewardMinutes);
    }

    @Override
    public String toString() {
        return "RuleSetLists(allowedPackages=" + allowedPackages + ", studyPackages=" + studyPackages
                + ", unlimitedPackages=" + unlimitedPackages + ", studyEarnPackages=" + studyEarnPackages
                + ", studyEarnStudyMinutes=" + studyEarnStudyMinutes + ", studyEarnRewardMinutes=" + studyEarnRewardMinutes + ")";
    }
}
