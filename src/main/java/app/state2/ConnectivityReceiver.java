/*
 * One recorded value of a mergeable state (FamilyState).
 */
package app.state2;

public class ConnectivityReceiver {
}
