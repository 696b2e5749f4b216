/*
 * Immutable result holding width, height and byte size, with equality and hashing over all three
 * fields.
 */
package app.policy5;

import app.flow.BacklightReader;

public final class OkResult extends BacklightReader {
    public final int width;
    public final int height;
    public final long bytes;

    public OkResult(int width, int height, long bytes) {
        super(0);
        this.width = width;
        this.height = height;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OkResult)) return false;
        OkResult other = (OkResult) obj;
        if (this.width != other.width) return false;
        if (this.height != other.height) return false;
        return this.bytes == other.bytes;
    }

    @Override
    public int hashCode() {
        // Example: width 2, height 3 and bytes 5 hash to ((2*31)+3)*31 + 5 = 2020.
        return (((this.width * 31) + this.height) * 31) + Long.valueOf(this.bytes).hashCode();
    }

    @Override
    public String toString() {
        return "Ok(width=" + this.width + ", height=" + this.height + ", bytes=" + this.bytes + ")";
    }
}
