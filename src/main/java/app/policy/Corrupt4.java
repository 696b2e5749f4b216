/*
 * A Result variant that carries a text reason. It is compared, hashed and printed by that reason
 * alone.
 */
package app.policy;

import app.text.BuilderHelpers;
import X3.j_2;

public final class Corrupt4 implements Result {
    public final String reason;

    public Corrupt4(String str) { this.reason = str; }

    public final boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof Corrupt4)) { return false; }
        return j_2.a(this.reason, ((Corrupt4) obj).reason);
    }

    /**
     * reason is dereferenced directly, so it must be non-null before the object is hashed.
     */
    public final int hashCode() { return this.reason.hashCode(); }

    public final String toString() { return BuilderHelpers.concat("Corrupt(reason=", this.reason, ")"); }
}
