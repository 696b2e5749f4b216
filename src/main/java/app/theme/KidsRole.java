/*
 * Named modes the launcher settings choose between.
 */
package app.theme;

public enum KidsRole {
    Kids
}
