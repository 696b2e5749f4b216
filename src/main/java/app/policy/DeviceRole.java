package app.policy;

/**
 * Names three device roles: CHILD, PARENT and UNKNOWN.
 */
public enum DeviceRole {
    CHILD,
    PARENT,
    UNKNOWN
}
