/*
 * Keeps a family's member list and active-member pointer in step across two PolicyStore instances.
 * The primary store holds the family document and member records. The secondary store holds the
 * active subject record and each member's config and runtime documents. initialize runs the family
 * migration once, then refreshState loads the family, reads or repairs the active subject, checks
 * it against the members, and passes a UiState (or an error UiState) to state.k. Mutating methods
 * check input against the snapshot from state.getValue, write through a store, then call
 * refreshState; the synchronized methods and switchActiveMember all lock the singleton instance.
 */
package app.policy2;

import app.parental.ParentalControl;
import app.family.FamilySupportKt;
import app.policy.AccountStatus;
import app.policy.ActiveSubjectRecord;
import app.policy.ActivationMode;
import app.policy.ControlOwner;
import app.policy.Corrupt2;
import app.policy.Credential;
import app.policy.Failed;
import app.policy.FamilyDocument;
import app.policy.FamilyDocumentError;
import app.policy.FamilyDocumentState;
import app.policy.FamilyIndex;
import app.policy.IdValidator;
import app.policy.KeyComparator;
import app.policy.FamilyMember;
import app.policy.KeyValueStore;
import app.policy.LoadResult;
import app.policy.LoadedDocument;
import app.policy.Loaded;
import app.policy.LocalRuleSets;
import app.policy.LocalRules;
import app.policy.Migrated;
import app.policy.MigrationOutcome;
import app.policy.MigrationSuccess;
import app.policy.Missing;
import app.policy.PolicyStore;
import app.policy.RuntimeSnapshot;
import app.policy.SavedStudyRound;
import app.policy.SubjectConfigDocument;
import app.policy.SubjectRef;
import app.policy.SubjectRuntimeDocument;
import app.policy.SubjectSource;
import app.policy.UnsupportedVersion;
import app.policy.FamilyUnavailable;
import app.policy.FamilyMissing;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k4.H_2;
import k4.t_2;
import app.support.ResultUtils;

/**
 * Family service.
 *
 * Family state reads and member changes are serialized through this object. Member switching,
 * account edits, subject pointer repair and profile creation re-read the primary family store
 * before publishing the active subject taken from the secondary store.
 */
public final class FamilyManager {

    /**
     * Shared singleton; its monitor is the lock taken by every synchronized method and by the
     * explicit block in switchActiveMember.
     */
    public static final FamilyManager instance = new FamilyManager();

    /**
     * Assigned only by initialize, so it is null before that; each user checks for null and bails
     * out with its own result (null, a FAMILY_NOT_READY code, or a FAMILY_UNAVAILABLE state).
     */
    public static PolicyStore primaryStore;
    /**
     * Same lifecycle as primaryStore; holds active subject, config and runtime documents rather
     * than the family document.
     */
    public static PolicyStore secondaryStore;
    /**
     * Set after a successful migration, but also after Corrupt2 and Failed outcomes, so a refused
     * migration is not retried by later initialize calls. It stays false when KeyValueStore setup
     * fails, so that case can be retried.
     */
    public static boolean initialized;

    /**
     * Holds the current UiState; every reader in this class casts getValue to UiState. It starts
     * from a UiState with null and zero fields.
     */
    public static final H_2 state =
        k4.y_2.b(new UiState(null, null, 0, null, null, 0, null, null, 0x1FF));

    public static final t_2 stateFlow = new t_2(state);

    /**
     * initialize assigns this before creating the stores, so writeInitialConfig, which needs
     * secondaryStore, only runs once a value is present.
     */
    public static String sdkVersion = "";

    /**
     * Returns null whenever the snapshot is not ready; saveRecord, getConfig and getRecord use
     * this key, so they do nothing or return null in that case.
     */
    public static SubjectRef getCurrentKey() {
        UiState snapshot = (UiState) state.getValue();
        if (!snapshot.ready) {
            return null;
        }
        return new SubjectRef(snapshot.familyId, snapshot.activeUserId);
    }

