/*
 * A MediaSubject identified solely by its userId, which userId() returns; equality, hashing and
 * the text form all derive from that one string.
 */
package app.policy5;

import app.text.BuilderHelpers;

/** A media subject bound to a local user id. */
public final class LocalMediaSubject extends MediaSubject {
    public final String userId;

    /**
     * userId is assigned first, but when f4.h_2.C0(str) is true the constructor throws
     * IllegalArgumentException, so no instance is returned with that id.
     */
    public LocalMediaSubject(String str) {
        this.userId = str;
        if (f4.h_2.C0(str)) {
            throw new IllegalArgumentException("local media subject needs a user id");
        }
    }

    @Override
    public final String userId() {
        return this.userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalMediaSubject)) {
            return false;
        }
        if (!X3.j_2.a(this.userId, ((LocalMediaSubject) obj).userId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only userId, matching equals, which compares nothing else.
        return this.userId.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.k("Local(userId=", this.userId, ")");
    }
}
