/*
 * Immutable snapshot of a run's counters (target, generated, unique, duplicates, rejected,
 * batchIndex), its warnings list, a BankCounts value and an expiresAt time. withCounts derives a
 * copy that replaces counts and keeps every other field, so bank counts can be refreshed without
 * touching the tallies. All nine fields take part in equality and hashing.
 */
package app.quiz;

import X3.j_2;
import java.util.List;

public final class Progress {
    public final int target;
    public final int generated;
    public final int unique;
    public final int duplicates;
    public final int rejected;
    public final int batchIndex;
    public final List warnings;
    public final BankCounts counts;
    public final long expiresAt;
    public Progress(int target, int generated, int unique, int duplicates, int rejected, int batchIndex,
            List warnings, BankCounts counts, long expiresAt) {
        this.target = target;
        this.generated = generated;
        this.unique = unique;
        this.duplicates = duplicates;
        this.rejected = rejected;
        this.batchIndex = batchIndex;
        this.warnings = warnings;
        this.counts = counts;
        this.expiresAt = expiresAt;
    }
    /**
     * Returns a new object and leaves the given progress unchanged; the same warnings list
     * reference is passed to the copy, so both objects share it.
     */
    public static Progress withCounts(Progress progress, BankCounts counts) {
        return new Progress(progress.target, progress.generated, progress.unique, progress.duplicates,
                progress.rejected, progress.batchIndex, progress.warnings, counts, progress.expiresAt);
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Progress)) return false;
        Progress other = (Progress) o;
        if (target != other.target) return false;
        if (generated != other.generated) return false;
        if (unique != other.unique) return false;
        if (duplicates != other.duplicates) return false;
        if (rejected != other.rejected) return false;
        if (batchIndex != other.batchIndex) return false;
        if (!j_2.a(warnings, other.warnings)) return false;
        if (!j_2.a(counts, other.counts)) return false;
        if (expiresAt != other.expiresAt) return false;
        return true;
    }
    @Override public final int hashCode() {
        int h1 = target;
        h1 = h1 * 31 + generated;
        h1 = h1 * 31 + unique;
        h1 = h1 * 31 + duplicates;
        h1 = h1 * 31 + rejected;
        h1 = h1 * 31 + batchIndex;
        // warnings and counts are dereferenced here, so either being null makes hashCode throw
        // NullPointerException.
        h1 = h1 * 31 + warnings.hashCode();
        h1 = h1 * 31 + counts.hashCode();
        long h0 = expiresAt;
        // Folds the long into an int by XOR of its high and low 32 bits. For expiresAt 0x100000001
        // both halves are 1, which gives 0.
        h1 = h1 * 31 + (int) (h0 ^ (h0 >>> 32));
        return h1;
    }
    @Override public final String toString() {
        return "Progress(target=" + target + ", generated=" + generated + ", unique=" + unique
                + ", duplicates=" + duplicates + ", rejected=" + rejected + ", batchIndex=" + batchIndex
                + ", warnings=" + warnings + ", counts=" + counts + ", expiresAt=" + expiresAt + ")";
    }
}
