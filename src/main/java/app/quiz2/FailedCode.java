/*
 * The BatchState variant for a failed batch, holding only an error code string; the code alone
 * decides equality and hashing.
 */
package app.quiz2;

public final class FailedCode implements BatchState {
    public final String code;

    public FailedCode(String code) {
        this.code = code;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedCode)) {
            return false;
        }
        FailedCode that = (FailedCode) other;
        if (!this.code.equals(that.code)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The code's hash times 31, so code must be non-null.
        return this.code.hashCode() * 31;
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        // Always reports message=null, because the class keeps no message.
        return "Failed(code=" + this.code + ", message=null)";
    }
}
