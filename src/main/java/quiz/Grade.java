/*
 * Value type that pairs a grade number and a stage string with a label map, compared and hashed
 * over all three.
 */
package quiz;

import X3.j_2;

import app.text.BuilderHelpers;

import java.util.LinkedHashMap;

public final class Grade {
    public final int no;
    public final String stage;
    public final LinkedHashMap labels;

    public Grade(int no, String stage, LinkedHashMap labels) {
        j_2.e("stage", stage);
        this.no = no;
        this.stage = stage;
        this.labels = labels;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Grade) {
                Grade o = (Grade) other;
                // Map equality follows the Map contract, so label maps with the same entries in a
                // different insertion order still match. labels is dereferenced here and in
                // hashCode, so it must be non-null.
                if (this.no == o.no && j_2.a(this.stage, o.stage) && this.labels.equals(o.labels)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // no is multiplied by 31 before BuilderHelpers.combineHash mixes in stage, and the labels
        // hash is added last.
        return this.labels.hashCode() + BuilderHelpers.combineHash(this.no * 31, 31, this.stage);
    }

    @Override
    public final String toString() {
        StringBuilder sb = BuilderHelpers.labeledFields("Grade(no=", this.no, ", stage=", this.stage, ", labels=");
        sb.append(this.labels);
        sb.append(")");
        return sb.toString();
    }
}
