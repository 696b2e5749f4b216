/*
 * Keeps encrypted quiz configuration documents in a key-value store: an active document, a
 * per-user local document, a small per-learner cloud cache, and an index of per-learner sync-state
 * keys. Every write serializes with PlanDocumentJson, seals the JSON with `encryptor` and commits
 * it. Every read reverses that with `decryptor`, then parses and validates, and reports bad data
 * as null or a result variant instead of throwing. The local document is tied to the install id
 * through its documentId "quizcfg:local:<installId>". When it is missing, it is built from
 * defaults or migrated from a legacy challenge config. Instance methods that hold `lock` serialize
 * read-check-write sequences, and all storage goes to MMKV when it is present, otherwise to
 * SharedPreferences.
 */
package app.quiz;

import app.drag.child.PolicyHelpers;
import app.policy.KeyValueStore;
import app.policy2.FamilyManager;
import app.policy2.UiState;
import errors.IllegalBranchException;
import quiz.CollectionScope;
import quiz.CurriculumValidator;
import quiz.HandoffMode;
import quiz.ItemRef;
import quiz.ParseResult;
import quiz.PlanDocumentJson;
import quiz.QuizConfig;
import quiz.QuizConfigDocument;
import quiz.QuizJsonHashing;
import quiz.QuizLevelPackage;
import quiz.QuizValidationFailure;
import quiz.ResourceLimit;
import quiz.SessionJsonCodec;
import quiz.StorageMode;
import quiz.Success;
import runtime.RegexPattern;
import text.regex.StringUtils;

import com.tencent.mmkv.MMKV;

import j$.util.DesugarTimeZone;

