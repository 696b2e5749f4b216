/*
 * Carries, in final fields, the member id, request id, library version, update time and item list
 * that parsePreloadIndex produces. Equality and hashing cover all five fields.
 */
package app.policy5;

import java.util.ArrayList;

import app.text.BuilderHelpers;

/** A parsed hosted preload index (schema 1) for one member. */
public final class HostedPreloadIndex {
    public final long memberId;
    public final String requestId;
    public final String libraryVersion;
    public final long updatedAtMs;
    /**
     * A raw ArrayList that parsePreloadIndex fills only with HostedMediaItem values; the list
     * passed in is stored as is.
     */
    public final ArrayList items;

    public HostedPreloadIndex(long j, String str, String str2, long j2, ArrayList arrayList) {
        this.memberId = j;
        this.requestId = str;
        this.libraryVersion = str2;
        this.updatedAtMs = j2;
        this.items = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostedPreloadIndex)) {
            return false;
        }
        HostedPreloadIndex hostedPreloadIndex = (HostedPreloadIndex) obj;
        // items must be non-null, since equals and hashCode call methods on it; list equality
        // compares the items in order.
        if (this.memberId != hostedPreloadIndex.memberId || !X3.j_2.a(this.requestId, hostedPreloadIndex.requestId) || !X3.j_2.a(this.libraryVersion, hostedPreloadIndex.libraryVersion) || this.updatedAtMs != hostedPreloadIndex.updatedAtMs || !this.items.equals(hostedPreloadIndex.items)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.memberId;
        int e = BuilderHelpers.e(BuilderHelpers.e(((int) (j ^ (j >>> 32))) * 31, 31, this.requestId), 31, this.libraryVersion);
        long j2 = this.updatedAtMs;
        // The trailing + 1 is the same for every instance, so it never tells two indexes apart.
        return (this.items.hashCode() + ((e + ((int) (j2 ^ (j2 >>> 32)))) * 31)) * 31 + 1;
    }

    public final String toString() {
        return "HostedPreloadIndex(memberId=" + this.memberId + ", requestId=" + this.requestId + ", libraryVersion=" + this.libraryVersion + ", updatedAtMs=" + this.updatedAtMs + ", items=" + this.items + ", schema=1)";
    }
}
