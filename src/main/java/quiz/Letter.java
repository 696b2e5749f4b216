/*
 * Value object that wraps one int index as an Item; two Letters are equal exactly when their
 * indices match, and the index itself serves as the hash.
 */
package quiz;

public final class Letter implements Item {

    public final int index;

    public Letter(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof Letter && index == ((Letter) o).index;
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        return "Letter(index=" + index + ")";
    }
}
