/*
 * MemberStatus variant pairing a user id with that member's SubjectConfigDocument. Two siblings
 * are equal only when both fields match.
 */
package app.melnovan;

import app.policy.SubjectConfigDocument;
import app.status.MemberStatus;

public final class Sibling extends MemberStatus {
    public final String userId;
    public final SubjectConfigDocument config;

    public Sibling(String userId, SubjectConfigDocument config) {
        super();
        this.userId = userId;
        this.config = config;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Sibling)) {
            return false;
        }
        Sibling sibling = (Sibling) other;
        return X3.j_2.a(this.userId, sibling.userId) && X3.j_2.a(this.config, sibling.config);
    }

    @Override
    public final int hashCode() {
        // Equals userId.hashCode()*31 + config.hashCode(), so both fields must be non-null.
        return this.config.hashCode() + (this.userId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Sibling(userId=");
        builder.append(this.userId);
        builder.append(", config=");
        builder.append(this.config);
        builder.append(")");
        return builder.toString();
    }
}
