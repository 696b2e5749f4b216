/*
 * Success outcome of a Result holding the produced items and any warnings; equality and hashing
 * compare both lists by content.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.List;

public final class Success implements Result {
    /**
     * Both lists must be non-null, since equals and hashCode call them without checks; they are
     * kept as passed, not copied.
     */
    public final ArrayList<quiz.QuizItem> items;
    public final List<String> warnings;

    public Success(ArrayList<quiz.QuizItem> arrayList, List<String> list) {
        this.items = arrayList;
        this.warnings = list;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Success) {
                Success success = (Success) obj;
                if (this.items.equals(success.items) && this.warnings.equals(success.warnings)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.warnings.hashCode() + (this.items.hashCode() * 31);
    }

    public final String toString() {
        return "Success(items=" + this.items + ", warnings=" + this.warnings + ")";
    }
}
