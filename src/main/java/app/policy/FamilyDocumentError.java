/*
 * FamilyDocumentState for a family document or index that is stored but cannot be used; message
 * says why.
 */
package app.policy;

import java.util.Objects;

public final class FamilyDocumentError implements FamilyDocumentState {
    public final String message;

    public FamilyDocumentError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof FamilyDocumentError && Objects.equals(message, ((FamilyDocumentError) o).message));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(message);
    }

    @Override
    public String toString() {
        return "Corrupt(message=" + message + ")";
    }
}
