/*
 * Holds a checked visual's mode and its rich image description; schema 2 and required true are
 * fixed values, so they appear as constants in toString and hashCode rather than as fields.
 */
package quiz;

import java.util.Set;

public final class QuizVisual {
    public static final Set supportedModes = I3.G_2.V(new String[]{"auto", "rich"});
    public final String mode;
    public final QuizRichVisual rich;

    public QuizVisual(String mode, QuizRichVisual rich) {
        X3.j_2.e("mode", mode);
        this.mode = mode;
        this.rich = rich;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizVisual)) {
            return false;
        }
        QuizVisual quizVisual = (QuizVisual) obj;
        return X3.j_2.a(this.mode, quizVisual.mode) && this.rich.equals(quizVisual.rich);
    }

    @Override
    public final int hashCode() {
        // 62 is 2 times 31 for schema 2, and 1231 is Boolean.hashCode(true) for required, so the
        // hash mixes those fixed values with mode and rich.
        return this.rich.hashCode() + (((this.mode.hashCode() + 62) * 31 + 1231) * 31);
    }

    @Override
    public final String toString() {
        return "QuizVisual(schema=2, mode=" + this.mode + ", required=true, rich=" + this.rich + ")";
    }
}
