/*
 * Maps one input object to a result through the single entry point a, whose behaviour is fixed by
 * the kind chosen at construction. Kinds 0 to 10 are small formatters, file filters and field
 * getters. Kinds 11 and up take a JSON request body, run a parental-control, PIN, visibility,
 * fruit-account or family-member action, and return an Outcome built by ParentalControl.ok or
 * ParentalControl.fail with a code string. Each action checks readiness, read-only mode or data
 * source first, then checks fields in a fixed order, so the first rule that fails decides the
 * code. Only then does it write through FamilyManager, AccountCache, TvPolicy, LocalPolicy or the
 * visibility and lock stores. Member removal and avatar reset read the shared family UiState once
 * without a lock, then read and check it again inside synchronized(FamilyManager) before saving.
 */
package app.quiz;

import app.melnovan.MemberExemptSelection;
import app.melnovan.Outcome;
import app.melnovan.TransactionAction;
import app.melnovan.VisibilityRequest;
import app.policy.AccountCache;
import app.policy.AccountStatus;
import app.policy.ActiveState;
import app.policy.Allowance;
import app.policy.DataSource;
import app.policy.FamilyMember;
import app.policy.IdValidator;
import app.policy.KeyValueStore;
import app.policy.PasscodeState;
import app.policy.PinStore;
import app.policy.PolicyStore;
import app.policy.PolicyUiState;
import app.policy.TvPolicy;
import app.policy2.AvatarFiles;
import app.policy2.FamilyManager;
import app.policy2.LocalPolicy;
import app.policy2.RoleAliases;
import app.policy2.SessionFunction;
import app.policy2.UiState;
import quiz.SelectorFunction;
import app.policy4.LockStore;
import app.policy4.MemberSwitchMigration;
import app.policy4.PolicyManager;
import app.policy4.SwitchProtectionStore;
import app.policy4.VisibilityStore;
import parental.ParentalControl;
import H3.Failure;
import X3.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import j$.time.DayOfWeek;
import j$.time.format.TextStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One stateless handler class serves many unrelated operations. A caller builds it with a kind
 * value and then calls a; kind is the only per-instance data.
 */
public final class RequestHandler implements W3.c_2 {
    /**
     * Selects the branch of a. Values 0 to 28 each have their own case, and every other value,
     * negative ones included, falls to the default avatar-reset branch.
     */
    public final int kind;

    /**
     * The kind is not range-checked. An unknown value gives no error here and silently selects the
     * default branch of a.
     */
    public RequestHandler(int i) {
        this.kind = i;
    }

