/*
 * Bundles several one-argument callbacks into one class. The int kind chosen at construction picks
 * the switch branch, and argument is the one string every branch reads. Kinds 1 to 3 take a
 * FruitAccountSnapshot and return either an OkAccount wrapping a rebuilt snapshot or a
 * RejectedByError naming a FruitFailureReason; the input snapshot is never modified. Kind 0 tests
 * ids against the shared LocalPolicy.pendingUsage map, kind 4 gates a draw call on the shared
 * ExemptIdsState set, and the rest hand argument to a semantics receiver. The caller must pass the
 * type the chosen kind casts to, or a ClassCastException follows.
 */
package app.policy2;

import H3.Unit;
import I3.p_2;
import I3.q_2;
import W3.Function1;
import X3.Intrinsics;
import app.backdrop.ExemptIdsState;
import text.regex.o_2;
import app.policy.FruitAccountSnapshot;
import app.policy.FruitEntry;
import app.policy.FruitEntryKind;
import app.policy.FruitEntryStatus;
import app.policy.FruitFailureReason;
import app.policy.FruitQuickProject;
import app.policy.OkAccount;
import app.policy.RejectedByError;
import z0.ContentDrawScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Instances are immutable: both fields are final and are set only by the constructor.
 */
public final class SessionFunction implements Function1 {
    /**
     * Selects the branch: values 0 to 11 have their own case, and any other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * An id to compare in kind 0, a project id in kind 1, an entry id in kinds 2 and 3, a key into
     * the exempt set in kind 4, and the value given to the semantics receiver in all other kinds.
     */
    public final String argument;

