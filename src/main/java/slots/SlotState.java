/*
 * Extends h_2 with a public mutable long scroll offset field.
 */
package slots;

import G1.h_2;

public final class SlotState extends h_2 {
    public long scrollOffset;

    public SlotState(int i) {
        super(i);
    }
}
