/*
 * Builds the quiz screen's state in one synchronized pass and publishes it through a state flow.
 * buildState first loads the stored session and then branches on the policy data source. The local
 * branch reads the quiz config document and its level packages, while the cloud branch asks
 * CloudQuizPlanner for a round plan and logs whenever the outcome changes. Both branches then
 * share the question cache counts, the level rows and the bankState decision. QuizStore4.host must
 * be installed before anything is read, and every call both returns and republishes a fresh
 * QuizUiState.
 */
package app.quiz;

import android.util.Log;
import app.policy.DataSource;
import app.policy.PayloadDecoder;
import app.policy.PolicyUiState;
import app.policy.RemotePolicy;
import app.policy.TvPolicy;
import app.policy2.FamilyManager;
import app.policy2.UiState;
import app.policy4.PolicyManager;
import app.quiz2.QuizDocSync;
import collections.CollectionSizes;
import collections.EmptyListHolder;
import collections.ListUtils;
import collections.MapUtils;
import collections.SetUtils;
import errors.UnmatchedCaseError;
import stateflow.ActivityStateFlow;
import stateflow.ReadOnlyStateHolder;
import stateflow.StateFlowFactory;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import quiz.CollectionScope;
import quiz.Course;
import quiz.ItemRef;
import quiz.NoRef;
import quiz.PresetBank;
import quiz.PresetScope;
import quiz.QuizAnswerScope;
import quiz.QuizCollection;
import quiz.QuizConfig;
import quiz.QuizConfigDocument;
import quiz.QuizLevelPackage;
import quiz.QuizRewardProfile;
import quiz.QuizSession;
import quiz.QuizSourceConfig;
import quiz.SessionStatus;

public final class QuizStore {
    /**
     * Summary of the last logged cloud plan outcome. buildState compares against it so that the
     * same outcome is logged only once. Because it starts null, the first cloud build always logs.
     */
    public static String lastCloudPlanLog;
    public static final QuizStore INSTANCE = new QuizStore();
    /**
     * Statuses in which a session can still expire; QuizUiState.sessionStatus reports these as
     * "expired" once expiresAt has passed.
     */
    public static final Set<SessionStatus> editableStates = SetUtils.setOf(new SessionStatus[]{SessionStatus.DRAFT, SessionStatus.READY});
    /**
     * Statuses that isSessionActive treats as an active session.
     */
    public static final Set<SessionStatus> activeStates = SetUtils.setOf(new SessionStatus[]{SessionStatus.RUNNING, SessionStatus.SETTLING, SessionStatus.STARTING, SessionStatus.START_FAILED});
    /**
     * Holds the latest QuizUiState. It starts from a not-loaded placeholder with empty lists,
     * bankState "empty" and the same default QuizConfig that buildState falls back to, and
     * buildState replaces the value on every call.
     */
    public static final ActivityStateFlow emptyState = StateFlowFactory.of(new QuizUiState(false, true, false, null, false, false, false, false, false, null, false, false, null, null, false, null, 0, new QuizSourceConfig(), new BankCounts(), "empty", true, new QuizConfig(524287), null, EmptyListHolder.INSTANCE, EmptyListHolder.INSTANCE, null, null, 0));
    /**
     * Read-only view of emptyState for observers.
     */
    public static final ReadOnlyStateHolder uiState = new ReadOnlyStateHolder(emptyState);

