/*
 * Immutable record of the clock readings taken at one moment: an elapsed-time reading and a
 * wall-clock reading, both in milliseconds, plus the boot evidence in force. Two instances are
 * equal only when both readings match and j_2.a accepts their boot values. hashCode folds the two
 * longs the way Long.hashCode does, then adds boot's hash with the 31 multiplier.
 */
package app.policy;

import X3.j_2;

/** 灭屏时刻记下的时钟读数。 */
public final class ScreenOffEvidence {
    public final long elapsedMs;
    public final long wallMs;
    public final BootStamp boot;

    public ScreenOffEvidence(long elapsedMs, long wallMs, BootStamp boot) {
        this.elapsedMs = elapsedMs;
        this.wallMs = wallMs;
        this.boot = boot;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScreenOffEvidence)) return false;
        ScreenOffEvidence that = (ScreenOffEvidence) obj;
        if (this.elapsedMs != that.elapsedMs) return false;
        if (this.wallMs != that.wallMs) return false;
        if (!j_2.a(this.boot, that.boot)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (int)(elapsedMs ^ (elapsedMs >>> 32));
        result = 31 * result + (int)(wallMs ^ (wallMs >>> 32));
        result = 31 * result + boot.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ScreenOffEvidence(elapsedMs=" + elapsedMs + ", wallMs=" + wallMs + ", boot=" + boot + ")";
    }
}
