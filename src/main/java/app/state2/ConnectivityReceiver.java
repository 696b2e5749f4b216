/*
 * One recorded value of a mergeable state (FamilyState): the value and the snapshot id it was
 * written in.
 */
package app.state2;

public class ConnectivityReceiver {
    public Object value;
    public long snapshotId;
}
