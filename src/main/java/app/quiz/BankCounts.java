/*
 * Question counts of the local question cache for one view: every cached question and those still
 * available to the active member (not used or reserved).
 */
package app.quiz;

public final class BankCounts {
    public final int total;
    public final int available;

    public BankCounts(int total, int available) {
        this.total = total;
        this.available = available;
    }

    /** An empty cache. */
    public BankCounts() {
        this(0, 0);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof BankCounts && total == ((BankCounts) o).total
                && available == ((BankCounts) o).available;
    }

    @Override
    public int hashCode() {
        return total * 31 + available;
    }

    @Override
    public String toString() {
        return "BankCounts(total=" + total + ", available=" + available + ")";
    }
}
