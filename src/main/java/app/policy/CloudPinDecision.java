/*
 * What applying a cloud PIN decided (CloudPinTask.applyCloudPin). runCloudPin acts on the ordinal:
 * APPLIED and UNCHANGED leave the cloud's PIN in force, so the device token is kept and a forced
 * sync clears the pending flag; IGNORED keeps the local PIN over a default cloud one and keeps
 * the token; INVALID and NOT_READY change nothing.
 */
package app.policy;

public enum CloudPinDecision {
    APPLIED,
    UNCHANGED,
    IGNORED,
    INVALID,
    NOT_READY
}
