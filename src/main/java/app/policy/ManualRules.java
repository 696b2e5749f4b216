/*
 * The manual half of LocalRuleSets: day groups with their windows and limits, session length,
 * cap, rest and screen-off buffer, the route switches and the per-route daily counts. Immutable;
 * equality covers every field.
 */
package app.policy;

import java.util.Arrays;
import java.util.List;

/**
 * Holds one set of manual unlock rules as plain final fields and gives it value semantics.
 * fields() packs every field into one array in declaration order, and equals and hashCode both
 * read that array. RuleSetLists.toRules copies these fields into a LocalRules.
 */
public final class ManualRules {
    /**
     * Raw list of day groups. Equality relies on the list's own equals, so the same groups in
     * another order make a different ManualRules.
     */
    public final List dayGroups;
    public final int sessionLimitMinutes;
    public final int sessionCapMinutes;
    public final int restMinutes;
    public final int sessionScreenOffBufferMinutes;
    public final boolean quizGateEnabled;
    public final boolean studyEarnEnabled;
    public final boolean directStartEnabled;
    public final int quizDailyLimitCount;
    public final int studyRewardDailyLimitCount;
    public final int directDailyFreeCount;
    public final boolean fruitExchangeEnabled;
    public final int fruitExchangeDailyLimitCount;

    /**
     * Stores each argument as given, with no range or null check, so a null dayGroups or a
     * negative minute count is kept as it is.
     */
    public ManualRules(List dayGroups, int sessionLimitMinutes, int sessionCapMinutes, int restMinutes,
            int sessionScreenOffBufferMinutes, boolean quizGateEnabled, boolean studyEarnEnabled,
            boolean directStartEnabled, int quizDailyLimitCount, int studyRewardDailyLimitCount,
            int directDailyFreeCount, boolean fruitExchangeEnabled, int fruitExchangeDailyLimitCount) {
        this.dayGroups = dayGroups;
        this.sessionLimitMinutes = sessionLimitMinutes;
        this.sessionCapMinutes = sessionCapMinutes;
        this.restMinutes = restMinutes;
        this.sessionScreenOffBufferMinutes = sessionScreenOffBufferMinutes;
        this.quizGateEnabled = quizGateEnabled;
        this.studyEarnEnabled = studyEarnEnabled;
        this.directStartEnabled = directStartEnabled;
        this.quizDailyLimitCount = quizDailyLimitCount;
        this.studyRewardDailyLimitCount = studyRewardDailyLimitCount;
        this.directDailyFreeCount = directDailyFreeCount;
        this.fruitExchangeEnabled = fruitExchangeEnabled;
        this.fruitExchangeDailyLimitCount = fruitExchangeDailyLimitCount;
    }

    /**
     * The int and boolean fields are boxed here. A field left out of this array would be ignored
     * by both equals and hashCode, so a new field must be added to it as well.
     */
    private Object[] fields() {
        return new Object[]{dayGroups, sessionLimitMinutes, sessionCapMinutes, restMinutes, sessionScreenOffBufferMinutes,
                quizGateEnabled, studyEarnEnabled, directStartEnabled, quizDailyLimitCount, studyRewardDailyLimitCount,
                directDailyFreeCount, fruitExchangeEnabled, fruitExchangeDailyLimitCount};
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares element by element with equals. Two rules built from equal lists
        // and the same numbers and switches are therefore equal even when they are different
        // objects.
        return this == o || (o instanceof ManualRules && Arrays.equals(fields(), ((ManualRules) o).fields()));
    }

    @Override
    public int hashCode() {
        // Hashes the same array that equals compares, so equal rules always hash alike.
        return Arrays.hashCode(fields());
    }

    @Override
    public String toString() {
        return "ManualRules(dayGroups=" + dayGroups + ", sessionLimitMinutes=" + sessionLimitMinutes
                + ", sessionCapMinutes=" + sessionCapMinutes + ", restMinutes=" + restMinutes
                + ", sessionScreenOffBufferMinutes=" + sessionScreenOffBufferMinutes + ", quizGateEnabled=" + quizGateEnabled
                + ", studyEarnEnabled=" + studyEarnEnabled + ", directStartEnabled=" + directStartEnabled
                + ", quizDailyLimitCount=" + quizDailyLimitCount + ", studyRewardDailyLimitCount=" + studyRewardDailyLimitCount
                + ", directDailyFreeCount=" + directDailyFreeCount + ", fruitExchangeEnabled=" + fruitExchangeEnabled
                + ", fruitExchangeDailyLimitCount=" + fruitExchangeDailyLimitCount + ")";
    }
}