import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuizDocStore {
    private static final String TAG = "QuizDocStore";
    private static final String ACTIVE_KEY = "quiz.doc.active";
    private static final String ACTIVE_LEARNER_KEY = "quiz.doc.active.learner";
    private static final String LOCAL_KEY = "quiz.doc.local";
    private static final String INSTALL_ID_KEY = "quiz.doc.installId";
    private static final String UNREADABLE_KEY = "quiz.doc.unreadable.v1";
    private static final String CHALLENGE_CONFIG_KEY = "quiz.challengeConfig";
    static final String CLOUD_INDEX_KEY = "quiz.doc.cloud.index";
    private static final String CLOUD_KEY_PREFIX = "quiz.doc.cloud.";
    /**
     * Upper bound on cached cloud documents. With five learners already indexed, saving a sixth
     * distinct learner evicts the least recently saved one.
     */
    private static final int MAX_CLOUD_DOCS = 5;
    /**
     * Handlers whose a takes and returns a String. A null return means failure, and every
     * caller turns it into false, null or a broken result. The encryptor and decryptor must be
     * inverses for a stored document to read back.
     */
    public final W3.c_2 encryptor;
    public final W3.c_2 decryptor;
    /**
     * Guards the read-then-write sequences of the synchronized instance methods. Static helpers
     * and the unsynchronized methods do not take it, so they are not serialized against those
     * sequences.
     */
    public final Object lock = new Object();

    public QuizDocStore(W3.c_2 encryptor, W3.c_2 decryptor) {
        this.encryptor = encryptor;
        this.decryptor = decryptor;
    }

    /**
     * Writes without validating and without taking `lock`. Returns false when sealing yields null
     * or the commit fails. The key is user-scoped, so each user keeps a separate active document.
     */
    public boolean saveActiveDocument(QuizConfigDocument doc) {
        String encoded = PlanDocumentJson.toJsonString(doc);
        String sealed = (String) encryptor.a(encoded);
        if (sealed == null) {
            return false;
        }
        return putStringCommit(QuizStore3.userScopedKey(ACTIVE_KEY), sealed);
    }

    public QuizConfigDocument loadActiveDocument() {
        String sealed = getString(QuizStore3.userScopedKey(ACTIVE_KEY), null);
        if (sealed == null) return null;
        String encoded = (String) decryptor.a(sealed);
        if (encoded == null) {
            Log.e(TAG, "active quiz document cannot be decrypted; refusing to fall back to local");
            return null;
        }
        ParseResult parsed = PlanDocumentJson.parse(encoded);
        if (parsed instanceof Success) {
            QuizConfigDocument doc = ((Success) parsed).document;
            // A document that parses but fails validation is logged and reported as absent, the
            // same as a missing key.
            List<ResourceLimit> errors = CurriculumValidator.validate(doc, false);
            if (errors.isEmpty()) return doc;
            Log.e(TAG, "active quiz document is invalid: " + errors);
            return null;
        }
        if (parsed instanceof QuizValidationFailure) {
            Log.e(TAG, "active quiz document is corrupt: " + ((QuizValidationFailure) parsed).issues);
            return null;
        }
        // Only Success and QuizValidationFailure are handled; any other ParseResult subtype ends
        // here.
        throw new IllegalBranchException(0);
    }

    public SaveResult saveLocalDocument(QuizConfigDocument doc, Long expectedRevision,
                                        HandoffMode handoffMode, long nowMs) {
        synchronized (lock) {
            return saveLocalDocumentInternal(
                    QuizStore3.userScopedKey(LOCAL_KEY),
                    doc,
                    expectedRevision,
                    handoffMode,
                    nowMs);
        }
    }

    /**
     * Optimistic save: a null expectedRevision overwrites unconditionally, otherwise it must equal
     * the stored revision. Example: stored revision 4 with expected 4 writes revision 5, while
     * expected 3 returns MigrationRace carrying the stored document. Callers must hold `lock`, as
     * saveLocalDocument does.
     */
    public SaveResult saveLocalDocumentInternal(String storageKey, QuizConfigDocument doc,
                                                Long expectedRevision, HandoffMode handoffMode,
                                                long nowMs) {
        // An unready store returns the same NoMigration value as a failed write, so callers cannot
        // tell the two apart.
        if (!KeyValueStore.ready) return NoMigration.INSTANCE;
        String installId = getOrCreateInstallId();
        // The id is generated and persisted on first use, so the document must already carry
        // exactly "quizcfg:local:" plus the id that getOrCreateInstallId returns.
        if (!(doc.documentId.equals("quizcfg:local:" + installId))) {
            return new InvalidResult(PolicyHelpers.singletonListOf(new ResourceLimit(
                    "documentId", "LOCAL_DOCUMENT_ID_REQUIRED", null, null)));
        }
        DocumentState existing = readLocalDocument(storageKey);
        // A broken or absent stored document both count as no current document here.
        QuizConfigDocument current = existing instanceof PresentResult2
                ? ((PresentResult2) existing).document : null;
        if (expectedRevision != null) {
            long currentRevision = current != null ? current.revision : 0L;
            // With no current document, any non-null expectedRevision is a race, even 0, although
            // currentRevision would be 0.
            if (current == null || expectedRevision.longValue() != currentRevision) {
                return new MigrationRace(current);
            }
        }
        // Without a current document the first saved revision is 1.
        long nextRevision = (current != null ? current.revision : 0L) + 1L;
        SimpleDateFormat isoFormatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        isoFormatter.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        // The pattern has second precision with a literal Z in UTC, so two saves within the same
        // second carry the same updatedAt.
        String updatedAt = isoFormatter.format(new Date(nowMs));
        // The copy takes the new revision, timestamp and handoff mode, and its result passes
        // through QuizStore4.withComputedFields before validation, so validation sees that output.
        QuizConfigDocument updated = QuizStore4.withComputedFields(
                QuizConfigDocument.copy(doc, nextRevision, null, null, updatedAt, handoffMode,
                        null, null, null, null, 0x3FF3B));
        List<ResourceLimit> invalid = QuizStore4.mergeLevelLists(updated);
        // Validation issues are returned without writing anything, leaving the stored document
        // untouched.
        if (!invalid.isEmpty()) return new InvalidResult(invalid);
        if (!writeEncrypted(updated, storageKey)) return NoMigration.INSTANCE;
        // These run only after the commit succeeds, so a failed write keeps any earlier unreadable
        // marker.
        markVoiceHoldMigrated();
        clearUnreadableDocument();
        return new ValidDocument(updated);
    }

    /**
     * Builds the first local document when none is stored; loadDocument calls it while holding
     * `lock`, and it takes no lock itself. A non-default active user gets fresh defaults.
     * Otherwise the legacy challenge config is migrated, or defaults are used when no legacy keys
     * exist.
     */
    public LoadResult loadOrMigrateLocal(long nowMs) {
        try {
            UiState uxState = (UiState) FamilyManager.instance.state.getValue();
            // Only a ready state whose active user differs from the default takes this path; an
            // unready state falls through to legacy migration.
            if (uxState.ready && !uxState.activeUserId.equals(uxState.defaultUserId)) {
                QuizConfigDocument defaults = QuizStore4.buildLocalState(
                        getOrCreateInstallId(), nowMs, new QuizConfig(0x7FFFF), 3,
                        Collections.emptyList(), false);
                List<ResourceLimit> invalid = QuizStore4.mergeLevelLists(defaults);
                if (!invalid.isEmpty()) {
                    // Only labels are logged, while the full issue strings are returned to the
                    // caller.
                    List<Object> labels = new ArrayList<>(invalid.size());
                    for (ResourceLimit issue : invalid) {
                        labels.add(issue.label);
                    }
                    Log.e(TAG, "default quiz document is invalid: " + labels);
                    List<String> messages = new ArrayList<>(invalid.size());
                    for (ResourceLimit issue : invalid) {
                        messages.add(issue.toString());
                    }
                    return new UnreadableResult(messages);
                }
                String storageKey = QuizStore3.userScopedKey(LOCAL_KEY);
                if (!writeEncrypted(defaults, storageKey)) return LoadUnavailable.INSTANCE;
                markVoiceHoldMigrated();
                clearUnreadableDocument();
                return new DocumentOk(defaults, false);
            }
            JSONObject legacy;
            // The raw legacy JSON is read under QuizStore2.LOCK. Unparsable text becomes
            // null instead of propagating.
            synchronized (QuizStore2.LOCK) {
                String configKey = QuizStore3.userScopedKey(CHALLENGE_CONFIG_KEY);
                String raw = getString(configKey, null);
                JSONObject parsed;
                if (raw == null) {
                    parsed = null;
                } else {
                    try {
                        parsed = new JSONObject(raw);
                    } catch (Throwable e) {
                        parsed = null;
                    }
                }
                legacy = parsed;
            }
            boolean legacyPresent = QuizStore2.hasChallengeConfig();
            QuizConfig legacyConfig;
            // Three cases: parsed JSON goes to parseConfig; a stored config that did not parse
            // gives null; no legacy config at all gives defaults. Example: raw text "x" with
            // hasChallengeConfig true leads to null and MIGRATION_INVALID.
            if (legacy != null) {
                legacyConfig = SessionJsonCodec.parseConfig(legacy);
            } else if (legacyPresent) {
                legacyConfig = null;
            } else {
                legacyConfig = new QuizConfig(0x7FFFF);
            }
            // Nothing is written to the local key on this path, so the legacy data stays in place
            // and the next load tries the migration again.
            if (legacyConfig == null) {
                List<String> errors = PolicyHelpers.singletonListOf("legacyConfig:MIGRATION_INVALID");
                Log.e(TAG, "legacy quiz configuration is invalid; keeping it read-only");
                writeUnreadable("MIGRATION_INVALID", errors, nowMs);
                return new UnreadableResult(errors);
            }
            // A null scope list is handled as an invalid legacy config, the same as an unparsable
            // one.
            List<String> scopes = QuizStore4.loadAnswerScopes();
            if (scopes == null) {
                List<String> errors = PolicyHelpers.singletonListOf("legacyConfig:MIGRATION_INVALID");
                Log.e(TAG, "legacy quiz configuration is invalid; keeping it read-only");
                writeUnreadable("MIGRATION_INVALID", errors, nowMs);
                return new UnreadableResult(errors);
            }
            // The document counts as migrated when any legacy key exists, even if only answer
            // scopes were stored.
            boolean migrated = legacyPresent || QuizStore2.hasAnswerScopes()
                    || QuizStore2.hasAnswerScope();
            // Read from the legacy JSON when it parsed, defaulting to 3 when the field or the
            // whole config is missing.
            int answerDisplaySec = legacy != null ? legacy.optInt("answerDisplaySec", 3) : 3;
            QuizConfigDocument doc = QuizStore4.buildLocalState(
                    getOrCreateInstallId(), nowMs, legacyConfig, answerDisplaySec, scopes, migrated);
            // Only brand-new, non-migrated documents get the starter-levels marker, and only if
            // extensions.local does not already contain one.
            if (!migrated) {
                // The IllegalStateException reaches the outer catch and is rethrown unchanged.
                if (QuizStore4.host == null) {
                    throw new IllegalStateException(
                            "QuizHost is not installed; install the shell host before using quiz stores");
                }
                // Both objects are rebuilt from their string form, so the edits below do not touch
                // the JSON held by the original document.
                JSONObject extensions = new JSONObject(doc.extensions.toString());
                JSONObject local = extensions.optJSONObject("local");
                local = local != null ? new JSONObject(local.toString()) : new JSONObject();
                if (!local.has("starterLevels")) {
                    JSONObject starterLevels = new JSONObject()
                            .put("version", 1)
                            .put("readAloud", true);
                    local.put("starterLevels", starterLevels);
                    extensions.put("local", local);
                    // Three copies in order: the first sets the new extensions, the second fills
                    // the next slot with listHash of the levels, and the third fills the slot
                    // after it with documentHash of the result. The document hash is therefore
                    // computed over a document that already carries the list hash.
                    QuizConfigDocument stagedDoc = QuizConfigDocument.copy(doc, 0L, null, null, null, null,
                            null, null, null, extensions, 0x2FFFF);
                    doc = QuizConfigDocument.copy(stagedDoc, 0L,
                            QuizJsonHashing.listHash(stagedDoc.levels), null, null, null, null, null,
                            null, null, 0x3FFF7);
                    doc = QuizConfigDocument.copy(doc, 0L, null,
                            QuizJsonHashing.contentHash(doc), null, null, null, null, null, null,
                            0x3FFEF);
                }
            }
            // A migrated document that fails validation leaves a marker and is not stored, so the
            // legacy data is never replaced by an invalid document.
            List<ResourceLimit> validationErrors = QuizStore4.mergeLevelLists(doc);
            if (!validationErrors.isEmpty()) {
                Log.e(TAG, "legacy quiz configuration cannot migrate: " + validationErrors);
                List<String> errors = new ArrayList<>(validationErrors.size());
                for (ResourceLimit issue : validationErrors) {
                    errors.add(issue.toString());
                }
                writeUnreadable("MIGRATION_INVALID", errors, nowMs);
                return new UnreadableResult(errors);
            }
            String storageKey = QuizStore3.userScopedKey(LOCAL_KEY);
            // A failed write returns LoadUnavailable without an unreadable marker, because the
            // source data was fine.
            if (!writeEncrypted(doc, storageKey)) return LoadUnavailable.INSTANCE;
            markVoiceHoldMigrated();
            clearUnreadableDocument();
            Log.i(TAG, "local quiz document created (migrated=" + migrated
                    + ", levels=" + doc.levels.size() + ")");
            return new DocumentOk(doc, migrated);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Dispatches on the stored local document under `lock`. A present document clears the marker.
     * An absent one is built by loadOrMigrateLocal. A broken one records an UNREADABLE marker and
     * returns its errors, leaving the stored bytes in place.
     */
    public LoadResult loadDocument(long nowMs) {
        synchronized (lock) {
            // The readiness check is repeated here because loadOrMigrateLocal does not check it.
            if (!KeyValueStore.ready) return LoadUnavailable.INSTANCE;
            String storageKey = QuizStore3.userScopedKey(LOCAL_KEY);
            DocumentState state = readLocalDocument(storageKey);
            if (state instanceof PresentResult2) {
                clearUnreadableDocument();
                return new DocumentOk(((PresentResult2) state).document, false);
            }
            if (state.equals(LocalAbsent.INSTANCE)) {
                return loadOrMigrateLocal(nowMs);
            }
            if (!(state instanceof BrokenResult2)) {
                // Any DocumentState other than the three known variants ends here.
                throw new IllegalBranchException(0);
            }
            writeUnreadable("UNREADABLE", ((BrokenResult2) state).errors, nowMs);
            return new UnreadableResult(((BrokenResult2) state).errors);
        }
    }

    /**
     * Decrypts, parses, checks the install-id binding and validates, in that order; the first
     * failing step decides the returned errors. It takes no lock and may persist a recovered
     * install id as a side effect.
     */
    public DocumentState readLocalDocument(String storageKey) {
        String sealed = getString(storageKey, null);
        if (sealed == null) return LocalAbsent.INSTANCE;
        String encoded = (String) decryptor.a(sealed);
        if (encoded == null) {
            return new BrokenResult2(
                    PolicyHelpers.singletonListOf("quiz.doc.local:DECRYPT"));
        }
        ParseResult parsed = PlanDocumentJson.parse(encoded);
        if (parsed instanceof QuizValidationFailure) {
            List<String> errors = new ArrayList<>();
            for (Object issue : ((QuizValidationFailure) parsed).issues) {
                errors.add(issue.toString());
            }
            return new BrokenResult2(errors);
        }
        // Any parse result that is not a validation failure is assumed to be Success here.
        Success success = (Success) parsed;
        QuizConfigDocument doc = success.document;
        // install-id 缺失时，尝试从 "quizcfg:local:<id>" 形式的 documentId 恢复；无法恢复则新生成。
        String existing = readInstallId();
        String installId;
        if (existing != null) {
            installId = existing;
        } else {
            String prefix = "quizcfg:local:";
            String stripped = StringUtils.stripPrefix(prefix, doc.documentId);
            // If the prefix is missing or leaves a blank rest, a fresh id is generated. That id
            // cannot match this documentId, so the document is then reported as
            // INSTALL_ID_MISMATCH.
            if (stripped.equals(doc.documentId) || StringUtils.isBlank(stripped)) {
                installId = getOrCreateInstallId();
            } else {
                installId = stripped;
                putStringCommit(INSTALL_ID_KEY, installId);
            }
        }
        // Example: stored id "abcd1234" with documentId "quizcfg:local:efgh5678" is reported as
        // broken, not loaded.
        if (!doc.documentId.equals("quizcfg:local:" + installId)) {
            return new BrokenResult2(
                    PolicyHelpers.singletonListOf("documentId:INSTALL_ID_MISMATCH"));
        }
        // The result is copied into a local list so removeAll changes only that list. Removal
        // matches by ResourceLimit equality.
        List<ResourceLimit> validationErrors = new ArrayList<>(CurriculumValidator.validate(doc, false));
        // 去掉 QuizStore4 另行收集的校验项，其余仍视为不可用。
        validationErrors.removeAll(QuizStore4.collectValidationErrors(doc));
        if (!validationErrors.isEmpty()) {
            List<String> errors = new ArrayList<>(validationErrors.size());
            for (ResourceLimit issue : validationErrors) {
                errors.add(issue.toString());
            }
            return new BrokenResult2(errors);
        }
        return new PresentResult2(doc);
    }

    /**
     * Stores a marker with the time, code and at most the first eight errors. Example: twelve
     * errors keep only the first eight in both the marker and the log. UNREADABLE_KEY is used as
     * is, not user-scoped, so every user shares one marker.
     */
    public static void writeUnreadable(String code, List<String> errors, long nowMs) {
        try {
            JSONObject marker = new JSONObject()
                    .put("at", nowMs)
                    .put("code", code)
                    .put("errors", new JSONArray(errors.subList(0, Math.min(8, errors.size()))));
            putStringCommit(UNREADABLE_KEY, marker.toString());
            Log.e(TAG, "local quiz document unusable: code=" + code
                    + " errors=" + marker.getJSONArray("errors"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Removes only when a marker exists, so a normal load does not commit anything.
     */
    public static void clearUnreadableDocument() {
        if (getString(UNREADABLE_KEY, null) != null) {
            removeCommit(UNREADABLE_KEY);
        }
    }

    /**
     * Builds a JSON envelope in which absent optional fields are written as JSONObject.NULL, then
     * seals it under a per-learner key. After that it moves the learner to the front of the cloud
     * index. It does not take `lock`.
     */
    public boolean saveCloudDocument(long childId, CloudQuizDocument cloud) throws JSONException {
        JSONObject envelope = new JSONObject()
                .put("fetchedAt", cloud.fetchedAt)
                .put("qbRevision", cloud.qbRevision)
                .put("levelsSource", cloud.levelsSource)
                .put("checkin", cloud.checkin)
                .put("levelStatus", cloud.levelStatus)
                .put("rulesHttpEtag", cloud.rulesHttpEtag != null
                        ? cloud.rulesHttpEtag : JSONObject.NULL)
                .put("rulesPart", cloud.rulesPart != null
                        ? cloud.rulesPart : JSONObject.NULL)
                .put("learnerGrade", cloud.learnerGrade != null
                        ? cloud.learnerGrade : JSONObject.NULL)
                .put("excludedLevelCount", cloud.excludedLevelCount != null
                        ? cloud.excludedLevelCount : JSONObject.NULL)
                .put("document", PlanDocumentJson.toJsonObject(cloud.document));
        String encoded = envelope.toString();
        String sealed = (String) encryptor.a(encoded);
        // Returns false when sealing or the document commit fails. In that case the index is not
        // touched.
        if (sealed == null) return false;
        if (!putStringCommit(cloudDocumentKey(childId), sealed)) return false;
        List<Long> orderedIds = readCloudIndex();
        List<Long> reordered = new ArrayList<>();
        for (Long id : orderedIds) {
            if (id.longValue() != childId) reordered.add(id);
        }
        // Most recently saved comes first. Example: index [7,3,9,2,5] and saving 8 gives
        // [8,7,3,9,2] and evicts 5. Saving 3 instead gives [3,7,9,2,5] with no eviction.
        reordered.add(0, childId);
        int keep = Math.min(MAX_CLOUD_DOCS, reordered.size());
        List<Long> retained = reordered.subList(0, keep);
        for (Long obsolete : reordered.subList(keep, reordered.size())) {
            // Eviction failures are only logged. The learner still drops out of the index, so a
            // later clearCloudDocuments will not reach it.
            if (!removeCommit(cloudDocumentKey(obsolete.longValue()))) {
                Log.w(TAG, "failed to evict cloud quiz cache: learner=" + obsolete);
            }
        }
        JSONArray indexJson = new JSONArray();
        for (Long id : retained) indexJson.put(id.longValue());
        // The return value reflects only the index commit, once the document itself has been
        // written.
        return putStringCommit(QuizStore3.userScopedKey(CLOUD_INDEX_KEY), indexJson.toString());
    }

    public CloudQuizDocument loadCloudDocument(long childId) {
        synchronized (lock) {
            // Non-positive ids are rejected, which matches the filter readCloudIndex applies.
            if (!KeyValueStore.ready || childId <= 0) return null;
            String sealed = getString(cloudDocumentKey(childId), null);
            if (sealed == null) return null;
            String encoded = (String) decryptor.a(sealed);
            if (encoded == null) {
                Log.e(TAG, "cloud quiz document cannot be decrypted: learner=" + childId);
                return null;
            }
            return parseCloudEnvelope(encoded);
        }
    }

    /**
     * Rejects an envelope that is not JSON, lacks a document object, fails parsing, has a
     * non-CLOUD origin, fails validation, or lacks the checkin or levelStatus objects. Each
     * rejection is logged and returns null.
     */
    public static CloudQuizDocument parseCloudEnvelope(String encoded) {
        JSONObject envelope;
        try {
            envelope = new JSONObject(encoded);
        } catch (Exception e) {
            Log.e(TAG, "cloud quiz envelope is invalid JSON", e);
            return null;
        }
        JSONObject documentJson = envelope.optJSONObject("document");
        if (documentJson == null) {
            Log.e(TAG, "cloud quiz envelope missing document");
            return null;
        }
        ParseResult parsed = PlanDocumentJson.parseDocument(documentJson);
        if (parsed instanceof Success) {
            QuizConfigDocument document = ((Success) parsed).document;
            if (document.origin != StorageMode.CLOUD) {
                Log.e(TAG, "cloud quiz document has a non-cloud origin: " + document.origin);
                return null;
            }
            List<ResourceLimit> errors = CurriculumValidator.validate(document, false);
            if (!errors.isEmpty()) {
                Log.e(TAG, "cloud quiz document is invalid: " + errors);
                return null;
            }
            JSONObject checkin = envelope.optJSONObject("checkin");
            JSONObject levelStatus = envelope.optJSONObject("levelStatus");
            if (checkin == null || levelStatus == null) {
                Log.e(TAG, "cloud quiz envelope missing runtime status");
                return null;
            }
            // Optional fields fall back to 0 or the empty string, and an empty rulesHttpEtag is
            // turned back into null below.
            long fetchedAt = envelope.optLong("fetchedAt", 0L);
            String qbRevision = envelope.optString("qbRevision", "");
            String levelsSource = envelope.optString("levelsSource", "");
            String rulesHttpEtag = envelope.isNull("rulesHttpEtag")
                    ? "" : envelope.optString("rulesHttpEtag", "");
            return new CloudQuizDocument(
                    document,
                    fetchedAt,
                    qbRevision,
                    levelsSource,
                    checkin,
                    levelStatus,
                    rulesHttpEtag.length() == 0 ? null : rulesHttpEtag,
                    envelope.optJSONObject("rulesPart"),
                    QuizStore4.optIntegerValue("learnerGrade", envelope),
                    QuizStore4.optIntegerValue("excludedLevelCount", envelope));
        }
        if (parsed instanceof QuizValidationFailure) {
            Log.e(TAG, "cloud quiz document is corrupt: "
                    + ((QuizValidationFailure) parsed).issues);
            return null;
        }
        // Reached only for a ParseResult subtype other than the two handled.
        throw new IllegalBranchException(0);
    }

    /**
     * Removes every indexed cloud document and then the index. A document whose id is not in the
     * index is not removed.
     */
    public boolean clearCloudDocuments() {
        synchronized (lock) {
            if (!KeyValueStore.ready) return false;
            List<Long> indexed = readCloudIndex();
            boolean cleared = true;
            for (Long childId : indexed) {
                String key = cloudDocumentKey(childId.longValue());
                // removeCommit runs before the && so that every key is removed even after an
                // earlier failure.
                cleared = removeCommit(key) && cleared;
            }
            return removeCommit(QuizStore3.userScopedKey(CLOUD_INDEX_KEY)) && cleared;
        }
    }

    /**
     * Decrypts and parses a sealed document, drops every level package that has at least one
     * CollectionScope source, and seals the result again. Example: packages with sources
     * [CollectionScope, X], [] and [X] keep only the last two. It returns null when decryption or
     * parsing fails, and it does not validate.
     */
    public String encryptStrippedDocument(String sealed) {
        String encoded = (String) decryptor.a(sealed);
        if (encoded == null) return null;
        ParseResult parsed = PlanDocumentJson.parse(encoded);
        if (!(parsed instanceof Success)) return null;
        QuizConfigDocument document = ((Success) parsed).document;
        ActionResult plans = QuizStore4.parseLevelPackages(document);
        // When level packages cannot be read, the document is sealed again unchanged.
        if (plans instanceof PresentResult) {
            List<QuizLevelPackage> packages = ((PresentResult) plans).packages;
            List<QuizLevelPackage> filtered = new ArrayList<>();
            for (QuizLevelPackage pkg : packages) {
                List<ItemRef> sources = pkg.sources;
                if (!sources.isEmpty()) {
                    boolean hasCollection = false;
                    for (ItemRef ref : sources) {
                        if (ref instanceof CollectionScope) {
                            hasCollection = true;
                            break;
                        }
                    }
                    if (hasCollection) continue;
                }
                filtered.add(pkg);
            }
            // The document is rebuilt only when a package was actually dropped.
            if (filtered.size() != packages.size()) {
                document = QuizStore4.withLevelPackages(document, filtered);
            }
        }
        String stripped = PlanDocumentJson.toJsonString(document);
        return (String) encryptor.a(stripped);
    }

    /**
     * Returns false when sealing yields null or the commit fails. It neither validates nor locks,
     * so callers handle both.
     */
    public boolean writeEncrypted(QuizConfigDocument doc, String storageKey) {
        String encoded = PlanDocumentJson.toJsonString(doc);
        String sealed = (String) encryptor.a(encoded);
        if (sealed == null) return false;
        return putStringCommit(storageKey, sealed);
    }

    /**
     * Example: learner 42 gives the user-scoped form of "quiz.doc.cloud.42".
     */
    public static String cloudDocumentKey(long childId) {
        return QuizStore3.userScopedKey(CLOUD_KEY_PREFIX + childId);
    }

    /**
     * Keeps only positive ids. A non-numeric entry reads as 0 and is skipped, and an index that
     * will not parse counts as empty, so the documents it listed cannot be found through it.
     */
    public static List<Long> readCloudIndex() {
        String raw = getString(QuizStore3.userScopedKey(CLOUD_INDEX_KEY), null);
        if (raw == null) return Collections.emptyList();
        try {
            JSONArray indexJson = new JSONArray(raw);
            List<Long> ordered = new ArrayList<>();
            for (int i = 0; i < indexJson.length(); i++) {
                long id = indexJson.optLong(i, 0L);
                if (id > 0) ordered.add(Long.valueOf(id));
            }
            return ordered;
        } catch (Exception e) {
            Log.e(TAG, "cloud cache index is corrupt; treating it as empty", e);
            return Collections.emptyList();
        }
    }

    private static final String SYNC_KEY_PREFIX = "quiz.doc.sync.";
    private static final String SYNC_INDEX_KEY = "quiz.doc.sync.index";
    private static final String VOICE_HOLD_MIGRATED_KEY =
            "quiz.feedbackVoiceHoldMigrated.v1";
    /**
     * Maximum number of learners kept in the sync-state index before older entries are evicted.
     */
    private static final int SYNC_RETENTION = 20;
    /**
     * Accepts 8 to 64 letters, digits or hyphens. The 36-character UUID strings from
     * getOrCreateInstallId always match.
     */
    public static final RegexPattern INSTALL_ID_PATTERN = new RegexPattern("^[A-Za-z0-9-]{8,64}$");

    public static String syncStateKey(long childId) {
        return QuizStore3.userScopedKey(SYNC_KEY_PREFIX + childId);
    }

    /**
     * Updates only the index, not any sync state. It moves the learner to the front and deletes
     * the state keys of ids past the twentieth. Example: with 20 ids indexed, touching a new
     * learner evicts the key of the last one.
     */
    public static boolean touchSyncState(long childId) {
        List<Long> reordered = new ArrayList<>();
        for (Long id : readSyncIndex()) {
            if (id.longValue() != childId) reordered.add(id);
        }
        reordered.add(0, Long.valueOf(childId));
        int keep = Math.min(SYNC_RETENTION, reordered.size());
        List<Long> retained = reordered.subList(0, keep);
        for (Long obsolete : reordered.subList(keep, reordered.size())) {
            if (!removeCommit(syncStateKey(obsolete.longValue()))) {
                Log.w(TAG, "failed to evict sync state: learner=" + obsolete);
            }
        }
        JSONArray indexJson = new JSONArray();
        for (Long id : retained) indexJson.put(id.longValue());
        return putStringCommit(
                QuizStore3.userScopedKey(SYNC_INDEX_KEY), indexJson.toString());
    }

    /**
     * Uses the same filtering and corrupt-data handling as readCloudIndex, over the sync index
     * key.
     */
    public static List<Long> readSyncIndex() {
        String raw = getString(QuizStore3.userScopedKey(SYNC_INDEX_KEY), null);
        if (raw == null) return Collections.emptyList();
        try {
            JSONArray indexJson = new JSONArray(raw);
            List<Long> ordered = new ArrayList<>();
            for (int i = 0; i < indexJson.length(); i++) {
                long id = indexJson.optLong(i, 0L);
                if (id > 0) ordered.add(Long.valueOf(id));
            }
            return ordered;
        } catch (Exception e) {
            Log.e(TAG, "sync state index is corrupt; treating it as empty", e);
            return Collections.emptyList();
        }
    }

    public boolean clearSyncStates() {
        synchronized (lock) {
            if (!KeyValueStore.ready) return false;
            boolean cleared = true;
            for (Long childId : readSyncIndex()) {
                // Builds the same key that syncStateKey returns.
                String key = QuizStore3.userScopedKey(SYNC_KEY_PREFIX + childId);
                cleared = removeCommit(key) && cleared;
            }
            String indexKey = QuizStore3.userScopedKey(SYNC_INDEX_KEY);
            return removeCommit(indexKey) && cleared;
        }
    }

    public boolean clearActiveDocument() {
        synchronized (lock) {
            if (!KeyValueStore.ready) return false;
            String activeKey = QuizStore3.userScopedKey(ACTIVE_KEY);
            // Both removals always run before their results are combined.
            boolean removedActive = removeCommit(activeKey);
            String learnerKey = QuizStore3.userScopedKey(ACTIVE_LEARNER_KEY);
            boolean removedLearner = removeCommit(learnerKey);
            return removedActive && removedLearner;
        }
    }

    /**
     * It does not lock, and the generated id is returned whether or not the commit succeeds.
     */
    public static String getOrCreateInstallId() {
        String existing = readInstallId();
        if (existing != null) return existing;
        String generated = UUID.randomUUID().toString();
        putStringCommit(INSTALL_ID_KEY, generated);
        return generated;
    }

    /**
     * Trims the stored value and treats anything that does not match INSTALL_ID_PATTERN as
     * missing, so getOrCreateInstallId replaces it. Example: " abcd1234 " gives "abcd1234", while
     * "abc" gives null.
     */
    public static String readInstallId() {
        String raw = getString(INSTALL_ID_KEY, null);
        if (raw == null) return null;
        String trimmed = StringUtils.trim(raw).toString();
        if (trimmed == null || !INSTALL_ID_PATTERN.matches(trimmed)) return null;
        return trimmed;
    }

    /**
     * Returns null for blank input or an unready family state. Otherwise an id different from
     * defaultUserId gives a suffixed key. Example: "u2" with default "u1" gives
     * "quiz.doc.local#u2", and "u1" gives LOCAL_KEY.
     */
    public static String localKey(String installId) {
        String normalized = StringUtils.trim(installId).toString();
        if (normalized.isEmpty()) return null;
        UiState state = (UiState) FamilyManager.instance.state.getValue();
        if (!state.ready) return null;
        if (state.ready && !StringUtils.isBlank(normalized)
                && !normalized.equals(state.defaultUserId)) {
            return LOCAL_KEY + "#" + normalized;
        }
        return LOCAL_KEY;
    }

    public static void markVoiceHoldMigrated() {
        // Writes only when the flag is not yet "1", so repeated saves do not commit again.
        if (!"1".equals(getString(VOICE_HOLD_MIGRATED_KEY, null))) {
            putStringCommit(VOICE_HOLD_MIGRATED_KEY, "1");
        }
    }

    // 优先读写 MMKV，不可用时回退到 SharedPreferences。
    private static String getString(String key, String defaultValue) {
        MMKV mmkv = KeyValueStore.mmkv;
        String value;
        // A null from MMKV falls through to SharedPreferences, so a key stored only there is still
        // found. Every caller passes a null default, and null comes back when neither store has
        // the key or neither store exists.
        if (mmkv != null && (value = mmkv.decodeString(key, defaultValue)) != null) {
            return value;
        }
        SharedPreferences prefs = KeyValueStore.prefs;
        return prefs != null ? prefs.getString(key, defaultValue) : null;
    }

    /**
     * When MMKV exists, SharedPreferences is never written. The MMKV path returns the encode
     * result, and the fallback returns the synchronous commit result. With no store at all it
     * returns false.
     */
    private static boolean putStringCommit(String key, String value) {
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            boolean encoded = mmkv.encode(key, value);
            if (encoded) {
                mmkv.q();
            } else {
                Log.w("TvStore", "encode failed: " + key);
            }
            return encoded;
        }
        SharedPreferences prefs = KeyValueStore.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putString(key, value);
                if (updated != null) {
                    return updated.commit();
                }
            }
        }
        return false;
    }

    /**
     * The MMKV path always reports true, so callers can only see a failed removal through the
     * SharedPreferences fallback.
     */
    private static boolean removeCommit(String key) {
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            mmkv.o(key);
            mmkv.q();
            return true;
        }
        SharedPreferences prefs = KeyValueStore.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor updated = editor.remove(key);
                if (updated != null) {
                    return updated.commit();
                }
            }
        }
        return false;
    }

    // 不声明受检异常地重新抛出。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