    /**
     * Casts obj to the type the chosen branch expects, so the wrong argument type raises
     * ClassCastException. The JSON branches return an Outcome for both success and refusal; they
     * never throw for a bad field value.
     */
    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0: {
                f4.e_2 it = (f4.e_2) obj;
                Intrinsics.e("it", it);
                // Builds the text from elements 1, 2 and 3 of the value returned by it.a(), each
                // followed by its own fixed separator character. Element 0 is never used.
                return "" + ((I3.D_2) it.a()).get(1) + "\u5e74" + ((I3.D_2) it.a()).get(2) + "\u6708" + ((I3.D_2) it.a()).get(3) + "\u65e5";
            }
            case 1: {
                f4.e_2 it2 = (f4.e_2) obj;
                Intrinsics.e("it", it2);
                // Appends one fixed suffix character to element 1 of it.a().
                return ((I3.D_2) it2.a()).get(1) + "\u5ea6";
            }
            case 2: {
                f4.e_2 it3 = (f4.e_2) obj;
                Intrinsics.e("it", it3);
                // Puts a fixed prefix before element 1 of it.a().
                return "\u767e\u5206\u4e4b" + ((I3.D_2) it3.a()).get(1);
            }
            case 3: {
                File it4 = (File) obj;
                Intrinsics.e("it", it4);
                // Matches only regular files whose name ends in ".part". A directory named
                // "x.part" gives false because isFile fails.
                return Boolean.valueOf(it4.isFile() && it4.getName().endsWith(".part"));
            }
            case 4: {
                File it5 = (File) obj;
                Intrinsics.e("it", it5);
                // Same as kind 3, and also accepts a regular file named exactly "media.png".
                return Boolean.valueOf(it5.isFile() && (Intrinsics.a(it5.getName(), "media.png") || it5.getName().endsWith(".part")));
            }
            case 5:
                // Passes the Context straight to D.b_2.a and returns whatever it returns.
                return D.b_2.a((Context) obj);
            case 6: {
                Allowance window = (Allowance) obj;
                Intrinsics.e("window", window);
                Locale locale = Locale.getDefault();
                int i = window.startMinute;
                int i2 = window.endMinute;
                // Each minute count is split into hours and minutes with / 60 and % 60. For
                // example, startMinute 90 and endMinute 1050 give 01:30 and 17:30, zero-padded to
                // two digits and joined by the fixed separator in the format.
                return String.format(locale, "%02d:%02d\u2013%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i / 60), Integer.valueOf(i % 60), Integer.valueOf(i2 / 60), Integer.valueOf(i2 % 60)}, 4));
            }
            case 7: {
                // The Integer is an ISO day number, where DayOfWeek.of maps 1 to Monday and 7 to
                // Sunday and throws for anything outside 1 to 7. It returns the short name in the
                // default locale, for example "Mon" in English.
                String displayName = DayOfWeek.of((Integer) obj).getDisplayName(TextStyle.SHORT, Locale.getDefault());
                Intrinsics.d("getDisplayName(...)", displayName);
                return displayName;
            }
            case 8: {
                String it6 = (String) obj;
                Intrinsics.e("it", it6);
                // The string is checked for null and then ignored; this branch always answers
                // false.
                return Boolean.FALSE;
            }
            case 9: {
                FamilyMember it7 = (FamilyMember) obj;
                Intrinsics.e("it", it7);
                return it7.displayName;
            }
            case 10: {
                FamilyMember it8 = (FamilyMember) obj;
                Intrinsics.e("it", it8);
                return it8.avatarPreset;
            }
            case 11: {
                JSONObject it9 = (JSONObject) obj;
                Intrinsics.e("it", it9);
                // The family must be editable. When it is not, read-only mode is reported ahead of
                // not-ready, so a read-only family that is also not ready reports READ_ONLY.
                if (!ParentalControl.canEditFamily()) {
                    return ParentalControl.fail(ParentalControl.isReadOnly() ? "READ_ONLY" : "FAMILY_NOT_READY");
                }
                // A missing userId and an empty one both become "" and fail the same way.
                String userId = it9.optString("userId", "");
                if (userId.length() == 0) {
                    return ParentalControl.fail("SUBJECT_REQUIRED");
                }
                // This first lookup uses the published uiState without a lock. It only rejects
                // requests early, and the same checks run again under the lock below.
                UiState uiState = (UiState) FamilyManager.state.getValue();
                Iterator it10 = uiState.members.iterator();
                FamilyMember subject = null;
                while (it10.hasNext()) {
                    FamilyMember candidate = (FamilyMember) it10.next();
                    if (Intrinsics.a(candidate.userId, userId) && candidate.status == AccountStatus.ACTIVE) {
                        subject = candidate;
                        break;
                    }
                }
                if (subject == null) {
                    return ParentalControl.fail("SUBJECT_NOT_FOUND");
                }
                // The default member and the member currently in use cannot be removed. For
                // example, asking to remove the active user gives SUBJECT_ACTIVE even when that
                // member exists and is active.
                if (Intrinsics.a(subject.userId, uiState.defaultUserId)) {
                    return ParentalControl.fail("SUBJECT_DEFAULT");
                }
                if (Intrinsics.a(subject.userId, uiState.activeUserId)) {
                    return ParentalControl.fail("SUBJECT_ACTIVE");
                }
                // The application context is only needed later, to find the avatar folder. It is
                // checked before any write so that a missing context changes nothing.
                Context context = ParentalControl.appContext;
                if (context == null) {
                    return ParentalControl.fail("NOT_READY");
                }
                FamilyManager familyManager = FamilyManager.instance;
                String memberId = subject.userId;
                String error = null;
                // Everything from the state re-read to the reload runs while holding the
                // FamilyManager monitor. Another call that syncs on it cannot change the member
                // list between these checks and the save.
                synchronized (familyManager) {
                    Intrinsics.e("userId", memberId);
                    // Reads currentState rather than the uiState snapshot used above, so the
                    // decisions rest on the state current at lock time.
                    UiState value = (UiState) FamilyManager.state.getValue();
                    if (value.ready) {
                        Iterator it11 = value.members.iterator();
                        FamilyMember familyMember = null;
                        while (it11.hasNext()) {
                            FamilyMember candidate = (FamilyMember) it11.next();
                            if (Intrinsics.a(candidate.userId, memberId) && candidate.status == AccountStatus.ACTIVE) {
                                familyMember = candidate;
                                break;
                            }
                        }
                        if (familyMember == null) {
                            error = "SUBJECT_NOT_FOUND";
                        } else if (Intrinsics.a(familyMember.userId, value.defaultUserId)) {
                            error = "SUBJECT_DEFAULT";
                        } else if (Intrinsics.a(familyMember.userId, value.activeUserId)) {
                            error = "SUBJECT_ACTIVE";
                        } else if (value.getActiveMembers().size() <= 1) {
                            error = "SUBJECT_LAST";
                        } else {
                            PolicyStore policyStore = FamilyManager.primaryStore;
                            // The copy clears the avatar image and stamps the time; mask bit 9 (status)
                            // is clear too, so the member is saved as REMOVED.
                            FamilyMember cleared = FamilyMember.copy(familyMember, null, null, null, 0L, null, null, null, null, false, null, 0, 0, System.currentTimeMillis(), 1048047);
                            FamilyMember removed = new FamilyMember(cleared.familyId, cleared.userId, cleared.displayName, cleared.avatarPreset, cleared.avatarImage, cleared.avatarRevision, cleared.role, cleared.source, cleared.cloudUserId, AccountStatus.REMOVED, cleared.sortOrder, cleared.grade, cleared.semester, cleared.switchPinSalt, cleared.switchPinHash, cleared.switchPinRequired, cleared.switchPinExemptDays, cleared.switchPinExemptStartMinute, cleared.switchPinExemptEndMinute, cleared.createdAt, cleared.updatedAt);
                            if (policyStore == null) {
                                error = "FAMILY_NOT_READY";
                            } else if (!policyStore.updateMember(removed)) {
                                error = "SUBJECT_UPDATE_FAILED";
                            } else {
                                // The per-subject config and runtime keys are dropped only when
                                // syncStore is set and both ids pass validation. They are built as
                                // subject.<familyId>.<userId>.config.v1 and .runtime.v1.
                                if (FamilyManager.secondaryStore != null) {
                                    String familyId = value.familyId;
                                    String removedUserId = familyMember.userId;
                                    Intrinsics.e("userId", removedUserId);
                                    // Drop the stored per-subject keys of the removed member.
                                    if (KeyValueStore.ready && IdValidator.isValidId(familyId) && IdValidator.isValidMemberId(removedUserId)) {
                                        PolicyStore.removeKey("subject." + familyId + "." + removedUserId + ".config.v1");
                                        PolicyStore.removeKey("subject." + familyId + "." + removedUserId + ".runtime.v1");
                                    }
                                }
                                // The reload runs after the save and the key removal, so the
                                // published state reflects the removal; no reload happens on any
                                // error path.
                                familyManager.refreshState();
                            }
                        }
                    } else {
                        error = "FAMILY_NOT_READY";
                    }
                }
                if (error != null) {
                    // A save failure is reported to the caller as SUBJECT_DELETE_FAILED; every
                    // other error code passes through unchanged.
                    return ParentalControl.fail(error.equals("SUBJECT_UPDATE_FAILED") ? "SUBJECT_DELETE_FAILED" : error);
                }
                ParentalControl.getWebHost();
                String familyId = subject.familyId;
                String subjectUserId = subject.userId;
                Intrinsics.e("familyId", familyId);
                Intrinsics.e("userId", subjectUserId);
                // Avatar cleanup runs only after the member update succeeded and only for ids that
                // pass validation. It does not affect the result: SUBJECT_DELETED is returned even
                // if no file is removed.
                if (IdValidator.isValidId(familyId) && IdValidator.isValidMemberId(subjectUserId)) {
                    File avatarFamilyDir = new File(AvatarFiles.avatarDir(context), familyId);
                    if (avatarFamilyDir.isDirectory()) {
                        File[] fileArr = avatarFamilyDir.listFiles();
                        if (fileArr != null) {
                            ArrayList<File> arrayList = new ArrayList<>();
                            for (File file : fileArr) {
                                String name = file.getName();
                                Intrinsics.d("getName(...)", name);
                                // Selects files in the family's avatar folder whose names
                                // f4.o_2.m0 matches against the user id followed by a hyphen. For
                                // user u1 that is the text "u1-".
                                if (f4.o_2.m0(name, subjectUserId.concat("-"))) {
                                    arrayList.add(file);
                                }
                            }
                            if (!arrayList.isEmpty()) {
                                // Stops at the first file that cannot be deleted.
                                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                                    if (!arrayList.get(i3).delete()) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // The member's fruit account entry is dropped from AccountCache last, after the
                // family record and files are handled.
                AccountCache.removeAccount(subject.userId);
                return ParentalControl.ok("SUBJECT_DELETED");
            }
            case 12: {
                JSONObject body = (JSONObject) obj;
                Intrinsics.e("it", body);
                Outcome result;
                // All fruit actions need the fruit data to be held locally; otherwise they stop
                // with FRUIT_LOCAL_ONLY before the body is read.
                if (!ParentalControl.isFruitLocal()) {
                    result = ParentalControl.fail("FRUIT_LOCAL_ONLY");
                } else {
                    FamilyMember member = ParentalControl.findMember(body);
                    if (member == null) {
                        result = ParentalControl.fail("FRUIT_MEMBER_NOT_FOUND");
                    } else {
                        String str = member.userId;
                        // A revision that cannot be parsed is reported as a conflict, not as a bad
                        // request. The revision is later handed to AccountCache.update together
                        // with the action.
                        Long revision = ParentalControl.parseRevision(body);
                        if (revision == null) {
                            result = ParentalControl.fail("FRUIT_REVISION_CONFLICT");
                        } else {
                            // The amount is read with bounds 1 and 999 by parseIntInRange; a null
                            // result, whether the field is missing or invalid, becomes
                            // FRUIT_FRUITS_INVALID.
                            Integer fruits = ParentalControl.parseIntInRange(body, "fruits", 1, 999);
                            if (fruits == null) {
                                result = ParentalControl.fail("FRUIT_FRUITS_INVALID");
                            } else {
                                int intValue = fruits.intValue();
                                String optString = body.optString("title", "");
                                String note;
                                // A missing or JSON-null note becomes null. A present note of any
                                // non-string type, such as a number, is refused instead of being
                                // turned into text.
                                if (body.has("note") && !body.isNull("note")) {
                                    Object opt = body.opt("note");
                                    if (!(opt instanceof String)) {
                                        return ParentalControl.fail("FRUIT_NOTE_INVALID");
                                    }
                                    note = body.optString("note", "");
                                } else {
                                    note = null;
                                }
                                boolean optBoolean = body.optBoolean("saveQuickProject", false);
                                Integer quickProjectFruits;
                                // quickProjectDefaultFruits is validated only when
                                // saveQuickProject is true and the field is present and not null.
                                // Otherwise it is ignored and passed on as null.
                                if (optBoolean && body.has("quickProjectDefaultFruits") && !body.isNull("quickProjectDefaultFruits")) {
                                    quickProjectFruits = ParentalControl.parseIntInRange(body, "quickProjectDefaultFruits", 1, 999);
                                    if (quickProjectFruits == null) {
                                        return ParentalControl.fail("FRUIT_FRUITS_INVALID");
                                    }
                                } else {
                                    quickProjectFruits = null;
                                }
                                // An empty requestId is treated as absent. A non-empty one longer
                                // than 120 characters is refused, so lengths 1 to 120 are
                                // accepted.
                                String requestId = body.optString("requestId", "");
                                if (requestId.length() <= 0) {
                                    requestId = null;
                                }
                                if (requestId != null && requestId.length() > 120) {
                                    result = ParentalControl.fail("FRUIT_REQUEST_INVALID");
                                } else {
                                    // The account must already exist at the current time, or
                                    // nothing is written. The final argument 0 of
                                    // TransactionAction is what tells this credit apart from the
                                    // expense in kind 13, which passes 1; resultOf turns the
                                    // update result into the Outcome with FRUIT_CREDITED as its
                                    // success code.
                                    result = AccountCache.getAccount(str) == null ? ParentalControl.fail("FRUIT_ACCOUNT_MISSING") : ParentalControl.resultOf(AccountCache.update(str, revision, new TransactionAction(intValue, optString, note, optBoolean, quickProjectFruits, requestId, 0)), "FRUIT_CREDITED");
                                }
                            }
                        }
                    }
                }
                return result;
            }
            case 13: {
                JSONObject body2 = (JSONObject) obj;
                Intrinsics.e("it", body2);
                Outcome result;
                if (!ParentalControl.isFruitLocal()) {
                    result = ParentalControl.fail("FRUIT_LOCAL_ONLY");
                } else {
                    FamilyMember member = ParentalControl.findMember(body2);
                    if (member == null) {
                        result = ParentalControl.fail("FRUIT_MEMBER_NOT_FOUND");
                    } else {
                        String str2 = member.userId;
                        // Uses the same validation chain as kind 12; only the TransactionAction
                        // variant and the success code differ.
                        Long revision = ParentalControl.parseRevision(body2);
                        if (revision == null) {
                            result = ParentalControl.fail("FRUIT_REVISION_CONFLICT");
                        } else {
                            Integer fruits = ParentalControl.parseIntInRange(body2, "fruits", 1, 999);
                            if (fruits == null) {
                                result = ParentalControl.fail("FRUIT_FRUITS_INVALID");
                            } else {
                                int intValue2 = fruits.intValue();
                                String optString2 = body2.optString("title", "");
                                String note;
                                if (body2.has("note") && !body2.isNull("note")) {
                                    Object opt2 = body2.opt("note");
                                    if (!(opt2 instanceof String)) {
                                        return ParentalControl.fail("FRUIT_NOTE_INVALID");
                                    }
                                    note = body2.optString("note", "");
                                } else {
                                    note = null;
                                }
                                boolean optBoolean3 = body2.optBoolean("saveQuickProject", false);
                                Integer quickProjectFruits;
                                if (optBoolean3 && body2.has("quickProjectDefaultFruits") && !body2.isNull("quickProjectDefaultFruits")) {
                                    quickProjectFruits = ParentalControl.parseIntInRange(body2, "quickProjectDefaultFruits", 1, 999);
                                    if (quickProjectFruits == null) {
                                        return ParentalControl.fail("FRUIT_FRUITS_INVALID");
                                    }
                                } else {
                                    quickProjectFruits = null;
                                }
                                String requestId2 = body2.optString("requestId", "");
                                if (requestId2.length() <= 0) {
                                    requestId2 = null;
                                }
                                if (requestId2 != null && requestId2.length() > 120) {
                                    result = ParentalControl.fail("FRUIT_REQUEST_INVALID");
                                } else {
                                    // The last TransactionAction argument is 1 here, against 0 for
                                    // the credit in kind 12. On success the code is
                                    // FRUIT_EXPENSE_RECORDED.
                                    result = AccountCache.getAccount(str2) == null ? ParentalControl.fail("FRUIT_ACCOUNT_MISSING") : ParentalControl.resultOf(AccountCache.update(str2, revision, new TransactionAction(intValue2, optString2, note, optBoolean3, quickProjectFruits, requestId2, 1)), "FRUIT_EXPENSE_RECORDED");
                                }
                            }
                        }
                    }
                }
                return result;
            }
            case 14: {
                JSONObject body3 = (JSONObject) obj;
                Intrinsics.e("it", body3);
                Outcome result;
                if (!ParentalControl.isFruitLocal()) {
                    result = ParentalControl.fail("FRUIT_LOCAL_ONLY");
                } else {
                    FamilyMember member = ParentalControl.findMember(body3);
                    if (member == null) {
                        result = ParentalControl.fail("FRUIT_MEMBER_NOT_FOUND");
                    } else {
                        Long revision = ParentalControl.parseRevision(body3);
                        if (revision == null) {
                            result = ParentalControl.fail("FRUIT_REVISION_CONFLICT");
                        } else {
                            // Unlike the transaction kinds, no account-existence check is made
                            // here; only a non-empty entryId is required.
                            String entryId = body3.optString("entryId", "");
                            if (entryId.length() == 0) {
                                result = ParentalControl.fail("FRUIT_ENTRY_NOT_FOUND");
                            } else {
                                // SessionFunction takes the id plus a variant number. Here 2 is
                                // used for voiding an expense, 3 in kind 15 and 1 in kind 17.
                                result = ParentalControl.resultOf(AccountCache.update(member.userId, revision, new SessionFunction(entryId, 2)), "FRUIT_EXPENSE_VOIDED");
                            }
                        }
                    }
                }
                return result;
            }
            case 15: {
                JSONObject body4 = (JSONObject) obj;
                Intrinsics.e("it", body4);
                Outcome result;
                if (!ParentalControl.isFruitLocal()) {
                    result = ParentalControl.fail("FRUIT_LOCAL_ONLY");
                } else {
                    FamilyMember member = ParentalControl.findMember(body4);
                    if (member == null) {
                        result = ParentalControl.fail("FRUIT_MEMBER_NOT_FOUND");
                    } else {
                        Long revision = ParentalControl.parseRevision(body4);
                        if (revision == null) {
                            result = ParentalControl.fail("FRUIT_REVISION_CONFLICT");
                        } else {
                            String entryId2 = body4.optString("entryId", "");
                            if (entryId2.length() == 0) {
                                result = ParentalControl.fail("FRUIT_ENTRY_NOT_FOUND");
                            } else {
                                // Same checks as kind 14, but SessionFunction variant 3 is used
                                // and the success code is FRUIT_VOIDED.
                                result = ParentalControl.resultOf(AccountCache.update(member.userId, revision, new SessionFunction(entryId2, 3)), "FRUIT_VOIDED");
                            }
                        }
                    }
                }
                return result;
            }
            case 16: {
                JSONObject body5 = (JSONObject) obj;
                Intrinsics.e("it", body5);
                Outcome result;
                if (!ParentalControl.isFruitLocal()) {
                    result = ParentalControl.fail("FRUIT_LOCAL_ONLY");
                } else {
                    FamilyMember member = ParentalControl.findMember(body5);
                    if (member == null) {
                        result = ParentalControl.fail("FRUIT_MEMBER_NOT_FOUND");
                    } else {
                        Long revision = ParentalControl.parseRevision(body5);
                        if (revision == null) {
                            result = ParentalControl.fail("FRUIT_REVISION_CONFLICT");
                        } else {
                            // The exchange rate in minutes per fruit is read with bounds 1 and 60;
                            // a null result stops the request before any update.
                            Integer rate = ParentalControl.parseIntInRange(body5, "exchangeRateMinutesPerFruit", 1, 60);
                            if (rate == null) {
                                result = ParentalControl.fail("FRUIT_RATE_INVALID");
                            } else {
                                int intValue3 = rate.intValue();
                                // SelectorFunction carries the rate with variant 1, and the update
                                // is applied under the same revision check as the other fruit
                                // writes.
                                result = ParentalControl.resultOf(AccountCache.update(member.userId, revision, new SelectorFunction(intValue3, 1)), "FRUIT_SETTINGS_SAVED");
                            }
                        }
                    }
                }
                return result;
            }
            case 17: {
                JSONObject body6 = (JSONObject) obj;
                Intrinsics.e("it", body6);
                Outcome result;
                if (!ParentalControl.isFruitLocal()) {
                    result = ParentalControl.fail("FRUIT_LOCAL_ONLY");
                } else {
                    FamilyMember member = ParentalControl.findMember(body6);
                    if (member == null) {
                        result = ParentalControl.fail("FRUIT_MEMBER_NOT_FOUND");
                    } else {
                        Long revision = ParentalControl.parseRevision(body6);
                        if (revision == null) {
                            result = ParentalControl.fail("FRUIT_REVISION_CONFLICT");
                        } else {
                            String projectId = body6.optString("projectId", "");
                            if (projectId.length() == 0) {
                                result = ParentalControl.fail("FRUIT_PROJECT_NOT_FOUND");
                            } else {
                                // Deleting a quick project uses SessionFunction variant 1 with the
                                // projectId in place of an entry id.
                                result = ParentalControl.resultOf(AccountCache.update(member.userId, revision, new SessionFunction(projectId, 1)), "FRUIT_PROJECT_DELETED");
                            }
                        }
                    }
                }
                return result;
            }
            case 18: {
                JSONObject it13 = (JSONObject) obj;
                Intrinsics.e("it", it13);
                // The body is ignored; this kind always turns the PIN requirement off.
                return ParentalControl.setPinRequired(false);
            }
            case 19: {
                JSONObject it14 = (JSONObject) obj;
                Intrinsics.e("it", it14);
                // The body is ignored; this kind always turns the PIN requirement on.
                return ParentalControl.setPinRequired(true);
            }
            case 20: {
                JSONObject it15 = (JSONObject) obj;
                Intrinsics.e("it", it15);
                // An absent "required" field is allowed. If present, it must be the JSON boolean
                // true: false, a string "true" or null all give SWITCH_PROTECTION_INVALID.
                if (it15.has("required")) {
                    Object opt3 = it15.opt("required");
                    // The instanceof test maps any non-Boolean value to null, so only Boolean.TRUE
                    // passes the equality check.
                    if (!Intrinsics.a(opt3 instanceof Boolean ? (Boolean) opt3 : null, Boolean.TRUE)) {
                        return ParentalControl.fail("SWITCH_PROTECTION_INVALID");
                    }
                }
                return ParentalControl.saveSwitchProtection(it15);
            }
            case 21: {
                JSONObject it16 = (JSONObject) obj;
                Intrinsics.e("it", it16);
                JSONObject put;
                try {
                    // Builds a new body, so the caller's fields are discarded and switch
                    // protection is always saved with required set to false.
                    put = new JSONObject().put("required", false);
                } catch (JSONException e) {
                    // JSONException is checked, and a cannot declare it; sneakyThrow rethrows it
                    // unchanged, and the throw keyword only satisfies the compiler.
                    throw sneakyThrow(e);
                }
                Intrinsics.d("put(...)", put);
                return ParentalControl.saveSwitchProtection(put);
            }
            case 22: {
                JSONObject it17 = (JSONObject) obj;
                Intrinsics.e("it", it17);
                // Changing the PIN needs the web host state to report the LOCAL data source.
                // Read-only mode (a TV bound to a cloud account) is checked only after that.
                if (ParentalControl.getWebHost().getState().mode != DataSource.LOCAL) {
                    return ParentalControl.fail("LOCAL_ONLY");
                }
                ParentalControl.getWebHost();
                TvPolicy tvPolicy = TvPolicy.INSTANCE;
                if (((PolicyUiState) TvPolicy.INSTANCE.getUiState().getValue()).bound) {
                    return ParentalControl.fail("READ_ONLY");
                }
                // A missing field becomes "", which fails the six-digit test. The new PIN is
                // checked before the old one, so a body with both invalid reports PIN_INVALID.
                String newPin = it17.optString("newPin", "");
                Intrinsics.b(newPin);
                if (!PinStore.isSixDigits(newPin)) {
                    return ParentalControl.fail("PIN_INVALID");
                }
                String oldPin = it17.optString("oldPin", "");
                Intrinsics.b(oldPin);
                if (!PinStore.isSixDigits(oldPin)) {
                    return ParentalControl.fail("OLD_PIN_REQUIRED");
                }
                // Reusing the old PIN is refused before any store is touched, so no failed-attempt
                // accounting or write happens for it.
                if (oldPin.equals(newPin)) {
                    return ParentalControl.fail("PIN_UNCHANGED");
                }
                ParentalControl.getWebHost();
                // The branch is chosen by the ordinal of PolicyManager.dataSource, not by the web
                // host source checked above. Ordinal 0 never changes the PIN, ordinal 1 uses
                // LocalPolicy, ordinal 2 uses LocalPolicy or TvPolicy, and any higher ordinal
                // throws F0.e_2.
                int i4 = PolicyManager.dataSource.ordinal();
                boolean pinChanged;
                // With ordinal 0 the change always fails, and the caller gets WRONG_PIN even when
                // the old PIN is correct.
                if (i4 == 0) {
                    pinChanged = false;
                } else if (i4 == 1) {
                    pinChanged = LocalPolicy.INSTANCE.changePin(oldPin, newPin);
                    if (pinChanged) {
                        tvPolicy.reloadPinAndPublish();
                    }
                } else {
                    // Any ordinal beyond 2 throws F0.e_2(0) instead of returning an Outcome.
                    if (i4 != 2) {
                        throw new F0.e_2(0);
                    }
                    // When the cloud's rules are hosted on the local engine, its PIN store is in use
                    // and this takes the same path as ordinal 1, including the reload notice.
                    if (PolicyManager.hostedRule) {
                        pinChanged = LocalPolicy.INSTANCE.changePin(oldPin, newPin);
                        if (pinChanged) {
                            tvPolicy.reloadPinAndPublish();
                        }
                    } else {
                        // The check and the save happen under the TvPolicy monitor, so a
                        // concurrent PIN check cannot see the old PIN verified and the new one
                        // half written. Saving, resetting failed attempts and persisting happen
                        // only when checkPin returns OK and PinStore accepts the new PIN.
                        synchronized (tvPolicy) {
                            if (tvPolicy.checkPin(oldPin) == PasscodeState.OK && PinStore.isSixDigits(newPin)) {
                                tvPolicy.updatePin(newPin);
                                KeyValueStore.putInt(0, "pin_failed");
                                KeyValueStore.sync();
                                pinChanged = true;
                            } else {
                                pinChanged = false;
                            }
                        }
                    }
                }
                // Only a successful change is marked as waiting to sync to the cloud, so the cloud's
                // older PIN does not replace it; a failed one leaves every store untouched.
                if (pinChanged) {
                    KeyValueStore.putBoolean("pending_password_sync", true);
                }
                if (!pinChanged) {
                    return ParentalControl.fail("WRONG_PIN");
                }
                // The default-PIN check timestamp is cleared only after a successful change; the
                // WRONG_PIN path above returns before reaching it.
                ParentalControl.defaultPinCheckedAt = 0L;
                return ParentalControl.ok("PIN_SAVED");
            }
            case 23: {
                JSONObject it18 = (JSONObject) obj;
                Intrinsics.e("it", it18);
                // Kinds 23 and 24 accept any source except NONE, unlike kinds 22 and 25, which
                // need LOCAL.
                if (ParentalControl.getWebHost().getState().mode == DataSource.NONE) {
                    return ParentalControl.fail("NOT_READY");
                }
                ParentalControl.getWebHost();
                if (((PolicyUiState) TvPolicy.INSTANCE.getUiState().getValue()).bound) {
                    return ParentalControl.fail("READ_ONLY");
                }
                ParentalControl.getWebHost();
                // The default is the current isVisible, so a body without "enabled" writes
                // back the current setting instead of changing it.
                boolean optBoolean4 = it18.optBoolean("enabled", VisibilityStore.isVisible());
                ParentalControl.getWebHost();
                // A false return from setEnabled is reported as SAVE_FAILED; there is no retry.
                return !VisibilityStore.setVisible(optBoolean4) ? ParentalControl.fail("SAVE_FAILED") : ParentalControl.ok("SOURCE_SAVED");
            }
            case 24: {
                JSONObject it19 = (JSONObject) obj;
                Intrinsics.e("it", it19);
                if (ParentalControl.getWebHost().getState().mode == DataSource.NONE) {
                    return ParentalControl.fail("NOT_READY");
                }
                ParentalControl.getWebHost();
                if (((PolicyUiState) TvPolicy.INSTANCE.getUiState().getValue()).bound) {
                    return ParentalControl.fail("READ_ONLY");
                }
                // A missing "visible" field counts as false, so an empty body asks to hide the
                // quiz entry.
                boolean optBoolean5 = it19.optBoolean("visible", false);
                ParentalControl.getWebHost();
                // If the entry already has the requested visibility, success is returned at once
                // and no request is sent.
                if (((QuizUiState) QuizStore.uiState.getValue()).lockEntryVisible == optBoolean5) {
                    return ParentalControl.ok("QUIZ_ENTRY_SAVED");
                }
                VisibilityRequest request = new VisibilityRequest(optBoolean5, null, 2);
                // The change is sent as a VisibilityRequest through h4.z_2.x; a null return is
                // reported as TIMEOUT, anything else as QUIZ_ENTRY_SAVED.
                return h4.z_2.x(M3.i_2.i, request) == null ? ParentalControl.fail("TIMEOUT") : ParentalControl.ok("QUIZ_ENTRY_SAVED");
            }
            case 25: {
                JSONObject it20 = (JSONObject) obj;
                Intrinsics.e("it", it20);
                // The system entry can only be changed with the LOCAL source; any other source,
                // NONE included, reports NOT_READY.
                if (ParentalControl.getWebHost().getState().mode != DataSource.LOCAL) {
                    return ParentalControl.fail("NOT_READY");
                }
                ParentalControl.getWebHost();
                if (((PolicyUiState) TvPolicy.INSTANCE.getUiState().getValue()).bound) {
                    return ParentalControl.fail("READ_ONLY");
                }
                // "visible" is required here, unlike kind 24, which treats a missing field as
                // false.
                if (!it20.has("visible")) {
                    return ParentalControl.fail("BAD_REQUEST");
                }
                boolean optBoolean6 = it20.optBoolean("visible", false);
                ParentalControl.getWebHost();
                SharedPreferences sharedPreferences = LockStore.prefs;
                if (sharedPreferences != null) {
                    Object committed;
                    try {
                        // commit() writes synchronously and returns whether the write reached
                        // storage, so the result below reflects an actual save.
                        committed = Boolean.valueOf(sharedPreferences.edit().putBoolean("visible", optBoolean6).commit());
                    } catch (Throwable th) {
                        // Any exception from the editor is wrapped by r0.c_2.r, so a throwing
                        // write counts as a failed save instead of escaping.
                        committed = r0.c_2.r(th);
                    }
                    // A Failure value or a false commit both fall through to SAVE_FAILED. A
                    // missing prefs object ends the same way.
                    if ((Boolean) (committed instanceof Failure ? Boolean.FALSE : committed)) {
                        // The flow is updated only after the commit succeeds, so observers never
                        // see a value that was not stored.
                        LockStore.visibleFlow.k(null, Boolean.valueOf(optBoolean6));
                        return ParentalControl.ok("SYSTEM_ENTRY_SAVED");
                    }
                }
                return ParentalControl.fail("SAVE_FAILED");
            }
            case 26: {
                JSONObject it21 = (JSONObject) obj;
                Intrinsics.e("it", it21);
                ParentalControl.getWebHost();
                // Ending a session is allowed only when PolicyManager reports the LOCAL source.
                if (PolicyManager.dataSource != DataSource.LOCAL) {
                    return ParentalControl.fail("LOCAL_ONLY");
                }
                // An explicit confirm of true is required; a missing field counts as false.
                if (!it21.optBoolean("confirm", false)) {
                    return ParentalControl.fail("CONFIRM_REQUIRED");
                }
                LocalPolicy localPolicy = LocalPolicy.INSTANCE;
                // endSession is called only while the local session is ACTIVE; any other state
                // returns SESSION_NOT_ACTIVE without a call.
                if (((PolicyUiState) LocalPolicy.uiState.getValue()).sessionState != ActiveState.ACTIVE) {
                    return ParentalControl.fail("SESSION_NOT_ACTIVE");
                }
                localPolicy.endSession();
                return ParentalControl.ok("SESSION_ENDED");
            }
            case 27: {
                JSONObject it22 = (JSONObject) obj;
                Intrinsics.e("it", it22);
                if (!ParentalControl.canEditFamily()) {
                    return ParentalControl.fail(ParentalControl.isReadOnly() ? "READ_ONLY" : "FAMILY_NOT_READY");
                }
                FamilyManager familyManager = FamilyManager.instance;
                // Besides being editable, the family must already be loaded before a member can be
                // added.
                if (!((UiState) FamilyManager.state.getValue()).ready) {
                    return ParentalControl.fail("FAMILY_NOT_READY");
                }
                String optString3 = it22.optString("name", "");
                ParentalControl.getWebHost();
                // A missing avatarPreset falls back to "boy"; a missing name stays "" and is
                // judged later, when addMember fails.
                String optString4 = it22.optString("avatarPreset", "boy");
                // A grade that fails to parse stops the request before any PIN checks run.
                H3.g_2 grade = ParentalControl.parseGrade(it22);
                if (grade == null) {
                    return ParentalControl.fail("SUBJECT_GRADE_INVALID");
                }
                ParentalControl.getWebHost();
                boolean defaultPinRequired;
                // The default PIN requirement comes from SwitchProtectionStore's settings when its
                // migration has run, and from the legacy member-switch guard otherwise.
                if (SwitchProtectionStore.migrated) {
                    ParentalControl.getWebHost();
                    defaultPinRequired = SwitchProtectionStore.config.required;
                } else {
                    ParentalControl.getWebHost();
                    defaultPinRequired = MemberSwitchMigration.legacyGuardActive;
                }
                // The body can only turn the requirement on. With a default of true, sending
                // switchPinRequired false still gives true.
                boolean pinRequired = defaultPinRequired || it22.optBoolean("switchPinRequired", false);
                String switchPin = it22.optString("switchPin", "");
                if (switchPin.length() <= 0) {
                    switchPin = null;
                }
                // A new member always needs a switch PIN, even when pinRequired works out to
                // false.
                if (switchPin == null) {
                    return ParentalControl.fail("SUBJECT_PIN_REQUIRED");
                }
                // The PIN must be exactly six characters, each from '0' to '9'. ':' is the
                // character right after '9', so the test c >= ':' rejects anything above it. For
                // example, "12a456" fails at index 2.
                boolean sixDigits = switchPin.length() == 6;
                if (sixDigits) {
                    for (int i5 = 0; i5 < switchPin.length(); i5++) {
                        char charAt = switchPin.charAt(i5);
                        if ('0' > charAt || charAt >= ':') {
                            sixDigits = false;
                            break;
                        }
                    }
                }
                if (!sixDigits) {
                    return ParentalControl.fail("SUBJECT_PIN_INVALID");
                }
                // The one fixed value "123456" is refused even though it passes the digit test.
                if (switchPin.equals("123456")) {
                    return ParentalControl.fail("SUBJECT_PIN_WEAK");
                }
                // 540 and 900 sit where kind 28 passes the member's stored exemption start and end
                // minutes. By the minute split used in kind 6, they are 09:00 and 15:00.
                MemberExemptSelection parseSwitchPinExemption = ParentalControl.parseSwitchPinExemption(it22, I3.w_2.i, 540, 900);
                if (parseSwitchPinExemption == null) {
                    return ParentalControl.fail("SUBJECT_EXEMPT_INVALID");
                }
                // The two grade values are read from fields i and j of the parsed grade pair. A
                // null result means the member was not added.
                FamilyMember addedMember = familyManager.addMember(optString3, optString4, (Integer) grade.i, (Integer) grade.j, switchPin, pinRequired, parseSwitchPinExemption.days, parseSwitchPinExemption.startMinute, parseSwitchPinExemption.endMinute);
                if (addedMember == null) {
                    String error;
                    // addMember reports no reason, so one is derived afterwards. A name that does
                    // not normalize gives NAME_INVALID, an avatar that RoleAliases cannot resolve
                    // gives AVATAR_INVALID, and anything else gives ADD_FAILED.
                    if (IdValidator.normalizeName(optString3) == null) {
                        error = "SUBJECT_NAME_INVALID";
                    } else {
                        ParentalControl.getWebHost();
                        error = RoleAliases.normalizeRole(optString4) != null ? "SUBJECT_ADD_FAILED" : "SUBJECT_AVATAR_INVALID";
                    }
                    return ParentalControl.fail(error);
                }
                ParentalControl.getWebHost();
                String userId2 = addedMember.userId;
                Intrinsics.e("userId", userId2);
                // The new member's local quiz document is seeded only after a successful add, with
                // null (no previous member) as the second argument.
                QuizStore.seedLocalDocument(userId2, null);
                return ParentalControl.ok("SUBJECT_ADDED");
            }
            case 28: {
                JSONObject it23 = (JSONObject) obj;
                Intrinsics.e("it", it23);
                if (ParentalControl.canEditFamily()) {
                    String userId3 = it23.optString("userId", "");
                    if (userId3.length() == 0) {
                        return ParentalControl.fail("SUBJECT_REQUIRED");
                    }
                    String optString5 = it23.optString("name", "");
                    String optString6 = it23.optString("avatarPreset", "");
                    H3.g_2 grade2 = ParentalControl.parseGrade(it23);
                    if (grade2 == null) {
                        return ParentalControl.fail("SUBJECT_GRADE_INVALID");
                    }
                    Boolean pinRequired;
                    // An absent switchPinRequired is passed as null, unlike a present false. This
                    // lets updateMember tell "not sent" apart from "turn off".
                    if (!it23.has("switchPinRequired")) {
                        pinRequired = null;
                    } else {
                        pinRequired = Boolean.valueOf(it23.optBoolean("switchPinRequired", false));
                    }
                    String switchPin = it23.optString("switchPin", "");
                    // The PIN is optional on update. Empty means no change, and a non-empty value
                    // must be six ASCII digits, checked the same way as in kind 27.
                    String str3 = switchPin.length() > 0 ? switchPin : null;
                    if (str3 != null) {
                        if (str3.length() != 6) {
                            return ParentalControl.fail("SUBJECT_PIN_INVALID");
                        }
                        for (int i6 = 0; i6 < str3.length(); i6++) {
                            char charAt2 = str3.charAt(i6);
                            if ('0' > charAt2 || charAt2 >= ':') {
                                return ParentalControl.fail("SUBJECT_PIN_INVALID");
                            }
                        }
                    }
                    // Intrinsics.a compares here because str3 may be null; a null PIN never
                    // matches.
                    if (Intrinsics.a(str3, "123456")) {
                        return ParentalControl.fail("SUBJECT_PIN_WEAK");
                    }
                    FamilyManager familyManager = FamilyManager.instance;
                    // The member is looked up only after all body fields are validated, and its
                    // stored exemption values serve as the fallback for parsing.
                    FamilyMember member = FamilyManager.findMember(userId3);
                    if (member == null) {
                        return ParentalControl.fail("SUBJECT_NOT_FOUND");
                    }
                    // Unlike kind 27, the fallback exemptions, start minute and end minute come
                    // from the existing member record.
                    MemberExemptSelection parseSwitchPinExemption2 = ParentalControl.parseSwitchPinExemption(it23, member.switchPinExemptDays, member.switchPinExemptStartMinute, member.switchPinExemptEndMinute);
                    if (parseSwitchPinExemption2 == null) {
                        return ParentalControl.fail("SUBJECT_EXEMPT_INVALID");
                    }
                    // updateMember returns an error code string or null, and that code is passed
                    // to fail unchanged.
                    String error = familyManager.updateMember(userId3, optString5, optString6, (Integer) grade2.i, (Integer) grade2.j, str3, pinRequired, parseSwitchPinExemption2.days, parseSwitchPinExemption2.startMinute, parseSwitchPinExemption2.endMinute);
                    return error == null ? ParentalControl.ok("SUBJECT_SAVED") : ParentalControl.fail(error);
                }
                // Reached when the family cannot be edited, with the same READ_ONLY or
                // FAMILY_NOT_READY choice as the other family kinds.
                return ParentalControl.fail(ParentalControl.isReadOnly() ? "READ_ONLY" : "FAMILY_NOT_READY");
            }
            // Handles every kind other than 0 to 28 and bumps the avatar version of one member. It
            // finds members by userId regardless of status, unlike kind 11, which needs ACTIVE.
            default: {
                JSONObject it24 = (JSONObject) obj;
                Intrinsics.e("it", it24);
                if (!ParentalControl.canEditFamily()) {
                    return ParentalControl.fail(ParentalControl.isReadOnly() ? "READ_ONLY" : "FAMILY_NOT_READY");
                }
                String userId = it24.optString("userId", "");
                if (userId.length() == 0) {
                    return ParentalControl.fail("SUBJECT_REQUIRED");
                }
                Context context2 = ParentalControl.appContext;
                // A missing application context returns NOT_READY before the member is looked up.
                if (context2 != null) {
                    Iterator it25 = ((UiState) FamilyManager.state.getValue()).members.iterator();
                    FamilyMember familyMember2 = null;
                    while (it25.hasNext()) {
                        FamilyMember candidate = (FamilyMember) it25.next();
                        // The match is on userId alone, so an inactive member can have its avatar
                        // reset too.
                        if (Intrinsics.a(candidate.userId, userId)) {
                            familyMember2 = candidate;
                            break;
                        }
                    }
                    if (familyMember2 == null) {
                        return ParentalControl.fail("SUBJECT_NOT_FOUND");
                    }
                    ParentalControl.getWebHost();
                    String avatar = familyMember2.avatarImage;
                    // A member with no avatar changes nothing, yet still gets SUBJECT_SAVED.
                    if (avatar != null) {
                        FamilyManager familyManager2 = FamilyManager.instance;
                        String memberId = familyMember2.userId;
                        String error = null;
                        // The save runs under the FamilyManager monitor with a fresh read of
                        // currentState, as in kind 11, so the version bump builds on the latest
                        // saved record.
                        synchronized (familyManager2) {
                            Intrinsics.e("userId", memberId);
                            UiState value2 = (UiState) FamilyManager.state.getValue();
                            if (value2.ready) {
                                Iterator it26 = value2.members.iterator();
                                FamilyMember familyMember3 = null;
                                while (it26.hasNext()) {
                                    FamilyMember candidate = (FamilyMember) it26.next();
                                    if (Intrinsics.a(candidate.userId, memberId)) {
                                        familyMember3 = candidate;
                                        break;
                                    }
                                }
                                if (familyMember3 == null) {
                                    error = "SUBJECT_NOT_FOUND";
                                } else if (familyMember3.avatarImage != null) {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // The saved copy gets avatarVersion plus one and the current
                                    // time. For example, version 3 becomes 4, which gives the
                                    // member's avatar a new version number.
                                    FamilyMember updatedMember = FamilyMember.copy(familyMember3, null, null, null, familyMember3.avatarRevision + 1L, null, null, null, null, false, null, 0, 0, currentTimeMillis, 1048527);
                                    PolicyStore policyStore2 = FamilyManager.primaryStore;
                                    if (policyStore2 == null) {
                                        error = "FAMILY_NOT_READY";
                                    } else if (!policyStore2.updateMember(updatedMember)) {
                                        error = "SUBJECT_UPDATE_FAILED";
                                    } else {
                                        familyManager2.refreshState();
                                    }
                                }
                            } else {
                                error = "FAMILY_NOT_READY";
                            }
                        }
                        // The old avatar file, found by the name read before the lock, is deleted
                        // only when no error came from the save path. A failed save leaves the
                        // file in place.
                        if (error == null) {
                            File avatarFile;
                            try {
                                avatarFile = AvatarFiles.resolveAvatarFile(context2, avatar);
                            } catch (java.io.IOException e) {
                                // A path that cannot be resolved fails the request.
                                throw new java.io.UncheckedIOException(e);
                            }
                            if (avatarFile != null && avatarFile.exists()) {
                                avatarFile.delete();
                            }
                        }
                        if (error != null) {
                            return ParentalControl.fail(error);
                        }
                    }
                    // SUBJECT_SAVED is returned unless the lock block reported an error, and the
                    // delete result is never checked.
                    return ParentalControl.ok("SUBJECT_SAVED");
                }
                return ParentalControl.fail("NOT_READY");
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased, so any
        // Throwable, checked or not, is thrown unchanged. The method never returns normally; its
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
