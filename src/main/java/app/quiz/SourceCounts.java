/*
 * Holds two int counts, course and custom, as a value whose equality compares both. The hash is
 * course*31+custom: for course=2 and custom=3 it is 65, the same as for course=0 and custom=65.
 */
package app.quiz;

public final class SourceCounts {
    public final int course;
    public final int custom;
    public SourceCounts(int course, int custom) { this.course = course; this.custom = custom; }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SourceCounts)) return false;
        SourceCounts other = (SourceCounts) o;
        if (course != other.course) return false;
        if (custom != other.custom) return false;
        return true;
    }
    @Override public final int hashCode() {
        int h1 = course;
        h1 = h1 * 31 + custom;
        return h1;
    }
    @Override public final String toString() {
        return "SourceCounts(course=" + course + ", custom=" + custom + ")";
    }
}
