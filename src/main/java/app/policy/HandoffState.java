/*
 * Where the handoff of a device to a remote policy stands: PENDING while the parent app has not yet
 * taken over, DONE once the remote policy rules the device.
 */
package app.policy;

public enum HandoffState {
    PENDING,
    DONE
}
