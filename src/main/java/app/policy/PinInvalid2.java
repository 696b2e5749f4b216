/*
 * Holds a single locked flag. Equality follows that flag, the hash is 1231 for true and 1237 for
 * false, and toString prints the label PinInvalid.
 */
package app.policy;

public final class PinInvalid2 {
    public final boolean locked;

    public PinInvalid2(boolean locked) {
        this.locked = locked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PinInvalid2) {
            if (this.locked == ((PinInvalid2) obj).locked) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.locked ? 1231 : 1237;
    }

    public final String toString() {
        return "PinInvalid(locked=" + this.locked + ")";
    }
}
