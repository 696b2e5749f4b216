/*
 * Two constants, LOCAL and CLOUD, held in SubjectConfigDocument.controlOwner.
 */
package app.policy;

public enum ControlOwner {
   LOCAL,
   CLOUD
}
