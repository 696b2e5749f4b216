/*
 * Wraps a single Progress as a value, with equality and hashing both taken from it.
 */
package app.quiz;

import X3.j_2;

public final class Running {
    public final Progress progress;
    public Running(Progress progress) { this.progress = progress; }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Running)) return false;
        Running other = (Running) o;
        if (!j_2.a(progress, other.progress)) return false;
        return true;
    }
    @Override public final int hashCode() {
        // progress is hashed directly, so a Running built with a null progress throws
        // NullPointerException when hashed, though it can still be built and printed.
        int h1 = progress.hashCode();
        return h1;
    }
    @Override public final String toString() {
        return "Running(progress=" + progress + ")";
    }
}
