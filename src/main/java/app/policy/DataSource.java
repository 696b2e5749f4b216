/*
 * Three constants, NONE, LOCAL and CLOUD, compared by identity.
 */
package app.policy;

public enum DataSource {
   NONE,
   LOCAL,
   CLOUD
}
