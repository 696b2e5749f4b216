/*
 * Immutable PinResult variant that carries a single locked flag. Two instances are equal exactly
 * when their flags match, and hashCode uses the same 1231 or 1237 values as Boolean.hashCode.
 */
package app.policy;

public final class PinInvalid implements PinResult {
    public final boolean locked;

    public PinInvalid(boolean locked) {
        this.locked = locked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PinInvalid) && this.locked == ((PinInvalid) obj).locked;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.locked ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "PinInvalid(locked=" + this.locked + ")";
    }
}
