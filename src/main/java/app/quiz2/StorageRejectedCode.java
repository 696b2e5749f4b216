/*
 * Stateless rejection marker: every instance equals every other and shares one constant hash code.
 */
package app.quiz2;

public final class StorageRejectedCode implements QuestionRecord {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof StorageRejectedCode);
    }

    @Override
    public final int hashCode() {
        return -1166291365;
    }

    @Override
    public final String toString() {
        return "Rejected(code=STORAGE)";
    }
}
