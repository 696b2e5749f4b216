/*
 * Posted retry step that asks scheduleRetry again with the same position and one fewer count, so
 * repeated runs count down; e.g. count 3 asks for a retry with 2.
 */
package app.policy3;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

public final class GuardRetryTask implements Runnable {
    public final int count;
    public final int position;
    public final HomeGuardService service;

    public GuardRetryTask(HomeGuardService homeGuardService, int position, int count) {
        this.service = homeGuardService;
        this.position = position;
        this.count = count;
    }

    @Override
    public final void run() {
        List<Long> list = HomeGuardService.bootRecheckDelays;
        this.service.scheduleRetry(this.position, this.count - 1);
    }
}
