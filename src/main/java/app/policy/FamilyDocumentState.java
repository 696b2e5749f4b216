/*
 * What loading the family document and its index gave: LoadedDocument, FamilyDocumentError,
 * UnsupportedVersion, FamilyMissing (no index yet) or FamilyUnavailable (store not open).
 */
package app.policy;

public interface FamilyDocumentState {
}
