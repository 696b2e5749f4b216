/*
 * Two values for FamilyRecord.source: a local or a cloud record.
 */
package app.policy;

public enum FamilySource {
   LOCAL,
   CLOUD
}
