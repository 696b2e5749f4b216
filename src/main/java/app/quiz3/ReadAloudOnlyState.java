/*
 * Immutable holder of a single count, whose equality, hash and text form depend on that count
 * alone.
 */
package app.quiz3;

public final class ReadAloudOnlyState {
    public final int count;

    public ReadAloudOnlyState(int count) {
        this.count = count;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ReadAloudOnlyState) && this.count == ((ReadAloudOnlyState) obj).count;
    }

    /**
     * Returns count itself, so equal instances always hash alike.
     */
    public final int hashCode() {
        return this.count;
    }

    public final String toString() {
        return B1.f_2.j(this.count, "ReadAloudOnly(count=", ")");
    }
}
