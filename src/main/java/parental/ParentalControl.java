/*
 * Shared steps of the parent web page's JSON actions (RequestHandler): the Outcome a success or a
 * refusal answers with (the code of a refusal is also its message key), the fruit account result
 * turned into one, the checks whether the family may be edited (not while the policy comes from
 * the cloud) and whether fruit accounts are kept on this TV, the web host the actions read their
 * state from, what a request's subject key names, and the parsers of the request fields: member,
 * revision, bounded numbers, grade and term, and the switch-PIN exemption.
 */
package parental;

import android.content.Context;

import app.bridge.CommandBridge;
import app.melnovan.ActiveUser;
import app.melnovan.InvalidCodeStatus;
import app.melnovan.MemberExemptSelection;
import app.melnovan.Sibling;
import app.melnovan.Outcome;
import app.melnovan.ParentWebAccess;
import app.policy.AccountResult;
import app.policy.AccountStatus;
import app.policy.DataSource;
import app.policy.FamilyMember;
import app.policy.LoadResult;
import app.policy.Loaded;
import app.policy.PolicyStore;
import app.policy.RejectedByError;
import app.policy.SubjectConfigDocument;
import app.policy.SubjectRef;
import app.policy.SwitchProtection;
import app.policy2.FamilyManager;
import app.policy2.UiState;
import app.policy4.PolicyManager;
import app.policy4.SwitchProtectionStore;
import app.status.MemberStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParentalControl {
    /** The application context, set when the web admin starts. */
    public static volatile Context appContext;
    /** When the default PIN was last checked; 0 asks for a new check. */
    public static volatile long defaultPinCheckedAt;

    private ParentalControl() {
    }

    public static Outcome ok(String messageKey) {
        return new Outcome(true, "OK", messageKey, 0L, null, 56);
    }

    public static Outcome fail(String code) {
        return new Outcome(false, code, code, 0L, null, 56);
    }

    /** OK with okKey when the account was updated, else FRUIT_ and the reason it was refused. */
    public static Outcome resultOf(AccountResult result, String okKey) {
        if (result instanceof RejectedByError) {
            return fail("FRUIT_" + ((RejectedByError) result).error.name());
        }
        return ok(okKey);
    }

    public static CommandBridge getWebHost() {
        return ParentWebAccess.getWebHost();
    }

    /** The family is read-only while the policy comes from the cloud. */
    public static boolean isReadOnly() {
        return PolicyManager.dataSource == DataSource.CLOUD;
    }

    public static boolean canEditFamily() {
        return FamilyManager.isReady() && !isReadOnly();
    }

    /** Fruit accounts are kept on this TV only while the policy runs locally. */
    public static boolean isFruitLocal() {
        return PolicyManager.dataSource == DataSource.LOCAL;
    }

    /** The family member the body's userId names, or null. */
    public static FamilyMember findMember(JSONObject body) {
        String userId = body.optString("userId", "");
        return userId.isEmpty() ? null : FamilyManager.findMember(userId);
    }

    /**
     * What a request's subject key names: the active member (no key, or the active member's id),
     * another active member with its stored config, or a refusal (NOT_READY, SUBJECT_NOT_FOUND,
     * SUBJECT_CONFIG_UNAVAILABLE).
     */
    public static MemberStatus resolveSubject(String subjectKey) {
        UiState state = (UiState) FamilyManager.state.getValue();
        if (subjectKey == null || subjectKey.isEmpty() || subjectKey.equals(state.activeUserId)) {
            return new ActiveUser(state.activeUserId != null ? state.activeUserId : "");
        }
        if (!state.ready) return new InvalidCodeStatus("NOT_READY");
        FamilyMember member = FamilyManager.findMember(subjectKey);
        if (member == null || member.status != AccountStatus.ACTIVE) return new InvalidCodeStatus("SUBJECT_NOT_FOUND");
        PolicyStore store = FamilyManager.secondaryStore;
        LoadResult loaded = store == null ? null : store.readSubjectConfig(new SubjectRef(state.familyId, member.userId));
        if (!(loaded instanceof Loaded)) return new InvalidCodeStatus("SUBJECT_CONFIG_UNAVAILABLE");
        return new Sibling(member.userId, (SubjectConfigDocument) ((Loaded) loaded).value);
    }

    /** The body's revision when it is a whole number of 0 or more, else null. */
    public static Long parseRevision(JSONObject body) {
        Object value = body.opt("revision");
        if (!(value instanceof Number)) return null;
        double number = ((Number) value).doubleValue();
        if (number < 0 || number != Math.floor(number)) return null;
        return ((Number) value).longValue();
    }

    /** The field when it is a whole number from min to max, else null. */
    public static Integer parseIntInRange(JSONObject body, String key, int min, int max) {
        Object value = body.opt(key);
        if (!(value instanceof Number)) return null;
        double number = ((Number) value).doubleValue();
        if (number != Math.floor(number) || number < min || number > max) return null;
        return (int) number;
    }

    /** (grade, term) from the body, each absent or JSON null for none; null when they are no valid pair. */
    public static H3.g_2 parseGrade(JSONObject body) {
        Integer grade = body.isNull("grade") ? null : parseIntInRange(body, "grade", Integer.MIN_VALUE, Integer.MAX_VALUE);
        Integer term = body.isNull("term") ? null : parseIntInRange(body, "term", Integer.MIN_VALUE, Integer.MAX_VALUE);
        if ((!body.isNull("grade") && grade == null) || (!body.isNull("term") && term == null)) return null;
        return FamilyManager.isValidGrade(grade, term) ? new H3.g_2(grade, term) : null;
    }

    /**
     * The days (ISO 1 to 7, no repeats) and minutes (0 to 1440, start before end) during which a
     * member switches without a PIN; fields the body leaves out keep the given values. Null when
     * a field is invalid.
     */
    public static MemberExemptSelection parseSwitchPinExemption(JSONObject body, List days, int startMinute, int endMinute) {
        List chosen = days;
        if (body.has("exemptDays")) {
            JSONArray array = body.optJSONArray("exemptDays");
            if (array == null || array.length() > 7) return null;
            chosen = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                Object day = array.opt(i);
                if (!(day instanceof Integer) || (Integer) day < 1 || (Integer) day > 7 || chosen.contains(day)) return null;
                chosen.add(day);
            }
        }
        int start = startMinute;
        int end = endMinute;
        if (body.has("exemptStartMinute")) {
            Integer value = parseIntInRange(body, "exemptStartMinute", 0, 1440);
            if (value == null) return null;
            start = value;
        }
        if (body.has("exemptEndMinute")) {
            Integer value = parseIntInRange(body, "exemptEndMinute", 0, 1440);
            if (value == null) return null;
            end = value;
        }
        return start < end ? new MemberExemptSelection(start, end, chosen) : null;
    }

    /** Saves the switch protection the body gives (required, exempt days and minutes). */
    public static Outcome saveSwitchProtection(JSONObject body) {
        SwitchProtection current = SwitchProtectionStore.config;
        MemberExemptSelection exempt = parseSwitchPinExemption(body, current.exemptDays,
                current.exemptStartMinute, current.exemptEndMinute);
        if (exempt == null) return fail("SWITCH_PROTECTION_INVALID");
        boolean required = body.optBoolean("required", current.required);
        return save(new SwitchProtection(required, exempt.days, exempt.startMinute, exempt.endMinute));
    }

    /** Turns the PIN needed to switch members on or off, keeping the exemptions. */
    public static Outcome setPinRequired(boolean required) {
        SwitchProtection current = SwitchProtectionStore.config;
        return save(new SwitchProtection(required, current.exemptDays, current.exemptStartMinute, current.exemptEndMinute));
    }

    private static Outcome save(SwitchProtection protection) {
        if (SwitchProtectionStore.prefs == null || !SwitchProtectionStore.saveConfig(SwitchProtectionStore.prefs, protection)) {
            return fail("SAVE_FAILED");
        }
        // saveConfig stored the migrated marker with it; the readers go by the one held in memory.
        SwitchProtectionStore.config = protection;
        SwitchProtectionStore.migrated = true;
        SwitchProtectionStore.configState.setValue(protection);
        return ok("SWITCH_PROTECTION_SAVED");
    }
}
