/*
 * Holds the answer-feedback timing settings: extra hold seconds, answer reveal seconds, whether to
 * move on automatically, and a JSONObject of further values. All four fields take part in equality
 * and hashing.
 */
package quiz;

import X3.j_2;
import org.json.JSONObject;

public final class FeedbackRules {
    public final int answerRevealSec;
    public final boolean autoNext;
    public final JSONObject extra;
    public final int extraHoldSec;

    /**
     * Positional: the first int is extraHoldSec and the second answerRevealSec. Both are ints, so
     * swapping them still compiles.
     */
    public FeedbackRules(int i, int i2, boolean z, JSONObject extra) {
        j_2.e("extra", extra);
        this.extraHoldSec = i;
        this.answerRevealSec = i2;
        this.autoNext = z;
        this.extra = extra;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackRules)) {
            return false;
        }
        FeedbackRules feedbackRules = (FeedbackRules) obj;
        return this.extraHoldSec == feedbackRules.extraHoldSec && this.answerRevealSec == feedbackRules.answerRevealSec && this.autoNext == feedbackRules.autoNext && j_2.a(this.extra, feedbackRules.extra);
    }

    public final int hashCode() {
        // Multiplies by 31 across the two ints and the autoNext flag, which hashes as 1231 or
        // 1237, then adds the hash of extra last.
        return this.extra.hashCode() + (((((this.extraHoldSec * 31) + this.answerRevealSec) * 31) + (this.autoNext ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        int i = this.extraHoldSec;
        int i2 = this.answerRevealSec;
        StringBuilder sbD = e1.b_2.D(i, "QuizFeedbackRules(extraHoldSec=", i2, ", answerRevealSec=", ", autoNext=");
        sbD.append(this.autoNext);
        sbD.append(", extra=");
        sbD.append(this.extra);
        sbD.append(")");
        return sbD.toString();
    }
}
