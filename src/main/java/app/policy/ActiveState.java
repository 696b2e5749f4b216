package app.policy;

/**
 * Lists the three activity states: idle, pending and active.
 */
public enum ActiveState {
    IDLE,
    PENDING,
    ACTIVE
}
