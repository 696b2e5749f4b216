/*
 * Carries the extra-practice settings: an enabled flag plus a JSONObject of additional values.
 */
package quiz;

import X3.j_2;
import org.json.JSONObject;

public final class ExtraPracticeRules {
    public final JSONObject extra;

    public final boolean enabled;

    public ExtraPracticeRules() {
        // Defaults to enabled with a new empty JSONObject on every call, so instances built this
        // way never share one extra object.
        this(true, new JSONObject());
    }

    public ExtraPracticeRules(boolean z, JSONObject extra) {
        j_2.e("extra", extra);
        this.enabled = z;
        this.extra = extra;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraPracticeRules)) {
            return false;
        }
        ExtraPracticeRules extraPracticeRules = (ExtraPracticeRules) obj;
        return this.enabled == extraPracticeRules.enabled && j_2.a(this.extra, extraPracticeRules.extra);
    }

    public final int hashCode() {
        return this.extra.hashCode() + ((this.enabled ? 1231 : 1237) * 31);
    }

    public final String toString() {
        // The printed label is QuizExtraPracticeRules, not the class name.
        return "QuizExtraPracticeRules(enabled=" + this.enabled + ", extra=" + this.extra + ")";
    }
}
