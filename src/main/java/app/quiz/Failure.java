/*
 * Wraps a String code as a value compared on that code.
 */
package app.quiz;

import X3.j_2;

public final class Failure implements Result {
    public final String code;
    public Failure(String code) { this.code = code; }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Failure)) return false;
        Failure other = (Failure) o;
        if (!j_2.a(code, other.code)) return false;
        return true;
    }
    @Override public final int hashCode() {
        // A null code makes hashCode throw NullPointerException, though the constructor and
        // toString accept it.
        return code.hashCode();
    }
    @Override public final String toString() {
        return "Failure(code=" + code + ")";
    }
}
