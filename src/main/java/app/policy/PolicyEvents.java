/*
 * Guard events that the child hears about as cues: a study reward that opened a session, and a
 * force lock that the parent started.
 */
package app.policy;

public final class PolicyEvents {
    private PolicyEvents() {
    }

    public static void onRewardGranted() {
        CueHub.emit(CueEvent.GRANT_READY);
    }

    public static void onForceLock() {
        CueHub.emit(CueEvent.PARENT_STOP);
    }
}
