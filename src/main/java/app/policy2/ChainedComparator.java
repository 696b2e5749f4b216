/*
 * Compares elements in a way chosen by kind, which also decides how delegate is read. Most kinds
 * run delegate first and fall back to a field of the element only on a tie. Kind 3 ranks packages
 * by a preferred list, kind 6 compares mapped values, and the default puts one preferred network
 * ahead of the rest.
 */
package app.policy2;

import android.content.pm.ActivityInfo;
import android.net.Network;

import java.util.ArrayList;
import java.util.Comparator;

import protection.LabelEntry;
import O0.s_2;
import X3.Intrinsics;
import app.drag.child.PolicyHelpers;
import app.policy.FamilyMember;
import app.policy5.PolicyAudioEntry;
import app.quiz2.DescendingOrderComparator;
import app.quiz2.QuizIntroVideoEntry;
import app.quiz3.ReminderMode;
import quiz.SortKeyComparator;
import z0.k_2;

public final class ChainedComparator implements Comparator {
    public final int kind;
    /**
     * Its type must match kind: OrderingComparator for 0, Comparator for 1, ChainedComparator for
     * 2, ArrayList for 3, SortKeyComparator for 4 and 5, ReminderMode for 6,
     * DescendingOrderComparator for 7, Network otherwise. A mismatch throws ClassCastException on
     * the first compare.
     */
    public final Object delegate;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                int compare = ((OrderingComparator) this.delegate).compare(obj, obj2);
                // Ties are broken by t, boxed so compareNullable receives Long values.
                return compare == 0 ? PolicyHelpers.compareNullable(Long.valueOf(((FamilyMember) obj).createdAt), Long.valueOf(((FamilyMember) obj2).createdAt)) : compare;
            }
            case 1: {
                int compare = ((Comparator) this.delegate).compare(obj, obj2);
                if (compare == 0) {
                    k_2 node = ((H0.o_2) obj).c;
                    k_2 node2 = ((H0.o_2) obj2).c;
                    compare = k_2.a0_3.compare(node, node2);
                }
                return compare;
            }
            case 2: {
                int compare = ((ChainedComparator) this.delegate).compare(obj, obj2);
                return compare == 0 ? PolicyHelpers.compareNullable(Integer.valueOf(((H0.o_2) obj).g), Integer.valueOf(((H0.o_2) obj2).g))
                        : compare;
            }
            case 3: {
                // Packages missing from the preferred order sort last
                ActivityInfo info = (ActivityInfo) obj;
                ArrayList order = (ArrayList) this.delegate;
                // With order [a, b], package b ranks 1 and c ranks Integer.MAX_VALUE, so b comes
                // before c, and two unlisted packages tie.
                int indexOf = order.indexOf(info.packageName);
                Integer position = indexOf == -1 ? Integer.MAX_VALUE : indexOf;
                int indexOf2 = order.indexOf(((ActivityInfo) obj2).packageName);
                return PolicyHelpers.compareNullable(position, indexOf2 != -1 ? indexOf2 : Integer.MAX_VALUE);
            }
            case 4: {
                int compare = ((SortKeyComparator) this.delegate).compare(obj, obj2);
                return compare == 0 ? PolicyHelpers.compareNullable(((LabelEntry) obj).label, ((LabelEntry) obj2).label) : compare;
            }
            case 5: {
                int compare = ((SortKeyComparator) this.delegate).compare(obj, obj2);
                return compare == 0 ? PolicyHelpers.compareNullable(((PolicyAudioEntry) obj).id, ((PolicyAudioEntry) obj2).id) : compare;
            }
            case 6: {
                int intValue = ((Number) obj).intValue();
                ReminderMode mode = (ReminderMode) this.delegate;
                // Both numbers are first mapped through s_2.R with the same mode, and only the
                // mapped values are compared.
                return PolicyHelpers.compareNullable(s_2.R(mode, intValue), s_2.R(mode, ((Number) obj2).intValue()));
            }
            case 7: {
                int compare = ((DescendingOrderComparator) this.delegate).compare(obj, obj2);
                return compare == 0 ? PolicyHelpers.compareNullable(((QuizIntroVideoEntry) obj).entryId, ((QuizIntroVideoEntry) obj2).entryId) : compare;
            }
            default: {
                // The preferred network sorts first
                Network network = (Network) obj2;
                Network preferred = (Network) this.delegate;
                // The arguments are swapped, so a match for obj falls on the second side; that
                // swap is what puts the preferred network first.
                return PolicyHelpers.compareNullable(Intrinsics.a(network, preferred), Intrinsics.a((Network) obj, preferred));
            }
        }
    }

    public ChainedComparator(Object delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }

    /**
     * Shortcut for kind 1, which wraps a plain Comparator.
     */
    public ChainedComparator(Comparator comparator) {
        this(comparator, 1);
    }
}
