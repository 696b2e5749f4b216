/*
 * Orders Grade objects by passing their numbers (no) to i3.r.p. Any other element type fails the
 * cast with ClassCastException.
 */
package app.melnovan;

import quiz.Grade;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public ItemComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return i3.r.p(((Grade) first).no, ((Grade) second).no);
    }
}