    /**
     * Synchronized on this store, so calls through the same instance, such as INSTANCE, run one at
     * a time. This keeps the read of lastCloudPlanLog, its update and the final publish together.
     */
    public synchronized QuizUiState buildState() {
        QuizSession session = QuizStore2.loadSession().session;
        // Marks a session as unreadable when loadSession returned no session but hasSession still
        // reports one.
        boolean unreadable = session == null && QuizStore2.hasSession();
        // Thrown before any policy or cloud state is touched, so a missing host fails at once with
        // a message naming the missing host.
        if (QuizStore4.host == null) {
            throw new IllegalStateException("QuizHost is not installed; install the shell host before using quiz stores");
        }
        PolicyManager policyManager = PolicyManager.INSTANCE;
        boolean localSource = PolicyManager.dataSource == DataSource.LOCAL;
        boolean cloudQuizSyncing;
        if (!localSource) {
            if (QuizStore4.host == null) {
                throw new IllegalStateException("QuizHost is not installed; install the shell host before using quiz stores");
            }
            QuizDocSync quizDocSync = QuizDocSync.INSTANCE;
            // The sync flag is read only for the cloud source; local builds always report false.
            cloudQuizSyncing = QuizDocSync.syncing;
        } else {
            cloudQuizSyncing = false;
        }
        QuizConfigDocument quizConfigDocument;
        boolean documentUnreadable;
        if (localSource) {
            // A readable document is used as loaded. An unreadable or unavailable one leaves the
            // document null and sets the flag, and any other result type throws
            // UnmatchedCaseError.
            LoadResult localPlan = QuizDocRepository.store.loadDocument(System.currentTimeMillis());
            if (localPlan instanceof DocumentOk) {
                quizConfigDocument = ((DocumentOk) localPlan).document;
                documentUnreadable = false;
            } else if ((localPlan instanceof UnreadableResult) || localPlan.equals(LoadUnavailable.INSTANCE)) {
                quizConfigDocument = null;
                documentUnreadable = true;
            } else {
                throw new UnmatchedCaseError(0);
            }
        } else {
            quizConfigDocument = null;
            documentUnreadable = false;
        }
        QuizRoundPlan quizRoundPlan;
        String cloudPlanError;
        if (!localSource) {
            // Plans with the current time. A ready outcome supplies the plan, a rejected one
            // supplies only its code, and any other outcome type throws.
            RoundOutcome roundOutcome = CloudQuizPlanner.planCloudQuiz(System.currentTimeMillis());
            if (roundOutcome instanceof ReadyResult) {
                quizRoundPlan = ((ReadyResult) roundOutcome).plan;
                cloudPlanError = null;
            } else {
                if (!(roundOutcome instanceof RejectedResult)) {
                    throw new UnmatchedCaseError(0);
                }
                cloudPlanError = ((RejectedResult) roundOutcome).code;
                quizRoundPlan = null;
            }
            String planLog;
            if (quizRoundPlan != null) {
                Object qbLearnerId = quizRoundPlan.qbLearnerId;
                // Builds a one-line summary, such as "READY adult=false member=... qbLearner=-
                // levels=..." with the levels joined by commas, or "REJECTED code=..." when
                // planning failed.
                planLog = "READY adult=" + quizRoundPlan.adult + " member=" + quizRoundPlan.memberId + " qbLearner=" + (qbLearnerId == null ? "-" : qbLearnerId) + " levels=" + ListUtils.joinToString(quizRoundPlan.levels, ",", null, null, new PayloadDecoder(27), 30);
            } else {
                planLog = "REJECTED code=" + cloudPlanError;
            }
            // Only log when the cloud plan outcome changed
            if (!Objects.equals(planLog, lastCloudPlanLog)) {
                lastCloudPlanLog = planLog;
                // The active member in the log line comes from the current TvPolicy state, not
                // from the plan.
                PolicyUiState value = (PolicyUiState) TvPolicy.uiState.state.getValue();
                Long activeMemberId = value.cloudActiveMemberId;
                String activeMemberName = value.cloudActiveMemberName;
                boolean adult = CloudQuizPlanner.isAdultActive(value);
                Log.i("QuizRuntime",
                        "cloud plan changed: " + planLog + " activeMember=" + activeMemberId + " name=" + activeMemberName + " adult=" + adult);
            }
        } else {
            quizRoundPlan = null;
            cloudPlanError = null;
        }
        boolean enabled;
        // The local source is always enabled. A cloud plan enables the quiz when it is adult or
        // when its document has quizEnabled, and a rejected plan disables it.
        if (localSource) {
            enabled = true;
        } else if (quizRoundPlan != null) {
            enabled = quizRoundPlan.adult || (quizRoundPlan.document != null && quizRoundPlan.document.enabled);
        } else {
            enabled = false;
        }
        boolean lockEntryVisible;
        // For the cloud source the entry stays visible unless the remote policy explicitly sets
        // quizEntryVisible to false. A missing policy or a null flag counts as visible.
        if (localSource) {
            lockEntryVisible = QuizStore2.isLockEntryEnabled();
        } else if (enabled) {
            RemotePolicy remotePolicy = (RemotePolicy) TvPolicy.INSTANCE.getRemoteFlow().getValue();
            lockEntryVisible = remotePolicy == null || !Objects.equals(remotePolicy.quizEntryVisible, Boolean.FALSE);
        } else {
            lockEntryVisible = false;
        }
        QuizSourceConfig sourceConfig = QuizStore2.loadSourceConfig();
        QuizConfig quizConfig;
        if (localSource) {
            // Falls back to the default QuizConfig when there is no document or the builder
            // returns null. This config is built before the package resolution below, which may
            // replace the document.
            if (quizConfigDocument == null || (quizConfig = QuizStore4.buildQuizSettings(quizConfigDocument)) == null) {
                quizConfig = new QuizConfig(524287);
            }
        } else if (quizRoundPlan != null) {
            quizConfig = quizRoundPlan.config;
        } else {
            quizConfig = new QuizConfig(524287);
        }
        // The user id is dropped until the family state is ready, so the cache counts below then
        // receive null for both user arguments.
        UiState familyState = (UiState) FamilyManager.state.getValue();
        String activeUserId = familyState.activeUserId;
        if (!familyState.ready) {
            activeUserId = null;
        }
        BankCounts bankCounts = QuizQuestionCache.countBankStates(0L, activeUserId, activeUserId);
        String activeScope;
        if (session != null) {
            // Any session whose source is not "cloud", including a null source, is counted against
            // the "local" scope.
            activeScope = Objects.equals(session.source, "cloud") ? null : "local";
        } else {
            activeScope = null;
        }
        int activeScopeAvailable;
        if (activeScope != null) {
            activeScopeAvailable = QuizQuestionCache.countAvailable(activeScope, activeUserId);
        } else {
            // With no scope there is nothing to count, so countCappedAnswers returns 0 for any
            // session it caps.
            activeScopeAvailable = 0;
        }
        List<QuizLevelPackage> levelPackages = EmptyListHolder.INSTANCE;
        boolean levelPackagesUnreadable;
        if (localSource && quizConfigDocument != null) {
            // Present packages are used as parsed, and a broken list marks them unreadable. When
            // the document has no packages, resolveLevelPackages runs with the current time. On
            // success it also replaces quizConfigDocument, which changes defaultRewardProfile
            // later. An unreadable or empty resolution marks the packages unreadable, and any
            // other result throws.
            ActionResult packageResult = QuizStore4.parseLevelPackages(quizConfigDocument);
            if (!(packageResult instanceof PresentResult)) {
                if (!(packageResult instanceof BrokenResult)) {
                    if (!packageResult.equals(NoLevelPackages.INSTANCE)) {
                        throw new UnmatchedCaseError(0);
                    }
                    PackageResult resolveResult = QuizStore4.resolveLevelPackages(System.currentTimeMillis());
                    if (resolveResult instanceof QuizDocumentOk) {
                        quizConfigDocument = ((QuizDocumentOk) resolveResult).document;
                        levelPackages = ((QuizDocumentOk) resolveResult).packages;
                        levelPackagesUnreadable = false;
                    } else {
                        if (!(resolveResult instanceof UnreadableResult2) && !resolveResult.equals(EmptyPackages.INSTANCE)) {
                            throw new UnmatchedCaseError(0);
                        }
                        levelPackagesUnreadable = true;
                    }
                } else {
                    levelPackagesUnreadable = true;
                }
            } else {
                levelPackages = ((PresentResult) packageResult).packages;
                levelPackagesUnreadable = false;
            }
        } else {
            levelPackagesUnreadable = false;
        }
        // Only enabled packages become level rows; levelPackages keeps all of them for the state.
        ArrayList<QuizLevelPackage> enabledPackages = new ArrayList<>();
        for (QuizLevelPackage levelPackage : levelPackages) {
            if (levelPackage.enabled) {
                enabledPackages.add(levelPackage);
            }
        }
        List<LevelState> answerLevels;
        if (localSource) {
            Iterable<QuizCollection> collections = QuizStore3.getCollections(null);
            // Maps collection id to name and is sized for the collection count with a floor of 16.
            // A duplicate id keeps the last name seen.
            int capacity = MapUtils.mapCapacity(CollectionSizes.sizeOrDefault(collections, 10));
            LinkedHashMap<String, String> collectionNames = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (QuizCollection quizCollection : collections) {
                collectionNames.put(quizCollection.id, quizCollection.name);
            }
            ArrayList<LevelState> levelStates = new ArrayList<>(CollectionSizes.sizeOrDefault(enabledPackages, 10));
            answerLevels = levelStates;
            int size = enabledPackages.size();
            int index = 0;
            while (index < size) {
                QuizLevelPackage levelPackage = enabledPackages.get(index);
                index++;
                // The first scope ref decides the collection id, the preset bank and the no-ref
                // flag. The answer scope comes from the first Course ref anywhere in the list.
                // Example: refs [CollectionScope c1, Course with scope S] give collectionId c1 and
                // scope S.
                ItemRef firstRef = (ItemRef) ListUtils.firstOrNull(levelPackage.sources);
                String collectionId = firstRef instanceof CollectionScope ? ((CollectionScope) firstRef).collectionId : null;
                QuizAnswerScope packageScope = firstRef instanceof Course ? ((Course) firstRef).scope : null;
                // Fall back to the first course reference that carries a scope
                Iterator<ItemRef> refs = levelPackage.sources.iterator();
                while (packageScope == null && refs.hasNext()) {
                    ItemRef ref = refs.next();
                    packageScope = ref instanceof Course ? ((Course) ref).scope : null;
                }
                // An unknown or absent collection appears as an empty name rather than null.
                String collectionName = collectionId != null ? collectionNames.get(collectionId) : null;
                if (collectionName == null) {
                    collectionName = "";
                }
                // The available count comes from the question cache for this package and user.
                int available = QuizQuestionCache.countPackageQuestions(levelPackage, activeUserId).available;
                int refCount = levelPackage.sources.size();
                boolean noRef = Objects.equals(firstRef, NoRef.INSTANCE);
                PresetBank presetBank = firstRef instanceof PresetScope ? ((PresetScope) firstRef).bank : null;
                Integer grade = packageScope != null ? Integer.valueOf(packageScope.grade) : null;
                levelStates.add(new LevelState(levelPackage.id, levelPackage.name, packageScope, collectionId, collectionName, available, refCount, null, null, noRef, presetBank, grade, 384));
            }
        } else if (quizRoundPlan != null) {
            List<QuizCloudLevel> levels = quizRoundPlan.levels;
            ArrayList<LevelState> levelStates = new ArrayList<>(CollectionSizes.sizeOrDefault(levels, 10));
            for (QuizCloudLevel quizCloudLevel : levels) {
                Integer grade = quizCloudLevel.grade;
                if (grade == null) {
                    // A cloud level without its own grade takes the plan's levelGrade.
                    grade = quizRoundPlan.learnerGrade;
                }
                levelStates.add(new LevelState(quizCloudLevel.id, quizCloudLevel.name, null, null, null, quizCloudLevel.available, 0, quizCloudLevel.qbLevelId, quizCloudLevel.questionCount, false, null, grade, 1628));
            }
            answerLevels = levelStates;
        } else {
            answerLevels = EmptyListHolder.INSTANCE;
        }
        QuizAnswerScope answerScope = null;
        // Takes the first non-null scope in level order. Cloud rows are built with a null scope,
        // so cloud builds end with null.
        for (LevelState levelState : answerLevels) {
            answerScope = levelState.scope;
            if (answerScope != null) {
                break;
            }
        }
        // Largest availableCount over all levels, or 0 when there are no levels. Example: counts
        // 3, 7 and 5 give 7.
        Iterator<LevelState> levelIterator = answerLevels.iterator();
        Integer maxAvailable;
        if (!levelIterator.hasNext()) {
            maxAvailable = null;
        } else {
            maxAvailable = levelIterator.next().available;
            while (levelIterator.hasNext()) {
                Integer candidate = levelIterator.next().available;
                if (maxAvailable.compareTo(candidate) < 0) {
                    maxAvailable = candidate;
                }
            }
        }
        int maxAvailableCount = maxAvailable != null ? maxAvailable.intValue() : 0;
        // The first matching rule wins. Example: a readable local document with two packages, both
        // disabled, has no level rows and a maximum of 0, yet reads "paused" because that rule
        // comes before "empty". A cloud build reads "empty" only when the plan has no levels,
        // whatever their counts.
        String bankState = !localSource && cloudPlanError != null ? "blocked"
                : localSource && (documentUnreadable || levelPackagesUnreadable) ? "blocked"
                : !localSource && !enabled ? "disabled"
                : localSource && !levelPackages.isEmpty() && enabledPackages.isEmpty() ? "paused"
                : localSource && maxAvailableCount <= 0 ? "empty"
                : !localSource && answerLevels.isEmpty() ? "empty" : "ready";
        boolean providerConfigured = QuizStore2.loadProviderKey() != null;
        boolean consentGranted = QuizStore2.isConsentGranted();
        // Cloud-only fields take false or null whenever there is no plan, which includes every
        // local build.
        boolean cloudCheckinBlocked = quizRoundPlan != null ? quizRoundPlan.checkinBlocked : false;
        String cloudCheckinMessage = quizRoundPlan != null ? quizRoundPlan.checkinMessage : null;
        QuizRewardProfile cloudRewardProfile = quizRoundPlan != null ? quizRoundPlan.profile : null;
        boolean cloudAdultQuiz = quizRoundPlan != null ? quizRoundPlan.adult : false;
        Integer cloudExcludedLevelCount = quizRoundPlan != null ? quizRoundPlan.excludedLevelCount : null;
        int cacheAvailable = bankCounts.available;
        QuizRewardProfile defaultRewardProfile;
        if (localSource) {
            // Local builds read the reward profile from the document's settings, using the
            // document as replaced by package resolution if that happened. Cloud builds reuse the
            // plan's reward profile.
            defaultRewardProfile = quizConfigDocument == null ? null : quizConfigDocument.reward.profiles.defaultProfile;
        } else if (quizRoundPlan == null) {
            defaultRewardProfile = null;
        } else {
            defaultRewardProfile = quizRoundPlan.profile;
        }
        QuizUiState state = new QuizUiState(true, enabled, lockEntryVisible, session, providerConfigured, consentGranted, unreadable, documentUnreadable, levelPackagesUnreadable, cloudPlanError, cloudQuizSyncing, cloudCheckinBlocked, cloudCheckinMessage, cloudRewardProfile, cloudAdultQuiz, cloudExcludedLevelCount, cacheAvailable, sourceConfig, bankCounts, bankState, localSource,
                quizConfig, defaultRewardProfile, answerLevels, levelPackages, answerScope, activeScope, activeScopeAvailable);
        // Every build republishes, even when nothing changed.
        emptyState.update(null, state);
        return state;
    }

    /**
     * Gives a member switched to its first local plan document: when targetUserId has none, the
     * previous member's sealed document is copied under the target's key.
     */
    public static void seedLocalDocument(String targetUserId, String previousUserId) {
        String targetKey = QuizStore3.userScopedKey("quiz.doc.local", targetUserId);
        String sourceKey = QuizStore3.userScopedKey("quiz.doc.local", previousUserId);
        if (targetKey.equals(sourceKey) || app.policy.KeyValueStore.getString(targetKey, null) != null) {
            return;
        }
        String sealed = app.policy.KeyValueStore.getString(sourceKey, null);
        if (sealed != null && !app.policy.KeyValueStore.commitString(targetKey, sealed)) {
            Log.w("QuizStore", "cannot seed the local quiz document for " + targetUserId);
        }
    }

    /**
     * Rebuilds and republishes the whole state just to read the session, then checks its raw
     * status against activeStates. Expiry is not considered here, and a null session or status
     * gives false.
     */
    public final boolean isSessionActive() {
        QuizSession quizSession = buildState().session;
        if (quizSession != null) {
            SessionStatus status = quizSession.status;
            if (status != null) {
                return activeStates.contains(status);
            }
        }
        return false;
    }

}
