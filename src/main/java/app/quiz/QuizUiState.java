/*
 * Immutable snapshot of everything the quiz screen shows, plus small views derived from it.
 * QuizStore.buildState fills every field in one pass and publishes the result, so readers never
 * see a partly updated mix. sessionStatus combines the load error, a missing session and expiry
 * into one string. displayStatus maps that string to the few states the screen uses, and
 * countLevels and countCappedAnswers size the session's item list. equals and hashCode cover every
 * field, so two snapshots built from the same inputs compare equal.
 */
package app.quiz;

import java.util.List;
import java.util.Locale;
import quiz.QuizAnswerScope;
import quiz.QuizConfig;
import quiz.QuizLevelPackage;
import quiz.QuizRewardProfile;
import quiz.QuizSession;
import quiz.QuizSourceConfig;
import quiz.SessionStatus;

public final class QuizUiState {
    /**
     * False only in the placeholder that QuizStore.emptyState starts with; buildState always
     * passes true.
     */
    public final boolean loaded;
    /**
     * buildState sets this true for the local source. For the cloud source it is true only when a
     * plan exists and is either adult or has a document with quizEnabled.
     */
    public final boolean enabled;
    public final boolean lockEntryVisible;
    public final QuizSession session;
    public final boolean providerConfigured;
    public final boolean consentAccepted;
    /**
     * True when a session is stored but could not be loaded. sessionStatus checks it before
     * anything else.
     */
    public final boolean unreadable;
    public final boolean documentUnreadable;
    public final boolean levelPackagesUnreadable;
    /**
     * Rejection code from the cloud planner; null when planning succeeded or the source is local.
     */
    public final String cloudPlanError;
    public final boolean cloudQuizSyncing;
    public final boolean cloudCheckinBlocked;
    public final String cloudCheckinMessage;
    public final QuizRewardProfile cloudRewardProfile;
    public final boolean cloudAdultQuiz;
    /**
     * Boxed so that null can mean there is no cloud plan; buildState copies the plan's
     * sanitizedLevels here.
     */
    public final Integer cloudExcludedLevelCount;
    /**
     * Copy of bankCounts.available taken when the state was built.
     */
    public final int cacheAvailable;
    public final QuizSourceConfig sourceConfig;
    public final BankCounts bankCounts;
    /**
     * One of "blocked", "disabled", "paused", "empty" or "ready" from buildState, or "empty" in
     * the placeholder.
     */
    public final String bankState;
    /**
     * True when the policy data source is LOCAL, and also in the placeholder.
     */
    public final boolean localBankActive;
    public final QuizConfig defaultChallengeConfig;
    public final QuizRewardProfile defaultRewardProfile;
    /**
     * One row per enabled local package, or one row per cloud plan level.
     */
    public final List<LevelState> answerLevels;
    /**
     * Every parsed local package, disabled ones included; empty for the cloud source.
     */
    public final List<QuizLevelPackage> levelPackages;
    /**
     * Scope of the first level row that has one. Cloud rows carry no scope, so this stays null for
     * the cloud source.
     */
    public final QuizAnswerScope answerScope;
    /**
     * "local" when the session's source is anything but "cloud", otherwise null, in which case
     * activeScopeAvailable is 0.
     */
    public final String activeScope;
    /**
     * Questions the cache reports for activeScope; countCappedAnswers uses this value as an upper
     * bound.
     */
    public final int activeScopeAvailable;

    public QuizUiState(
            boolean loaded,
            boolean enabled,
            boolean lockEntryVisible,
            QuizSession session,
            boolean providerConfigured,
            boolean consentAccepted,
            boolean unreadable,
            boolean documentUnreadable,
            boolean levelPackagesUnreadable,
            String cloudPlanError,
            boolean cloudQuizSyncing,
            boolean cloudCheckinBlocked,
            String cloudCheckinMessage,
            QuizRewardProfile cloudRewardProfile,
            boolean cloudAdultQuiz,
            Integer cloudExcludedLevelCount,
            int cacheAvailable,
            QuizSourceConfig sourceConfig,
            BankCounts bankCounts,
            String bankState,
            boolean localBankActive,
            QuizConfig defaultChallengeConfig,
            QuizRewardProfile defaultRewardProfile,
            List<LevelState> answerLevels,
            List<QuizLevelPackage> levelPackages,
            QuizAnswerScope answerScope,
            String activeScope,
            int activeScopeAvailable) {
        this.loaded = loaded;
        this.enabled = enabled;
        this.lockEntryVisible = lockEntryVisible;
        this.session = session;
        this.providerConfigured = providerConfigured;
        this.consentAccepted = consentAccepted;
        this.unreadable = unreadable;
        this.documentUnreadable = documentUnreadable;
        this.levelPackagesUnreadable = levelPackagesUnreadable;
        this.cloudPlanError = cloudPlanError;
        this.cloudQuizSyncing = cloudQuizSyncing;
        this.cloudCheckinBlocked = cloudCheckinBlocked;
        this.cloudCheckinMessage = cloudCheckinMessage;
        this.cloudRewardProfile = cloudRewardProfile;
        this.cloudAdultQuiz = cloudAdultQuiz;
        this.cloudExcludedLevelCount = cloudExcludedLevelCount;
        this.cacheAvailable = cacheAvailable;
        this.sourceConfig = sourceConfig;
        this.bankCounts = bankCounts;
        this.bankState = bankState;
        this.localBankActive = localBankActive;
        this.defaultChallengeConfig = defaultChallengeConfig;
        this.defaultRewardProfile = defaultRewardProfile;
        this.answerLevels = answerLevels;
        this.levelPackages = levelPackages;
        this.answerScope = answerScope;
        this.activeScope = activeScope;
        this.activeScopeAvailable = activeScopeAvailable;
    }

