/*
 * What the cloud PIN sync did with the PIN the backend holds: took it over, found it equal to the
 * local one, left it alone (a default PIN that must not replace a custom one), or could not act
 * (policy not ready, invalid PIN). The first two also clear a pending password sync.
 */
package app.policy;

public enum CloudPinDecision {
    APPLIED,
    UNCHANGED,
    IGNORED,
    NOT_READY,
    INVALID
}
