/*
 * Enumerates cues passed to CueHub.emit, spanning countdown ticks, pause and resume, PIN and guard
 * changes, and quiz progress.
 */
package app.policy;

public enum CueEvent {
   GRANT_READY,
   START,
   ONE_MINUTE,
   THIRTY_SECONDS,
   TWENTY_SECONDS,
   TEN_SECONDS,
   FIVE_SECONDS,
   PAUSED,
   RESUMED,
   TIME_UP,
   PARENT_STOP,
   CANCELED,
   PIN_UPDATED,
   TEMP_UNLOCK,
   GUARD_RESUMED,
   CLOUD_MODE_RULE,
   CLOUD_MODE_REDEEM,
   QUIZ_START,
   QUIZ_CORRECT,
   QUIZ_WRONG,
   QUIZ_TIMEOUT,
   QUIZ_SETTLE,
   QUIZ_SETTLE_EMPTY;

}
