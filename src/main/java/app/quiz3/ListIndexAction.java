/*
 * A callback that turns its argument into an int and looks up that entry of items; every classId
 * branch performs the same lookup and returns null.
 */
package app.quiz3;

import java.util.List;

public final class ListIndexAction
implements W3.c_2 {
    public final int classId;
    public final List items;

    public ListIndexAction(final int classId, final List items) {
        this.classId = classId;
        this.items = items;
    }

    @Override
    public final Object a(final Object o) {
        switch (this.classId) {
            case 0:
                // intValue truncates a fractional Number, so 2.7 becomes index 2. List.get throws
                // IndexOutOfBoundsException for a negative or too-large index.
                final int intValue = ((Number) o).intValue();
                final Object item = this.items.get(intValue);
                return null;
            case 1: {
                final int intValue2 = ((Number) o).intValue();
                final Object item2 = this.items.get(intValue2);
                return null;
            }
            default: {
                final int intValue3 = ((Number) o).intValue();
                final Object item3 = this.items.get(intValue3);
                return null;
            }
        }
    }
}
