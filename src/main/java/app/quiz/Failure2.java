/*
 * Failure outcome of a Result that carries only a code string; equality and hash depend on that
 * code alone.
 */
package app.quiz;

import X3.j_2;

import app.text.BuilderHelpers;

public final class Failure2 {
    public final String code;

    public Failure2(String str) {
        this.code = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure2)) {
            return false;
        }
        Failure2 failure = (Failure2) obj;
        if (!j_2.a(this.code, failure.code)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Requires code to be non-null, since code.hashCode() is called directly.
        return this.code.hashCode();
    }

    public final String toString() {
        return BuilderHelpers.concat("Failure(code=", this.code, ")");
    }
}
