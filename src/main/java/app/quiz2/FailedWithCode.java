/*
 * An ActionSheet state holding the error code of a failed action; the code alone decides equality,
 * hashing and text, and describe passes this object to Formats.describeState.
 */
package app.quiz2;

import app.core.Formats;

public final class FailedWithCode implements ActionSheet {
    public final String code;

    public FailedWithCode(String code) {
        // The code is passed to X3.j_2.e with its name before it is stored.
        X3.j_2.e("code", code);
        this.code = code;
    }

    @Override
    public final java.lang.String describe() {
        return Formats.describeState(this);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedWithCode)) {
            return false;
        }
        FailedWithCode failedWithCode = (FailedWithCode) other;
        if (!X3.j_2.a(this.code, failedWithCode.code)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override // java.lang.Object
    public final java.lang.String toString() {
        // The text starts with "Failed(code=", as FailedCode's does, so the printed text alone
        // does not show which of the two types it came from.
        return "Failed(code=" + this.code + ")";
    }
}
