/*
 * Stand-in for the Compose slot-table group layout helpers (androidx.compose.runtime.SlotTableKt)
 * under its minified name: five ints a group, the group's data anchor at offset 4 and its flags
 * at offset 1 (node, aux and object-key bits from bit 28 up, each taking one slot before the
 * group's own slots).
 */
package O;

public final class F0_2 {
    /** First of the group's own slots (slotAnchor). */
    public static int c(int[] groups, int group) {
        return groups[group * 5 + 4] + Integer.bitCount(groups[group * 5 + 1] >> 28);
    }
}