    public static boolean isReady() {
        return ((UiState) state.getValue()).ready;
    }

    /**
     * Checks a PIN only against the member as it appears in the current snapshot; an unknown
     * userId fails. The format check runs before any credential is looked at, so malformed input
     * never reaches the hash comparison.
     */
    public static boolean verifyPin(String userId, String pin) {
        FamilyMember user = findMember(userId);
        if (user == null) {
            return false;
        }
        String salt = user.switchPinSalt;
        String hash = user.switchPinHash;
        if (pin.length() != 6) {
            return false;
        }
        for (int i = 0; i < pin.length(); i++) {
            char c = pin.charAt(i);
            // ':' is the character right after '9', so this rejects anything outside '0' to '9';
            // for example "12345a" fails at its last character.
            if ('0' > c || c >= ':') {
                return false;
            }
        }
        // Members without a stored credential still use the default PIN.
        if (salt == null && hash == null) {
            return pin.equals("123456");
        }
        // A member holding only one of salt and hash cannot pass with any PIN.
        if (salt == null || hash == null) {
            return false;
        }
        return FamilySupportKt.verifyPin(10000, pin, salt, hash);
    }

    /**
     * Linear scan of the snapshot's members, first match wins; Objects.equals makes a null userId
     * match a member whose userId is null.
     */
    public static FamilyMember findMember(String userId) {
        for (FamilyMember member : (List<FamilyMember>) ((UiState) state.getValue()).members) {
            if (Objects.equals(member.userId, userId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * After the first completed run, later calls skip migration and only report the snapshot's
     * ready flag. A failed KeyValueStore initialization returns false before anything else
     * changes.
     */
    public synchronized boolean initialize(Context context) {
        if (initialized) {
            return ((UiState) state.getValue()).ready;
        }
        sdkVersion = "2.22.005";
        Context applicationContext = context.getApplicationContext();
        KeyValueStore keyValueStore = KeyValueStore.instance;
        if (!KeyValueStore.ready) {
            Objects.requireNonNull(applicationContext);
            if (!keyValueStore.initialize(applicationContext)) {
                return false;
            }
        }
        // The stores are assigned before migration runs, so they stay set even when migration is
        // refused or fails.
        PolicyStore primary = new PolicyStore();
        PolicyStore secondary = new PolicyStore();
        primaryStore = primary;
        secondaryStore = secondary;
        // The outcome decides the path: Migrated logs and continues, MigrationSuccess continues
        // silently, Corrupt2 becomes FAMILY_CORRUPT, Failed becomes FAMILY_UNAVAILABLE. Only the
        // first two reach refreshState.
        MigrationOutcome migrationResult = FamilySupportKt.runFamilyMigration(
            primary,
            secondary,
            ParentalControl.buildSourceState(),
            System.currentTimeMillis()
        );
        if (migrationResult instanceof Migrated) {
            Log.i("FamilyHub", "family cache migrated");
        } else if (!(migrationResult instanceof MigrationSuccess)) {
            if (migrationResult instanceof Corrupt2) {
                Log.w("FamilyHub", "family migration refused: ".concat(((Corrupt2) migrationResult).reason));
                state.k(
                    null,
                    new UiState(null, null, 0, null, null, 0, null, "FAMILY_CORRUPT", 0xFF)
                );
                initialized = true;
                return false;
            }
            if (!(migrationResult instanceof Failed)) {
                // Any other outcome type throws here, before initialized is set.
                throw new F0.e_2(0);
            }
            Log.w("FamilyHub", "family migration failed: ".concat(((Failed) migrationResult).reason));
            state.k(
                null,
                new UiState(null, null, 0, null, null, 0, null, "FAMILY_UNAVAILABLE", 0xFF)
            );
            initialized = true;
            return false;
        }
        initialized = true;
        // The return value is whatever ready flag the refreshed snapshot carries, so a completed
        // migration can still yield false.
        refreshState();
        return ((UiState) state.getValue()).ready;
    }

    /**
     * Rebuilds the whole snapshot from both stores. Each failure passes an error-coded UiState to
     * state.k and returns early, so at most one UiState is handed over per call.
     */
    public synchronized void refreshState() {
        PolicyStore primary = primaryStore;
        PolicyStore secondary = secondaryStore;
        if (primary == null || secondary == null) {
            state.k(
                null,
                new UiState(null, null, 0, null, null, 0, null, "FAMILY_UNAVAILABLE", 0xFF)
            );
            return;
        }

        FamilyDocumentState familyState = primary.loadFamilyState();
        if (familyState instanceof FamilyDocumentError) {
            state.k(
                null,
                new UiState(null, null, 0, null, null, 0, null, "FAMILY_CORRUPT", 0xFF)
            );
            return;
        }
        if (familyState instanceof UnsupportedVersion) {
            state.k(
                null,
                new UiState(null, null, 0, null, null, 0, null, "FAMILY_UNSUPPORTED", 0xFF)
            );
            return;
        }
        // A missing family and an unavailable store both map to the same FAMILY_UNAVAILABLE code.
        if (familyState.equals(FamilyUnavailable.INSTANCE) || familyState.equals(FamilyMissing.INSTANCE)) {
            state.k(
                null,
                new UiState(null, null, 0, null, null, 0, null, "FAMILY_UNAVAILABLE", 0xFF)
            );
            return;
        }
        // A family state type not handled above throws instead of falling through.
        if (!(familyState instanceof LoadedDocument)) {
            throw new F0.e_2(0);
        }

        LoadedDocument loadedFamily = (LoadedDocument) familyState;
        FamilyIndex index = loadedFamily.index;
        FamilyDocument family = loadedFamily.document;
        // An index without a default user yields "", and that value is carried into both the ready
        // state and every error state below.
        String defaultUserId = index.defaultUserId != null ? index.defaultUserId : "";
        // A Loaded record is used as is. Missing triggers repairSubjectPointer, which may write a
        // new record. Any other result is reported as SUBJECT_POINTER_CORRUPT without writing
        // anything.
        LoadResult subjectResult = secondary.readActiveSubject();
        ActiveSubjectRecord active;
        if (subjectResult instanceof Loaded) {
            active = (ActiveSubjectRecord) ((Loaded) subjectResult).value;
        } else if (subjectResult instanceof Missing) {
            active = repairSubjectPointer(loadedFamily);
            if (active == null) {
                publishErrorState(loadedFamily, defaultUserId, "SUBJECT_POINTER_UNREPAIRABLE");
                return;
            }
        } else {
            publishErrorState(loadedFamily, defaultUserId, "SUBJECT_POINTER_CORRUPT");
            return;
        }

        // The pointer must name this family and an ACTIVE member; otherwise the error is published
        // and the stored record is left unchanged. For example, a pointer to a member whose status
        // is no longer ACTIVE gives SUBJECT_POINTER_INVALID.
        if (!Objects.equals(active.familyId, family.family.familyId)) {
            publishErrorState(loadedFamily, defaultUserId, "SUBJECT_POINTER_INVALID");
            return;
        }
        boolean memberActive = false;
        for (FamilyMember member : (List<FamilyMember>) family.members) {
            if (Objects.equals(member.userId, active.userId) && member.status == AccountStatus.ACTIVE) {
                memberActive = true;
                break;
            }
        }
        if (!memberActive) {
            publishErrorState(loadedFamily, defaultUserId, "SUBJECT_POINTER_INVALID");
            return;
        }

        // The family's identity, revision and members come from the primary store, while
        // activeUserId and epoch come from the secondary record.
        UiState nextState = new UiState(
            family.family.familyId,
            family.family.displayName,
            family.revision,
            defaultUserId,
            active.userId,
            active.epoch,
            family.members,
            null,
            0x100
        );
        state.k(null, nextState);
        UiState unused = (UiState) state.getValue();
    }

    /**
     * Called from refreshState when no active subject record exists. It prefers the index's
     * default user if that user is an ACTIVE member, otherwise the first ACTIVE member in
     * KeyComparator(0) order. It returns null when the secondary store is absent or no member is
     * ACTIVE; otherwise it returns whatever createSubject returns.
     */
    public static ActiveSubjectRecord repairSubjectPointer(LoadedDocument loadedFamily) {
        PolicyStore secondary = secondaryStore;
        if (secondary == null) {
            return null;
        }

        FamilyDocument family = loadedFamily.document;
        String defaultUserId = loadedFamily.index.defaultUserId;
        // A null default, or a default whose member is absent or not ACTIVE, falls through to the
        // scan below.
        boolean defaultUsable = defaultUserId != null && ((List<FamilyMember>) family.members).stream().anyMatch(member ->
            Objects.equals(member.userId, defaultUserId) && member.status == AccountStatus.ACTIVE
        );
        String repairUserId;
        if (defaultUsable) {
            repairUserId = defaultUserId;
        } else {
            // Fall back to the first active member in comparator order.
            List<FamilyMember> activeMembers = new ArrayList<>();
            for (FamilyMember member : (List<FamilyMember>) family.members) {
                if (member.status == AccountStatus.ACTIVE) {
                    activeMembers.add(member);
                }
            }
            FamilyMember firstActive = (FamilyMember) I3.p_2.H0(
                I3.p_2.Z0(activeMembers, new KeyComparator(0))
            );
            if (firstActive == null) {
                return null;
            }
            repairUserId = firstActive.userId;
        }
        // The chosen member is written as the new pointer with the current time.
        return secondary.createSubject(
            new SubjectRef(family.family.familyId, repairUserId),
            System.currentTimeMillis()
        );
    }

    /**
     * Keeps the family identity and member list in the error state but clears activeUserId and
     * epoch, then returns the value read back from state.
     */
    public static UiState publishErrorState(
        LoadedDocument loadedFamily,
        String defaultUserId,
        String error
    ) {
        FamilyDocument family = loadedFamily.document;
        UiState errorState = new UiState(
            family.family.familyId,
            family.family.displayName,
            family.revision,
            defaultUserId,
            null,
            0,
            family.members,
            error,
            0x61
        );
        state.k(null, errorState);
        return (UiState) state.getValue();
    }

    /**
     * The next revision is derived from the stored runtime document: stored revision 4 gives 5,
     * and a Missing document gives 1. Nothing is written unless the current document was either
     * loaded or reported Missing.
     */
    public synchronized void saveRecord(RuntimeSnapshot runtime, SavedStudyRound savedRound) {
        PolicyStore store = secondaryStore;
        if (store == null) {
            return;
        }
        SubjectRef key = getCurrentKey();
        if (key == null) {
            return;
        }
        LoadResult current = store.readSubjectRuntime(key);
        SubjectRuntimeDocument existing;
        if (current instanceof Loaded) {
            existing = (SubjectRuntimeDocument) ((Loaded) current).value;
        } else if (current instanceof Missing) {
            existing = null;
        } else {
            return;
        }
        SubjectRuntimeDocument next = new SubjectRuntimeDocument(
            key.familyId,
            key.userId,
            1L + (existing != null ? existing.revision : 0L),
            runtime,
            savedRound,
            System.currentTimeMillis()
        );
        store.saveSubjectRuntime(next);
    }

    /**
     * Returns null when the store or key is absent, or when the read result is anything other than
     * Loaded.
     */
    public synchronized SubjectConfigDocument getConfig() {
        PolicyStore store = secondaryStore;
        if (store == null) {
            return null;
        }
        SubjectRef key = getCurrentKey();
        if (key == null) {
            return null;
        }
        LoadResult result = store.readSubjectConfig(key);
        return result instanceof Loaded ? (SubjectConfigDocument) ((Loaded) result).value : null;
    }

    /**
     * Same rules as getConfig, applied to the runtime document.
     */
    public synchronized SubjectRuntimeDocument getRecord() {
        PolicyStore store = secondaryStore;
        if (store == null) {
            return null;
        }
        SubjectRef key = getCurrentKey();
        if (key == null) {
            return null;
        }
        LoadResult result = store.readSubjectRuntime(key);
        return result instanceof Loaded ? (SubjectRuntimeDocument) ((Loaded) result).value : null;
    }

    /**
     * Validates every input first and returns null on the first failure. Only then does it write
     * the member to the primary store, refresh, and write an initial config. It returns the member
     * as found in the refreshed snapshot.
     */
    public synchronized FamilyMember addMember(
        String displayName,
        String avatar,
        Integer grade,
        Integer term,
        String pin,
        boolean pinRequired,
        List exemptDays,
        int startDay,
        int endDay
    ) {
        UiState snapshot = (UiState) state.getValue();
        if (!snapshot.ready) {
            return null;
        }
        if (IdValidator.normalizeName(displayName) == null) {
            return null;
        }
        String validAvatar = RoleAliases.normalizeRole(avatar);
        if (validAvatar == null) {
            return null;
        }
        if (!isValidGrade(grade, term)) {
            return null;
        }
        if (!ResultUtils.isValidMinuteRange(startDay, endDay)) {
            return null;
        }
        // A null result from normalizeDays rejects the whole request.
        List validDays = ResultUtils.normalizeDays(exemptDays);
        if (validDays == null) {
            return null;
        }
        // When f4.h_2.C0 reports true for the pin, the member is created without a PIN credential.
        if (f4.h_2.C0(pin)) {
            pin = null;
        }
        if (pin != null && (pin.length() != 6 || pin.chars().anyMatch(c -> c < '0' || c > '9'))) {
            return null;
        }
        // A required PIN cannot be missing or the default; for example pinRequired true with
        // "123456" returns null.
        if (pinRequired && (pin == null || pin.equals("123456"))) {
            return null;
        }
        // A PIN is stored only as the salt and hash from createPinHash; a null credential rejects
        // the request.
        Credential credential = pin != null ? FamilySupportKt.createPinHash(pin) : null;
        if (pin != null && credential == null) {
            return null;
        }

        PolicyStore store = primaryStore;
        if (store == null) {
            return null;
        }
        // Exempt days are stored only when a PIN is required; otherwise I3.w_2.i is passed in
        // their place.
        FamilyMember user = store.addFamilyMember(
            displayName,
            System.currentTimeMillis(),
            validAvatar,
            grade,
            term,
            credential != null ? credential.salt : null,
            credential != null ? credential.hash : null,
            pinRequired,
            !pinRequired ? I3.w_2.i : validDays,
            startDay,
            endDay
        );
        if (user == null) {
            return null;
        }

        // The returned member is looked up again after the refresh, so callers get the record as
        // the new snapshot holds it. If it is not found there, null is returned and no config is
        // written.
        refreshState();
        FamilyMember refreshed = null;
        for (FamilyMember member : (List<FamilyMember>) ((UiState) state.getValue()).members) {
            if (Objects.equals(member.userId, user.userId)) {
                refreshed = member;
                break;
            }
        }
        if (refreshed == null) {
            return null;
        }
        // Uses the family id captured before the add.
        writeInitialConfig(snapshot.familyId, refreshed.userId);
        return refreshed;
    }

    /**
     * Sets a member's access device id. The target may have any status, but must exist in the
     * current snapshot, and the id must pass IdValidator.isValidId. Every failure returns
     * silently.
     */
    public synchronized void setAccessDevice(String targetId, String accessDeviceId) {
        UiState snapshot = (UiState) state.getValue();
        if (!snapshot.ready) {
            return;
        }
        FamilyMember current = null;
        for (FamilyMember member : (List<FamilyMember>) snapshot.members) {
            if (Objects.equals(member.userId, targetId)) {
                current = member;
                break;
            }
        }
        if (current == null) {
            return;
        }
        if (!IdValidator.isValidId(accessDeviceId)) {
            return;
        }
        long currentTimeMs = System.currentTimeMillis();
        // The copy takes the new device id, increments the member's avatarRevision, and stamps the
        // current time.
        FamilyMember edited = FamilyMember.copy(
            current,
            null,
            null,
            accessDeviceId,
            current.avatarRevision + 1L,
            null,
            null,
            null,
            null,
            false,
            null,
            0,
            0,
            currentTimeMs,
            0xFFFCF
        );
        PolicyStore store = primaryStore;
        if (store == null) {
            return;
        }
        if (!store.updateMember(edited)) {
            return;
        }
        refreshState();
    }

    /**
     * Returns null on success, or an error code naming the first check that failed. The checks run
     * in parameter order, and nothing is written until all of them pass.
     */
    public synchronized String updateMember(
        String targetId,
        String displayName,
        String avatar,
        Integer grade,
        Integer term,
        String pin,
        Boolean pinRequired,
        List exemptDays,
        Integer startDay,
        Integer endDay
    ) {
        UiState snapshot = (UiState) state.getValue();
        if (!snapshot.ready) {
            return "FAMILY_NOT_READY";
        }
        FamilyMember current = null;
        for (FamilyMember member : (List<FamilyMember>) snapshot.members) {
            if (Objects.equals(member.userId, targetId)) {
                current = member;
                break;
            }
        }
        FamilyMember user = current;
        if (current == null) {
            return "SUBJECT_NOT_FOUND";
        }
        String nextName = IdValidator.normalizeName(displayName);
        if (nextName == null) {
            return "SUBJECT_NAME_INVALID";
        }
        String nextAvatar = RoleAliases.normalizeRole(avatar);
        if (nextAvatar == null) {
            return "SUBJECT_AVATAR_INVALID";
        }
        if (!isValidGrade(grade, term)) {
            return "SUBJECT_GRADE_INVALID";
        }

        // A null pin, or one for which f4.h_2.C0 reports true, leaves the stored salt and hash
        // unchanged.
        if (pin == null || f4.h_2.C0(pin)) {
            pin = null;
        }
        if (pin != null && (pin.length() != 6 || pin.chars().anyMatch(c -> c < '0' || c > '9'))) {
            return "SUBJECT_PIN_INVALID";
        }
        // The default PIN is rejected as weak even when no PIN is required.
        if (Objects.equals(pin, "123456")) {
            return "SUBJECT_PIN_WEAK";
        }
        Credential credential = pin != null ? FamilySupportKt.createPinHash(pin) : null;
        if (pin != null && credential == null) {
            return "SUBJECT_PIN_INVALID";
        }

        // A null pinRequired keeps the member's current setting. Turning the requirement on needs
        // a new PIN in the same call: pinRequired true on a member without it and no pin gives
        // SUBJECT_PIN_REQUIRED.
        boolean nextPinRequired = pinRequired != null ? pinRequired : user.switchPinRequired;
        if (nextPinRequired && !user.switchPinRequired && pin == null) {
            return "SUBJECT_PIN_REQUIRED";
        }
        List container;
        if (exemptDays != null) {
            // Exempt days are weekdays 1..7; duplicates are dropped.
            for (Object day : exemptDays) {
                int dayValue = ((Number) day).intValue();
                if (1 > dayValue || dayValue >= 8) {
                    return "SUBJECT_EXEMPT_INVALID";
                }
            }
            container = I3.p_2.Y0(I3.p_2.B0(exemptDays));
        } else {
            container = user.switchPinExemptDays;
        }

        // Omitted bounds fall back to the stored values before the check, so a single new bound is
        // validated against the other stored one. For example, start 1320 with end 420 fails
        // because the range cannot wrap past midnight.
        int nextStartDay = startDay != null ? startDay : user.switchPinExemptStartMinute;
        int nextEndDay = endDay != null ? endDay : user.switchPinExemptEndMinute;
        // Start and end are minutes of the day; the end must come after the start.
        if (nextStartDay < 0 || nextStartDay >= 1440 || nextEndDay < 1 || nextEndDay >= 1441
            || nextStartDay >= nextEndDay) {
            return "SUBJECT_EXEMPT_INVALID";
        }

        PolicyStore store = primaryStore;
        if (store == null) {
            return "FAMILY_NOT_READY";
        }
        // When no new PIN is given, the stored salt and hash are kept. When no PIN is required,
        // the exempt days are replaced by I3.w_2.i.
        FamilyMember edited = FamilyMember.copy(
            user,
            nextName,
            nextAvatar,
            null,
            0,
            grade,
            term,
            pin != null ? credential.salt : user.switchPinSalt,
            pin != null ? credential.hash : user.switchPinHash,
            nextPinRequired,
            !nextPinRequired ? I3.w_2.i : container,
            nextStartDay,
            nextEndDay,
            System.currentTimeMillis(),
            0x807F3
        );
        // The snapshot is refreshed only after the store accepts the update.
        if (!store.updateMember(edited)) {
            return "SUBJECT_UPDATE_FAILED";
        }
        refreshState();
        return null;
    }

    /**
     * The timestamp is taken before waiting for the lock. Only an ACTIVE member can become the
     * active subject. Success is confirmed only if the refreshed snapshot's activeUserId matches
     * the record just written; a refresh that ends in an error state, with a null activeUserId,
     * reports FAILED.
     */
    public static LoadState switchActiveMember(String targetId) {
        long occurredAtMs = System.currentTimeMillis();
        synchronized (instance) {
            UiState snapshot = (UiState) state.getValue();
            if (!snapshot.ready) {
                return LoadState.NOT_READY;
            }

            FamilyMember current = null;
            for (FamilyMember member : (List<FamilyMember>) snapshot.members) {
                if (Objects.equals(member.userId, targetId)
                    && member.status == AccountStatus.ACTIVE) {
                    current = member;
                    break;
                }
            }
            if (current == null) {
                return LoadState.UNKNOWN_MEMBER;
            }

            PolicyStore store = secondaryStore;
            if (store == null) {
                return LoadState.NOT_READY;
            }

            ActiveSubjectRecord activeMember = store.createSubject(
                new SubjectRef(snapshot.familyId, current.userId),
                occurredAtMs
            );
            if (activeMember == null) {
                return LoadState.FAILED;
            }
            instance.refreshState();
            return Objects.equals(activeMember.userId, ((UiState) state.getValue()).activeUserId)
                ? LoadState.OK
                : LoadState.FAILED;
        }
    }

    /**
     * Builds the first config for a new member from LocalRules.defaultRules, with LOCAL ownership,
     * LOCAL_WEB source, MANUAL activation and the current sdkVersion. A failed save is only
     * logged, and the caller is not told.
     */
    public static void writeInitialConfig(String familyId, String userId) {
        PolicyStore store = secondaryStore;
        if (store == null) {
            return;
        }
        String bundledVersion = sdkVersion;
        long currentTimeMs = System.currentTimeMillis();
        LocalRuleSets ruleSets = LocalRuleSets.fromRules(LocalRules.defaultRules);
        ControlOwner controlOwner = ControlOwner.LOCAL;
        SubjectSource source = SubjectSource.LOCAL_WEB;
        ActivationMode midnight = ActivationMode.MANUAL;

        SubjectConfigDocument config = new SubjectConfigDocument(1, familyId, userId, controlOwner, source, 1L, midnight, ruleSets, bundledVersion, currentTimeMs);
        if (!store.saveSubjectConfig(config)) {
            Log.w("FamilyHub", "initial config write failed for the new member");
        }
    }

    /**
     * A null grade with a null term passes, and a term without a grade fails. A grade must pass
     * the c4.g_2 check built from 1, 9, 1, and a term the one built from 1, 2, 1.
     */
    public static boolean isValidGrade(Integer grade, Integer term) {
        if (grade != null && !new c4.g_2(1, 9, 1).a(grade)) {
            return false;
        }
        // A term is only accepted together with a grade.
        return term == null || grade != null && new c4.g_2(1, 2, 1).a(term);
    }
}
