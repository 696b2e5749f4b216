/*
 * Who holds the device outside the rules right now: nobody, or a parent override granted from the
 * parent centre or the web page. The settings screen shows its override headline for
 * PARENT_OVERRIDE.
 */
package app.policy;

public enum OverrideSource {
    NONE,
    PARENT_OVERRIDE
}
