/*
 * Pairs a QuizItem with a duplicate flag, as a value compared on both.
 */
package app.quiz;

import X3.j_2;
import quiz.QuizItem;

public final class StagedItem {
    public final QuizItem item;
    public final boolean duplicate;
    public StagedItem(QuizItem item, boolean duplicate) {
        // item is passed to j_2.e with its name before it is stored.
        j_2.e("item", item);
        this.item = item;
        this.duplicate = duplicate;
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StagedItem)) return false;
        StagedItem other = (StagedItem) o;
        if (!j_2.a(item, other.item)) return false;
        if (duplicate != other.duplicate) return false;
        return true;
    }
    @Override public final int hashCode() {
        int h1 = item.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so flipping the
        // flag always changes the hash.
        h1 = h1 * 31 + (duplicate ? 1231 : 1237);
        return h1;
    }
    @Override public final String toString() {
        return "StagedItem(item=" + item + ", duplicate=" + duplicate + ")";
    }
}
