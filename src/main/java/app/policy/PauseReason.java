package app.policy;

/** @see SessionSnapshot 可说明暂停原因。 */
public enum PauseReason { SCREEN_OFF, UNLIMITED_APP }
