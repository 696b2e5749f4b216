/*
 * Possible origins of a loaded snapshot, compared by identity in GuardStateLoad.equals.
 */
package app.policy;

/**
 * Where a loaded snapshot came from.
 */
public enum SnapshotSource {
    V2,
    SAFE,
}
