/*
 * Success variant of the AppUtils result family, carrying one QuizIntroVideoEntry.
 */
package app.quiz2;

import app.brightness.AppUtils;

public final class OkResult extends AppUtils {
    public final QuizIntroVideoEntry entry;

    public OkResult(QuizIntroVideoEntry entry) {
        super();
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof OkResult)) {
            return false;
        }

        if (!X3.j_2.a(this.entry, ((OkResult) other).entry)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Equality and hash depend only on entry.
        return this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(entry=" + this.entry + ")";
    }
}
