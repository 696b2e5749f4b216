/*
 * Orders objects by one numeric key chosen by kind: 0 compares FamilyMember.sortOrder, 1 and 3
 * compare DayGroup.firstDay, 2 compares Allowance.startMinute, 4 and 5 compare RuleUsageEvent.seq, and 6 and
 * every other value compare StudyFocusEvent.seq. Elements must match the type for their kind, or
 * the cast throws ClassCastException.
 */
package app.policy;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int i) { this.kind = i; }

    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return i3.r.p(((FamilyMember) obj).sortOrder,
                              ((FamilyMember) obj2).sortOrder);
            case 1:
                return i3.r.p(
                    ((DayGroup) obj).firstDay(), ((DayGroup) obj2).firstDay());
            case 2:
                return i3.r.p(
                    ((Allowance) obj).startMinute, ((Allowance) obj2).startMinute);
            case 3:
                return i3.r.p(
                    ((DayGroup) obj).firstDay(), ((DayGroup) obj2).firstDay());
            case 4:
                return i3.r.p(((RuleUsageEvent) obj).seq,
                              ((RuleUsageEvent) obj2).seq);
            case 5:
                return i3.r.p(((RuleUsageEvent) obj).seq,
                              ((RuleUsageEvent) obj2).seq);
            case 6:
                return i3.r.p(((StudyFocusEvent) obj).seq,
                              ((StudyFocusEvent) obj2).seq);
            // Any negative kind, or any kind above 6, falls through to StudyFocusEvent.
            default:
                return i3.r.p(((StudyFocusEvent) obj).seq,
                              ((StudyFocusEvent) obj2).seq);
        }
    }
}
