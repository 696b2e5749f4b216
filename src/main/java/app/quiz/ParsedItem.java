/*
 * Pairs a parsed quiz item with an error message, either of which may be null, and compares both
 * by value.
 */
package app.quiz;

import quiz.QuizItem;

public final class ParsedItem {
    public final QuizItem item;
    public final String error;

    public ParsedItem(QuizItem item, String error) {
        this.item = item;
        this.error = error;
    }

    /**
     * Two results are equal when both item and error match, with null matching only null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedItem)) {
            return false;
        }
        ParsedItem that = (ParsedItem) other;
        if (!(item != null
                ? item.equals(that.item)
                : that.item == null))
            return false;
        if (error != null
                ? !error.equals(that.error)
                : that.error != null)
            return false;
        return true;
    }

    /**
     * Null parts hash as 0, so a result with neither part hashes to 0.
     */
    public int hashCode() {
        int result = item != null ? item.hashCode() : 0;
        return 31 * result + (error != null ? error.hashCode() : 0);
    }

    public String toString() {
        return "ParsedItem(item=" + item + ", error=" + error + ")";
    }
}
