/*
 * Value object for a battery percentage. Equality and hash depend only on percent, so two
 * instances with the same percent match as map keys.
 */
package app.home;

public final class BatteryLevel {
    public final int percent;

    public BatteryLevel(int i) {
        this.percent = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryLevel)) {
            return false;
        }
        return this.percent == ((BatteryLevel) obj).percent;
    }

    public final int hashCode() {
        return Integer.hashCode(this.percent);
    }

    public final String toString() {
        return app.text.BuilderHelpers.concatInt(this.percent, "Battery(percent=", ")");
    }
}
