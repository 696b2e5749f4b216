/*
 * Compares elements through PolicyHelpers.compareNullable, with kind choosing the type and field.
 */
package app.policy2;

import java.util.Comparator;
import java.util.Locale;

import app.drag.child.PolicyHelpers;
import app.policy.Allowance;
import app.policy.FamilyMember;
import X3.Intrinsics;

public final class OrderingComparator implements Comparator {
    /**
     * 0 compares FamilyMember.sortOrder, 1 and 2 both compare Allowance.startMinute, and any other value compares
     * InstalledApp labels; elements of another type throw ClassCastException.
     */
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return PolicyHelpers.compareNullable(((FamilyMember) obj).sortOrder, ((FamilyMember) obj2).sortOrder);
            case 1:
                return PolicyHelpers.compareNullable(((Allowance) obj).startMinute, ((Allowance) obj2).startMinute);
            case 2:
                return PolicyHelpers.compareNullable(((Allowance) obj).startMinute, ((Allowance) obj2).startMinute);
            default:
                // Labels are lowercased with Locale.ROOT, so "Zoom" and "zoom" compare equal
                // whatever the device locale.
                String strLowerCase = ((InstalledApp) obj).label.toLowerCase(Locale.ROOT);
                Intrinsics.d("toLowerCase(...)", strLowerCase);
                String strLowerCase2 = ((InstalledApp) obj2).label.toLowerCase(Locale.ROOT);
                Intrinsics.d("toLowerCase(...)", strLowerCase2);
                return PolicyHelpers.compareNullable(strLowerCase, strLowerCase2);
        }
    }

    public OrderingComparator(int i) {
        this.kind = i;
    }
}
