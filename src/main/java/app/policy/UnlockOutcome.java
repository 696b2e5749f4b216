/*
 * Enumerates unlock outcome codes; OK is the first constant, and declaration order fixes every
 * ordinal.
 */
package app.policy;

public enum UnlockOutcome{
  OK,
  NOT_LOCAL,
  NOT_READY,
  SETUP_REQUIRED,
  PIN_NOT_SET,
  STUDY_MODE,
  ALREADY_UNLOCKED,
  FORCE_LOCKED,
  SESSION_ACTIVE,
  SESSION_PENDING,
  QUIZ_ACTIVE,
  SCREEN_OFF,
  NOT_ON_LOCK_SCREEN,
  DEFAULT_PIN,
  RESTING,
  OUTSIDE_WINDOW,
  DAILY_LIMIT,
  NO_TIMED_APPS,
  ONLY_UNLIMITED,
  STATE_CHANGED,
}
