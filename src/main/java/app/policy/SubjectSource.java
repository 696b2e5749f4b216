/*
 * Three constants, LOCAL_WEB, CLOUD and MIGRATED, held in SubjectConfigDocument.source.
 */
package app.policy;

public enum SubjectSource {
   LOCAL_WEB,
   CLOUD,
   MIGRATED
}
