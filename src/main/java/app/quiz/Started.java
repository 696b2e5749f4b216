/*
 * Records a started job's id and its expiresAt time as a value compared on both.
 */
package app.quiz;

import X3.j_2;

public final class Started {
    public final String jobId;
    public final long expiresAt;
    /**
     * Parameters come in the order expiresAt, jobId, which is the reverse of the field order.
     */
    public Started(long expiresAt, String jobId) {
        this.jobId = jobId;
        this.expiresAt = expiresAt;
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Started)) return false;
        Started other = (Started) o;
        if (!j_2.a(jobId, other.jobId)) return false;
        if (expiresAt != other.expiresAt) return false;
        return true;
    }
    @Override public final int hashCode() {
        // jobId is hashed without a null check, so a null jobId throws NullPointerException here;
        // expiresAt is folded to an int by XOR of its high and low 32 bits.
        int h1 = jobId.hashCode();
        h1 = h1 * 31 + (int) (expiresAt ^ (expiresAt >>> 32));
        return h1;
    }
    @Override public final String toString() {
        return "Started(jobId=" + jobId + ", expiresAt=" + expiresAt + ")";
    }
}
