/*
 * Failure value holding a code and an optional detail message, with value equality over both
 * fields.
 */
package app.melnovan;

import app.text.BuilderHelpers;

public final class InvalidDetail {
    public final String code;
    public final String detail;

    /**
     * The single-argument form leaves detail null, and equals, hashCode and toString all accept
     * that.
     */
    public InvalidDetail(String code) {
        this.code = code;
        this.detail = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvalidDetail)) {
            return false;
        }
        InvalidDetail invalidDetail = (InvalidDetail) other;
        return X3.j_2.a(this.code, invalidDetail.code) && X3.j_2.a(this.detail, invalidDetail.detail);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.code.hashCode() * 31;
        String detail = this.detail;
        // A null detail adds 0, so InvalidDetail(c) hashes to c.hashCode()*31.
        return hashCode + (detail == null ? 0 : detail.hashCode());
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concat5("Invalid(code=", this.code, ", detail=", this.detail, ")");
    }

    public InvalidDetail(String code, String detail) {
        this.code = code;
        this.detail = detail;
    }
}
