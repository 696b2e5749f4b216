/*
 * Content observer that calls GuardHelper.keepOwnScreensaver with the HomeGuardService it was
 * built for on every change; selfChange is ignored.
 */
package app.policy3;

import android.database.ContentObserver;
import android.os.Handler;

import app.orchard.tv.guard.HomeGuardService;

public final class PolicyObserver extends ContentObserver {
    public final HomeGuardService service;

    public PolicyObserver(HomeGuardService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange) {
        GuardHelper.keepOwnScreensaver(this.service);
    }
}
