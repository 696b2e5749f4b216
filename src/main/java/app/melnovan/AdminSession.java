/*
 * Immutable admin session value holding an admin token and an expiry value, with equality, hashing
 * and text form over both fields.
 */
package app.melnovan;

import app.text.BuilderHelpers;

import runtime.Intrinsics;

public final class AdminSession {
    public final String adminToken;

    public final long expiresAt;

    /**
     * Expiry comes first and the token second, the reverse of the field order.
     */
    public AdminSession(long j, String str) {
        super();
        this.adminToken = str;
        this.expiresAt = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AdminSession))
            return false;
        AdminSession session = (AdminSession) obj;
        if (!Intrinsics.areEqual(this.adminToken, session.adminToken))
            return false;
        if (this.expiresAt != session.expiresAt)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.adminToken.hashCode() * 31;
        long j = this.expiresAt;
        // Folds the 64-bit expiry into 32 bits by xoring its halves, the same value Long.hashCode
        // gives, then adds the token hash times 31.
        return (int) (j ^ j >>> 32) + hashCode;
    }

    @Override
    public final String toString() {
        // The text form starts with Ok( rather than the class name.
        StringBuilder builder = BuilderHelpers.builderOf("Ok(adminToken=", this.adminToken, ", expiresAt=", this.expiresAt);
        builder.append(")");
        return builder.toString();
    }
}
