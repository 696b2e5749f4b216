/*
 * Three-valued enum of family origins: migrated, local web, or cloud.
 */
package app.policy;

public enum FamilyOrigin {
   MIGRATED,
   LOCAL_WEB,
   CLOUD
}
