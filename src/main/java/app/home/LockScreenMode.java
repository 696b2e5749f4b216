/*
 * The mode that ActionBlock passes unchanged to KeyMapping.handlePress on each press.
 */
package app.home;

public enum LockScreenMode {
    Unlock,
    Verify,
    Create
}
