/*
 * Refreshes the service's key filter on every TV input change. Added, removed, updated and
 * state-change callbacks all call updateKeyFilter, and the input id and state values are ignored.
 */
package app.policy3;

import android.media.tv.TvInputManager;

import app.orchard.tv.guard.HomeGuardService;

public final class TvInputChangeListener extends TvInputManager.TvInputCallback {
    public final HomeGuardService service;

    public TvInputChangeListener(HomeGuardService homeGuardService) {
        this.service = homeGuardService;
    }

    @Override
    public final void onInputAdded(String inputId) {
        this.service.updateKeyFilter();
    }

    @Override
    public final void onInputRemoved(String inputId) {
        this.service.updateKeyFilter();
    }

    @Override
    public final void onInputStateChanged(String inputId, int state) {
        this.service.updateKeyFilter();
    }

    @Override
    public final void onInputUpdated(String inputId) {
        this.service.updateKeyFilter();
    }
}
