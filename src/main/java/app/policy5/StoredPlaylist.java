/*
 * Saved playlist made of an ordered id list and an interval in milliseconds. Two playlists are
 * equal only when the lists match element for element in order and the intervals are the same.
 */
package app.policy5;

import java.util.List;

public final class StoredPlaylist {
    public final List ids;
    public final long intervalMs;

    public StoredPlaylist(List list, long j) {
        this.ids = list;
        this.intervalMs = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredPlaylist)) {
            return false;
        }
        StoredPlaylist storedPlaylist = (StoredPlaylist) other;
        if (!X3.j_2.a(this.ids, storedPlaylist.ids)) {
            return false;
        }
        if (this.intervalMs == storedPlaylist.intervalMs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument unchanged, so this is ids hash times 31 plus
        // Long.hashCode of the interval. ids must be non-null.
        return Long.hashCode(this.intervalMs) + (Integer.hashCode(this.ids.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("StoredPlaylist(ids=");
        sb2.append(this.ids);
        sb2.append(", intervalMs=");
        sb2.append(this.intervalMs);
        sb2.append(")");
        return sb2.toString();
    }
}