    public SessionFunction(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.e("id", str);
                // True when the id is the captured one or is already a key in
                // LocalPolicy.pendingUsage. For example, with argument "a", both "a" and any
                // pending id pass.
                return (Boolean) Boolean.valueOf(str.equals(this.argument) || LocalPolicy.pendingUsage.containsKey(str));
            case 1:
                FruitAccountSnapshot fruitAccountSnapshot = (FruitAccountSnapshot) obj;
                Intrinsics.e("account", fruitAccountSnapshot);
                // Read once, so the rebuilt snapshot carries a single timestamp for this change.
                long currentTimeMillis = System.currentTimeMillis();
                String str2 = this.argument;
                Intrinsics.e("projectId", str2);
                List list = fruitAccountSnapshot.quickProjects;
                // only rebuild the list when a project with this id exists
                if (list == null || !list.isEmpty()) {
                    Iterator projects = list.iterator();
                    while (projects.hasNext()) {
                        // The filtered copy is built only after a match is found, so a missing id
                        // reaches PROJECT_NOT_FOUND without allocating a list.
                        if (((FruitQuickProject) projects.next()).id.equals(str2)) {
                            ArrayList arrayList = new ArrayList();
                            for (Object obj2 : list) {
                                // Every project with the id is dropped, not just the first: ids
                                // [a, b, a] with argument a give [b].
                                if (!((FruitQuickProject) obj2).id.equals(str2)) {
                                    arrayList.add(obj2);
                                }
                            }
                            return new OkAccount(FruitAccountSnapshot.copy(fruitAccountSnapshot, 0, 0, currentTimeMillis, null, arrayList, null, 87));
                        }
                    }
                }
                return new RejectedByError(FruitFailureReason.PROJECT_NOT_FOUND);
            case 2:
                FruitAccountSnapshot fruitAccountSnapshot2 = (FruitAccountSnapshot) obj;
                Intrinsics.e("account", fruitAccountSnapshot2);
                long currentTimeMillis2 = System.currentTimeMillis();
                String str3 = this.argument;
                Intrinsics.e("entryId", str3);
                List list2 = fruitAccountSnapshot2.entries;
                Iterator it = list2.iterator();
                // Linear search for the first entry whose id equals argument. obj is reused as the
                // cursor and ends as null when nothing matches.
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (Intrinsics.a(((FruitEntry) obj).id, str3)) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                FruitEntry fruitEntry = (FruitEntry) obj;
                if (fruitEntry == null) {
                    return new RejectedByError(FruitFailureReason.ENTRY_NOT_FOUND);
                }
                FruitEntryKind fruitEntryKind = fruitEntry.kind;
                FruitEntryKind fruitEntryKind2 = FruitEntryKind.EXCHANGE;
                FruitFailureReason fruitFailureReason = FruitFailureReason.VOID_NOT_ALLOWED;
                // Only an EXCHANGE entry with no sessionId may be voided here; any other entry is
                // VOID_NOT_ALLOWED.
                if (fruitEntryKind != fruitEntryKind2 || fruitEntry.sessionId != null) {
                    return new RejectedByError(fruitFailureReason);
                }
                // Voiding an entry that is already VOID succeeds with the untouched snapshot, so
                // repeating the call never refunds twice.
                if (fruitEntry.status == FruitEntryStatus.VOID) {
                    return new OkAccount(fruitAccountSnapshot2);
                }
                // Apart from VOID, only a COMMITTED entry with a negative amount qualifies; a zero
                // or positive amount is rejected.
                if (fruitEntry.status != FruitEntryStatus.COMMITTED || fruitEntry.fruitHundredths >= 0) {
                    return new RejectedByError(fruitFailureReason);
                }
                ArrayList arrayList2 = new ArrayList(q_2.t0(list2, 10));
                for (Object obj3 : list2) {
                    FruitEntry entry = (FruitEntry) obj3;
                    // Every entry with the matching id gets a VOID copy; all other entries keep
                    // their order and identity.
                    if (Intrinsics.a(entry.id, str3)) {
                        entry = FruitEntry.withStatus(entry, FruitEntryStatus.VOID);
                    }
                    arrayList2.add(entry);
                }
                // refunded balance is capped at 99999900 hundredths
                return new OkAccount(FruitAccountSnapshot.copy(fruitAccountSnapshot2, Math.min(fruitAccountSnapshot2.availableFruitHundredths - fruitEntry.fruitHundredths, 99999900L), 0, currentTimeMillis2, arrayList2, null, null, 102));
            case 3:
                FruitAccountSnapshot adjustCommittedCredit = (FruitAccountSnapshot) obj;
                Intrinsics.e("account", adjustCommittedCredit);
                long currentTimeMillis3 = System.currentTimeMillis();
                // A fresh random UUID with the "fe_" prefix names the ADJUST entry, so each
                // successful call creates a distinct entry.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.d("toString(...)", uuid);
                String str4 = "fe_" + o_2.k0(uuid, "-", "");
                // The balance is read before any check, but it is compared and written only at the
                // end.
                long j = adjustCommittedCredit.availableFruitHundredths;
                String str5 = this.argument;
                Intrinsics.e("entryId", str5);
                Intrinsics.e("adjustmentId", str4);
                List list3 = adjustCommittedCredit.entries;
                Iterator it2 = list3.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        obj = it2.next();
                        if (Intrinsics.a(((FruitEntry) obj).id, str5)) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                FruitEntry fruitEntry2 = (FruitEntry) obj;
                if (fruitEntry2 == null) {
                    return new RejectedByError(FruitFailureReason.ENTRY_NOT_FOUND);
                }
                FruitEntryKind fruitEntryKind3 = fruitEntry2.kind;
                FruitEntryKind fruitEntryKind4 = FruitEntryKind.CREDIT;
                FruitFailureReason fruitFailureReason2 = FruitFailureReason.ENTRY_NOT_CREDIT;
                // Only a CREDIT entry in COMMITTED status can be reversed; both failures report
                // ENTRY_NOT_CREDIT.
                if (fruitEntryKind3 != fruitEntryKind4) {
                    return new RejectedByError(fruitFailureReason2);
                }
                FruitEntryStatus fruitEntryStatus = fruitEntry2.status;
                FruitEntryStatus fruitEntryStatus2 = FruitEntryStatus.COMMITTED;
                if (fruitEntryStatus != fruitEntryStatus2) {
                    return new RejectedByError(fruitFailureReason2);
                }
                // An ADJUST entry whose sourceEntryId equals argument means this credit was
                // already reversed. A second call therefore returns ENTRY_ALREADY_VOIDED instead
                // of charging again.
                if (!list3.isEmpty()) {
                    Iterator it3 = list3.iterator();
                    while (it3.hasNext()) {
                        FruitEntry fruitEntry3 = (FruitEntry) it3.next();
                        if (fruitEntry3.kind == FruitEntryKind.ADJUST && Intrinsics.a(fruitEntry3.sourceEntryId, str5)) {
                            return new RejectedByError(FruitFailureReason.ENTRY_ALREADY_VOIDED);
                        }
                    }
                }
                long j2 = fruitEntry2.fruitHundredths;
                // A non-positive credit gives ENTRY_NOT_CREDIT, and a balance below the credit
                // gives VOID_NOT_ALLOWED, so the balance never goes negative. Otherwise, for
                // example, available 1000 and credit 300 give balance 700 plus an ADJUST entry of
                // -300. That entry copies the title and note, is COMMITTED, and points back to the
                // credit through sourceEntryId.
                return j2 <= 0 ? new RejectedByError(fruitFailureReason2) : j < j2 ? new RejectedByError(FruitFailureReason.VOID_NOT_ALLOWED) : new OkAccount(FruitAccountSnapshot.copy(adjustCommittedCredit, j - j2, 0, currentTimeMillis3, new ArrayList<>(p_2.T0(list3, new FruitEntry(str4, FruitEntryKind.ADJUST, -j2, fruitEntry2.title, fruitEntry2.note, null, null, null, currentTimeMillis3, fruitEntryStatus2, str5, 480))), null, null, 102));
            case 4:
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                Intrinsics.e("$this$drawWithContent", drawScope);
                // The call on drawScope is skipped while argument is in the exempt set, which is
                // read fresh on every invocation.
                if (!((Set) ExemptIdsState.exemptIds.getValue()).contains(this.argument)) {
                    drawScope.a();
                }
                return Unit.a;
            case 5:
                // Kinds 5 to 11 are identical: each only passes argument to the receiver.
                H0.j_2 semantics = (H0.j_2) obj;
                Intrinsics.e("$this$semantics", semantics);
                H0.v_2.b(semantics, this.argument);
                return Unit.a;
            case 6:
                H0.j_2 semantics2 = (H0.j_2) obj;
                Intrinsics.e("$this$semantics", semantics2);
                H0.v_2.b(semantics2, this.argument);
                return Unit.a;
            case 7:
                H0.j_2 semantics3 = (H0.j_2) obj;
                Intrinsics.e("$this$semantics", semantics3);
                H0.v_2.b(semantics3, this.argument);
                return Unit.a;
            case 8:
                H0.j_2 semantics4 = (H0.j_2) obj;
                Intrinsics.e("$this$semantics", semantics4);
                H0.v_2.b(semantics4, this.argument);
                return Unit.a;
            case 9:
                H0.j_2 semantics5 = (H0.j_2) obj;
                Intrinsics.e("$this$semantics", semantics5);
                H0.v_2.b(semantics5, this.argument);
                return Unit.a;
            case 10:
                H0.j_2 semantics6 = (H0.j_2) obj;
                Intrinsics.e("$this$semantics", semantics6);
                H0.v_2.b(semantics6, this.argument);
                return Unit.a;
            case 11:
                H0.j_2 semantics7 = (H0.j_2) obj;
                Intrinsics.e("$this$semantics", semantics7);
                H0.v_2.b(semantics7, this.argument);
                return Unit.a;
            default:
                // Taken for any kind below 0 or above 11. Unlike the cases above, it also makes a
                // second call with the constant 5.
                H0.j_2 semantics8 = (H0.j_2) obj;
                H0.v_2.b(semantics8, this.argument);
                H0.v_2.c(semantics8, 5);
                return Unit.a;
        }
    }
}
