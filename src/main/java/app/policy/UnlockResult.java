package app.policy;

/**
 * Lists fourteen unlock results; Rejected and WebUnlockStatus each carry one as reason.
 */
public enum UnlockResult {
    OK,
    NOT_LOCAL,
    NOT_READY,
    SETUP_REQUIRED,
    PIN_NOT_SET,
    STUDY_MODE,
    ALREADY_UNLOCKED,
    FORCE_LOCKED,
    SESSION_ACTIVE,
    QUIZ_ACTIVE,
    SCREEN_OFF,
    NOT_ON_LOCK_SCREEN,
    DEFAULT_PIN,
    STATE_CHANGED
}
