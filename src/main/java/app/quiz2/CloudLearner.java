/*
 * Value type for a learner, made of an id, an optional member id, a name, a selected flag and an
 * optional grade. Equality checks all five fields, and the hash folds them in declaration order
 * using the multiplier 31.
 */
package app.quiz2;

import app.text.BuilderHelpers;
import X3.Intrinsics;

public final class CloudLearner {
    public final long learnerId;
    public final Long memberId;
    public final String name;
    public final boolean selected;
    public final Integer grade;

    public CloudLearner(long j, Long l, String str, boolean z, Integer num) {
        this.learnerId = j;
        this.memberId = l;
        this.name = str;
        this.selected = z;
        this.grade = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudLearner)) {
            return false;
        }
        CloudLearner cloudLearner = (CloudLearner) obj;
        if (this.learnerId != cloudLearner.learnerId) {
            return false;
        }
        if (!Intrinsics.a(this.memberId, cloudLearner.memberId)) {
            return false;
        }
        if (!Intrinsics.a(this.name, cloudLearner.name)) {
            return false;
        }
        if (this.selected != cloudLearner.selected) {
            return false;
        }
        return Intrinsics.a(this.grade, cloudLearner.grade);
    }

    @Override
    public final int hashCode() {
        long j = this.learnerId;
        // The id is folded by xoring its halves, so learnerId 3 with a null memberId gives a
        // running value of 3*31 + 0 = 93 before the next multiply.
        int i = ((int) (j ^ (j >>> 32))) * 31;
        Long l = this.memberId;
        int e = BuilderHelpers.e((i + (l == null ? 0 : l.hashCode())) * 31, 31, this.name);
        // As in Boolean.hashCode, selected adds 1231 and unselected adds 1237.
        int i2 = this.selected ? 1231 : 1237;
        Integer num = this.grade;
        // A null grade adds 0, while grade 5 adds 5 after the final multiply by 31.
        return ((e + i2) * 31) + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CloudLearner(learnerId=" + this.learnerId + ", memberId=" + this.memberId + ", name=" + this.name + ", selected=" + this.selected + ", grade=" + this.grade + ")";
    }
}
