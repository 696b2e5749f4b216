/*
 * A Result variant that reports an unsupported version number. Equality, hashing and the printed
 * form all depend on that single int.
 */
package app.policy;

import app.text.BuilderHelpers;

public final class UnsupportedVersion2 implements Result {
    public final int version;

    public UnsupportedVersion2(int i) { this.version = i; }

    public final boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof UnsupportedVersion2)) { return false; }
        return this.version == ((UnsupportedVersion2) obj).version;
    }

    /**
     * Integer.hashCode of an int is the int itself, so version 3 hashes to 3.
     */
    public final int hashCode() { return Integer.hashCode(this.version); }

    public final String toString() { return BuilderHelpers.concatInt(this.version, "Unsupported(version=", ")"); }
}
