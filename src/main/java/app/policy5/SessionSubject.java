/*
 * The media subject of a cloud family member, named by the member's numeric cloud id; its key,
 * "cloud:" plus the id, scopes the member's media selections.
 */
package app.policy5;

public final class SessionSubject extends MediaSubject {
    public final long cloudId;

    public SessionSubject(long cloudId) {
        this.cloudId = cloudId;
    }

    public final String key() {
        return "cloud:" + cloudId;
    }

    @Override
    public final String userId() {
        return key();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof SessionSubject && ((SessionSubject) other).cloudId == cloudId);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(cloudId);
    }

    @Override
    public final String toString() {
        return "Cloud(cloudId=" + cloudId + ")";
    }
}
