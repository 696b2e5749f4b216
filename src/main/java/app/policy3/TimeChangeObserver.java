/*
 * Runs on the handler given at construction and does nothing unless canTakeOver(true) allows it.
 */
package app.policy3;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.SystemClock;

import app.orchard.tv.guard.HomeGuardService;

/** On a time change, records when it happened, opens a short settle window and reruns the recheck task at once. */
public final class TimeChangeObserver extends ContentObserver {
    public final HomeGuardService service;

    public TimeChangeObserver(HomeGuardService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange) {
        HomeGuardService homeGuardService = this.service;
        GuardDispatchTask guardPoller = homeGuardService.recheckTask;
        if (!homeGuardService.canTakeOver(true)) {
            return;
        }
        homeGuardService.lastTimeChangeAt = System.currentTimeMillis();
        // settleUntil uses uptime, which a wall-clock change cannot move, while lastTimeChangeAt
        // records wall time.
        homeGuardService.settleUntil = SystemClock.uptimeMillis() + 600L;
        // Removing the queued post first keeps the recheck from running a second time right after
        // this direct run.
        homeGuardService.handler.removeCallbacks(guardPoller);
        guardPoller.run();
    }
}
