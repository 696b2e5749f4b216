/*
 * Stand-in for the Android desugar library's j$.time.ZoneId: wraps a java.time.ZoneId and
 * hands every call on to it.
 */
package j$.time;

public final class ZoneId {
    public final java.time.ZoneId t;

    public ZoneId(java.time.ZoneId t) {
        this.t = t;
    }

    public static ZoneId of(String zoneId) {
        return new ZoneId(java.time.ZoneId.of(zoneId));
    }

    public static ZoneId systemDefault() {
        return new ZoneId(java.time.ZoneId.systemDefault());
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof ZoneId && t.equals(((ZoneId) o).t);
    }

    @Override
    public int hashCode() {
        return t.hashCode();
    }

    @Override
    public String toString() {
        return t.toString();
    }
}
