/*
 * Today's kids mode usage: usedMillis counted today, continuousMillis since the last break,
 * lastUsedAt (wall clock of the last counted use, from which a break runs) and allowUntil, the end
 * of extra time a parent gave (while it runs, no lock applies). copy$default replaces the fields
 * whose bit in mask is clear (bit 0 = usedMillis ... bit 3 = allowUntil).
 */
package app.kids;

public final class KidsTimerInfo {
    public final long usedMillis;
    public final long continuousMillis;
    public final long lastUsedAt;
    public final long allowUntil;

    public KidsTimerInfo(long usedMillis, long continuousMillis, long lastUsedAt, long allowUntil) {
        this.usedMillis = usedMillis;
        this.continuousMillis = continuousMillis;
        this.lastUsedAt = lastUsedAt;
        this.allowUntil = allowUntil;
    }

    public static KidsTimerInfo copy$default(KidsTimerInfo info, long usedMillis, long continuousMillis, long lastUsedAt,
            long allowUntil, int mask) {
        return new KidsTimerInfo((mask & 1) != 0 ? info.usedMillis : usedMillis,
                (mask & 2) != 0 ? info.continuousMillis : continuousMillis, (mask & 4) != 0 ? info.lastUsedAt : lastUsedAt,
                (mask & 8) != 0 ? info.allowUntil : allowUntil);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KidsTimerInfo)) return false;
        KidsTimerInfo t = (KidsTimerInfo) o;
        return usedMillis == t.usedMillis && continuousMillis == t.continuousMillis && lastUsedAt == t.lastUsedAt
                && allowUntil == t.allowUntil;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(usedMillis) * 31 + Long.hashCode(continuousMillis) * 17 + Long.hashCode(lastUsedAt) * 7
                + Long.hashCode(allowUntil);
    }

    @Override
    public String toString() {
        return "KidsTimerInfo(usedMillis=" + usedMillis + ", continuousMillis=" + continuousMillis + ", lastUsedAt="
                + lastUsedAt + ", allowUntil=" + allowUntil + ")";
    }
}