    /**
     * Maps sessionStatus onto the screen's coarse states. Running-type states pass through,
     * expired, unreadable, absent or draft sessions become "setup", a live ready session stays
     * "ready", and any other value becomes "blocked". Calling sessionStatus a second time gives
     * the same answer, because the pass-through states are not in editableStates and so cannot
     * expire between the two calls.
     */
    public String displayStatus() {
        switch (sessionStatus()) {
            case "settling":
            case "starting":
            case "running":
            case "start_failed":
                return sessionStatus();
            case "expired":
            case "unreadable":
            case "none":
            case "draft":
                return "setup";
            case "ready":
                return "ready";
            default:
                return "blocked";
        }
    }

    /**
     * Counts all session items with no cap; a missing session or item list gives 0.
     */
    public int countLevels() {
        QuizSession currentSession = session;
        if (currentSession == null || currentSession.items == null) {
            return 0;
        }
        return currentSession.items.size();
    }

    /**
     * Item count the session will actually answer from. Cloud runs, sessions with schema version
     * below 4 and sessions that are not READY keep their full item count. Otherwise the result is
     * the smallest of the item count, the config's pullCount and activeScopeAvailable. Example: 8
     * items, pullCount 10 and activeScopeAvailable 6 give a cap of 6, and the method returns 6.
     * With activeScopeAvailable 0 it returns 0.
     */
    public int countCappedAnswers() {
        QuizSession currentSession = session;
        if (currentSession == null) {
            return 0;
        }
        List<?> items = currentSession.items;
        // A cloud run id skips the cap whatever the session's status.
        if (currentSession.cloudRunUid != null) {
            return items.size();
        }
        if (currentSession.originSchemaVersion < 4
                || currentSession.status != SessionStatus.READY) {
            return items.size();
        }
        // Cap by the pull window and by what the active scope still has available
        int pullWindowCap = currentSession.config.pullCount;
        if (pullWindowCap > activeScopeAvailable) {
            pullWindowCap = activeScopeAvailable;
        }
        if (items.size() > pullWindowCap) {
            return pullWindowCap;
        }
        return items.size();
    }

    /**
     * Precedence is the unreadable flag, then a missing session, then expiry, then the status
     * name. Only DRAFT and READY can expire, once expiresAt in epoch millis is at or before now,
     * so the result depends on the clock. Locale.ROOT keeps the lowercasing independent of the
     * device locale, so START_FAILED always yields "start_failed".
     */
    public String sessionStatus() {
        if (unreadable) {
            return "unreadable";
        }
        QuizSession currentSession = session;
        if (currentSession == null) {
            return "none";
        }
        if (QuizStore.editableStates.contains(currentSession.status)
                && currentSession.expiresAt <= System.currentTimeMillis()) {
            return "expired";
        }
        return currentSession.status.name().toLowerCase(Locale.ROOT);
    }

