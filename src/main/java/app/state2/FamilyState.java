/*
 * A state that can be merged when two writers changed it: mergeState gets the current, the
 * incoming and the common base value and gives the merged one, or null when they can't be merged.
 */
package app.state2;

public interface FamilyState {
    ConnectivityReceiver mergeState(ConnectivityReceiver current, ConnectivityReceiver incoming, ConnectivityReceiver base);
}
