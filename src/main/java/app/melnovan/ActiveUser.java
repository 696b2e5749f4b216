/*
 * MemberStatus variant naming an active member by user id. It equals another exactly when the ids
 * match.
 */
package app.melnovan;

import app.status.MemberStatus;
import app.text.BuilderHelpers;

public final class ActiveUser extends MemberStatus {
    public final String userId;

    public ActiveUser(String userId) {
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ActiveUser) && X3.j_2.a(this.userId, ((ActiveUser) other).userId);
    }

    @Override
    public final int hashCode() {
        // userId must be non-null, since its hash is used directly as this object's hash.
        return this.userId.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concat3("Active(userId=", this.userId, ")");
    }
}