    /**
     * Value equality over all 28 fields. sourceConfig, bankCounts, bankState and
     * defaultChallengeConfig are dereferenced on this side without a null check, so this snapshot
     * must hold non-null values there.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizUiState)) {
            return false;
        }
        QuizUiState that = (QuizUiState) other;
        if (!(loaded == that.loaded
                && enabled == that.enabled
                && lockEntryVisible == that.lockEntryVisible
                && (session != null
                        ? session.equals(that.session)
                        : that.session == null)
                && providerConfigured
                        == that.providerConfigured
                && consentAccepted == that.consentAccepted
                && unreadable == that.unreadable
                && documentUnreadable
                        == that.documentUnreadable
                && levelPackagesUnreadable
                        == that.levelPackagesUnreadable
                && (cloudPlanError != null
                        ? cloudPlanError.equals(that.cloudPlanError)
                        : that.cloudPlanError == null)
                && cloudQuizSyncing
                        == that.cloudQuizSyncing
                && cloudCheckinBlocked == that.cloudCheckinBlocked
                && (cloudCheckinMessage != null
                        ? cloudCheckinMessage
                                .equals(that.cloudCheckinMessage)
                        : that.cloudCheckinMessage == null)
                && (cloudRewardProfile != null
                        ? cloudRewardProfile
                                .equals(that.cloudRewardProfile)
                        : that.cloudRewardProfile == null)
                && cloudAdultQuiz == that.cloudAdultQuiz
                && (cloudExcludedLevelCount != null
                        ? cloudExcludedLevelCount
                                .equals(that.cloudExcludedLevelCount)
                        : that.cloudExcludedLevelCount == null)
                && cacheAvailable == that.cacheAvailable
                && sourceConfig.equals(that.sourceConfig)
                && bankCounts.equals(that.bankCounts)
                && bankState.equals(that.bankState)
                && localBankActive == that.localBankActive
                && defaultChallengeConfig.equals(that.defaultChallengeConfig)
                && (defaultRewardProfile != null
                        ? defaultRewardProfile
                                .equals(that.defaultRewardProfile)
                        : that.defaultRewardProfile == null)
                && (answerLevels != null
                        ? answerLevels.equals(that.answerLevels)
                        : that.answerLevels == null)
                && (levelPackages != null
                        ? levelPackages.equals(that.levelPackages)
                        : that.levelPackages == null)
                && (answerScope != null
                        ? answerScope.equals(that.answerScope)
                        : that.answerScope == null)))
            return false;
        if (activeScope != null
                ? !activeScope.equals(that.activeScope)
                : that.activeScope != null)
            return false;
        return activeScopeAvailable == that.activeScopeAvailable;
    }

    /**
     * Combines the same fields in the same order as equals, using the usual 31 multiplier.
     * Booleans contribute 1231 or 1237, the values Boolean.hashCode uses, and null references
     * contribute 0.
     */
    public int hashCode() {
        int result = loaded ? 1231 : 1237;
        result = 31 * result + (enabled ? 1231 : 1237);
        result = 31 * result + (lockEntryVisible ? 1231 : 1237);
        result = 31 * result + (session != null ? session.hashCode() : 0);
        result = 31 * result + (providerConfigured ? 1231 : 1237);
        result = 31 * result + (consentAccepted ? 1231 : 1237);
        result = 31 * result + (unreadable ? 1231 : 1237);
        result = 31 * result + (documentUnreadable ? 1231 : 1237);
        result = 31 * result + (levelPackagesUnreadable ? 1231 : 1237);
        result = 31 * result + (cloudPlanError != null ? cloudPlanError.hashCode() : 0);
        result = 31 * result + (cloudQuizSyncing ? 1231 : 1237);
        result = 31 * result + (cloudCheckinBlocked ? 1231 : 1237);
        result = 31 * result + (cloudCheckinMessage != null ? cloudCheckinMessage.hashCode() : 0);
        result = 31 * result + (cloudRewardProfile != null ? cloudRewardProfile.hashCode() : 0);
        result = 31 * result + (cloudAdultQuiz ? 1231 : 1237);
        result = 31 * result + (cloudExcludedLevelCount != null ? cloudExcludedLevelCount.hashCode() : 0);
        result = 31 * result + cacheAvailable;
        result = 31 * result + sourceConfig.hashCode();
        result = 31 * result + bankCounts.hashCode();
        result = 31 * result + bankState.hashCode();
        result = 31 * result + (localBankActive ? 1231 : 1237);
        result = 31 * result + defaultChallengeConfig.hashCode();
        result = 31 * result + (defaultRewardProfile != null ? defaultRewardProfile.hashCode() : 0);
        result = 31 * result + answerLevels.hashCode();
        result = 31 * result + levelPackages.hashCode();
        result = 31 * result + (answerScope != null ? answerScope.hashCode() : 0);
        result = 31 * result + (activeScope != null ? activeScope.hashCode() : 0);
        return 31 * result + activeScopeAvailable;
    }

    /**
     * Lists every field in declaration order under the UiState label, for log output.
     */
    public String toString() {
        return "UiState(loaded=" + loaded
                + ", enabled=" + enabled
                + ", lockEntryVisible=" + lockEntryVisible
                + ", session="
                + session
                + ", providerConfigured="
                + providerConfigured
                + ", consentAccepted="
                + consentAccepted
                + ", unreadable="
                + unreadable
                + ", documentUnreadable="
                + documentUnreadable
                + ", levelPackagesUnreadable="
                + levelPackagesUnreadable
                + ", cloudPlanError="
                + cloudPlanError
                + ", cloudQuizSyncing="
                + cloudQuizSyncing
                + ", cloudCheckinBlocked="
                + cloudCheckinBlocked
                + ", cloudCheckinMessage="
                + cloudCheckinMessage
                + ", cloudRewardProfile="
                + cloudRewardProfile
                + ", cloudAdultQuiz="
                + cloudAdultQuiz
                + ", cloudExcludedLevelCount="
                + cloudExcludedLevelCount
                + ", cacheAvailable="
                + cacheAvailable
                + ", sourceConfig="
                + sourceConfig
                + ", bankCounts="
                + bankCounts
                + ", bankState="
                + bankState
                + ", localBankActive="
                + localBankActive
                + ", defaultChallengeConfig="
                + defaultChallengeConfig
                + ", defaultRewardProfile="
                + defaultRewardProfile
                + ", answerLevels="
                + answerLevels
                + ", levelPackages="
                + levelPackages
                + ", answerScope="
                + answerScope
                + ", activeScope="
                + activeScope
                + ", activeScopeAvailable="
                + activeScopeAvailable
                + ")";
    }
}
