/*
 * FamilyDocumentState when the key-value store is not open.
 */
package app.policy;

public final class FamilyUnavailable implements FamilyDocumentState {
    public static final FamilyUnavailable INSTANCE = new FamilyUnavailable();

    private FamilyUnavailable() {
    }

    @Override
    public String toString() {
        return "Unavailable";
    }
}
