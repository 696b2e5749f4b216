/*
 * Orders QuizIntroVideoEntry objects by createdAtMs.
 */
package app.quiz2;

import app.drag.child.PolicyHelpers;

import java.util.Comparator;

public final class DescendingOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The second entry is passed first, reversing the order PolicyHelpers.compare gives for
        // the pair. Other element types fail the cast with ClassCastException.
        return PolicyHelpers.compare(((QuizIntroVideoEntry) second).createdAtMs, ((QuizIntroVideoEntry) first).createdAtMs);
    }
}
