/*
 * Binds a CloudQuizDocument to the long learnerId it belongs to, as a value compared on both
 * fields.
 */
package app.quiz;

import X3.j_2;

public final class ActiveCloudQuizDocument {
    public final long learnerId;
    public final CloudQuizDocument cloud;
    public ActiveCloudQuizDocument(long learnerId, CloudQuizDocument cloud) {
        this.learnerId = learnerId;
        this.cloud = cloud;
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActiveCloudQuizDocument)) return false;
        ActiveCloudQuizDocument other = (ActiveCloudQuizDocument) o;
        if (learnerId != other.learnerId) return false;
        if (!j_2.a(cloud, other.cloud)) return false;
        return true;
    }
    @Override public final int hashCode() {
        // learnerId is folded into an int by XOR of its high and low 32 bits. cloud is hashed
        // directly, so a null cloud throws NullPointerException here.
        int h1 = (int) (learnerId ^ (learnerId >>> 32));
        h1 = h1 * 31 + cloud.hashCode();
        return h1;
    }
    @Override public final String toString() {
        return "ActiveCloudQuizDocument(learnerId=" + learnerId + ", cloud=" + cloud + ")";
    }
}
