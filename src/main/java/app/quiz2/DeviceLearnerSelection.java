/*
 * Value type holding a learner list and the id of the selected learner, which may be null;
 * equality compares both fields.
 */
package app.quiz2;

import java.util.ArrayList;

import X3.Intrinsics;

public final class DeviceLearnerSelection {
    public final Long selectedLearnerId;
    public final ArrayList learners;

    public DeviceLearnerSelection(Long l, ArrayList arrayList) {
        this.selectedLearnerId = l;
        this.learners = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceLearnerSelection)) {
            return false;
        }
        DeviceLearnerSelection deviceLearnerSelection = (DeviceLearnerSelection) obj;
        return Intrinsics.a(this.selectedLearnerId, deviceLearnerSelection.selectedLearnerId) && this.learners.equals(deviceLearnerSelection.learners);
    }

    @Override
    public final int hashCode() {
        Long l = this.selectedLearnerId;
        // A null id counts as 0, so with id 2 and an empty list the hash is 2*31 + 1 = 63, because
        // an empty ArrayList hashes to 1.
        return this.learners.hashCode() + ((l == null ? 0 : l.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "DeviceLearnerSelection(selectedLearnerId=" + this.selectedLearnerId + ", learners=" + this.learners + ")";
    }
}
