/*
 * A comparator with two orderings selected by mode, one for phoneme symbol strings and one for
 * PhonemeHint tokens.
 */
package app.quiz3;

import app.drag.child.PolicyHelpers;

import java.util.Comparator;
import java.util.Map;

// Mode 0 orders symbols by their table index; otherwise longer tokens come first.
public final class WordLengthComparator implements Comparator {
    public final int mode;

    public WordLengthComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0:
                String symbol = (String) first;
                Map map = WordRanking.indexBySymbol;
                Integer num = (Integer) map.get(symbol);
                // A symbol missing from WordRanking.indexBySymbol gets Integer.MAX_VALUE. It
                // therefore sorts after every listed symbol, and two missing symbols get the same
                // rank.
                int firstOrder = num != null ? num.intValue() : Integer.MAX_VALUE;
                Integer num2 = (Integer) map.get((String) second);
                return PolicyHelpers.compareNullable(firstOrder, num2 != null ? num2.intValue() : Integer.MAX_VALUE);
            default:
                // The lengths go in swapped order. A first token of length 2 against a second of
                // length 3 compares 3 with 2, so the longer token sorts first.
                return PolicyHelpers.compareNullable(((PhonemeHint) second).token.length(), ((PhonemeHint) first).token.length());
        }
    }
}
