/*
 * Compares elements through PolicyHelpers.compareNullable, with kind choosing the type and field.
 */
package app.policy2;

import java.util.Comparator;
import java.util.Locale;

import app.drag.child.PolicyHelpers;
import app.policy.BankCounts;
import app.policy.KeyRequest;
import X3.Intrinsics;

public final class OrderingComparator implements Comparator {
    /**
     * 0 compares KeyRequest.k, 1 and 2 both compare BankCounts.a, and any other value compares
     * InstalledApp labels; elements of another type throw ClassCastException.
     */
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return PolicyHelpers.compareNullable(((KeyRequest) obj).k, ((KeyRequest) obj2).k);
            case 1:
                return PolicyHelpers.compareNullable(((BankCounts) obj).a, ((BankCounts) obj2).a);
            case 2:
                return PolicyHelpers.compareNullable(((BankCounts) obj).a, ((BankCounts) obj2).a);
            default:
                // Labels are lowercased with Locale.ROOT, so "Zoom" and "zoom" compare equal
                // whatever the device locale.
                String strLowerCase = ((InstalledApp) obj).b.toLowerCase(Locale.ROOT);
                Intrinsics.d("toLowerCase(...)", strLowerCase);
                String strLowerCase2 = ((InstalledApp) obj2).b.toLowerCase(Locale.ROOT);
                Intrinsics.d("toLowerCase(...)", strLowerCase2);
                return PolicyHelpers.compareNullable(strLowerCase, strLowerCase2);
        }
    }

    public OrderingComparator(int i) {
        this.kind = i;
    }
}
