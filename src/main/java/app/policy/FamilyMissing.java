/*
 * FamilyDocumentState when no family index is stored yet, so the family is still to be created.
 */
package app.policy;

public final class FamilyMissing implements FamilyDocumentState {
    public static final FamilyMissing INSTANCE = new FamilyMissing();

    private FamilyMissing() {
    }

    @Override
    public String toString() {
        return "Missing";
    }
}
