/*
 * Follows a TV input shown in a TvView (SurfaceViewFactory kind 0): a lost or failed connection
 * clears connectedState and bumps retryCounter so the screen tunes again; video that becomes
 * available marks the input connected and the video ready, and video that goes away clears ready.
 */
package app.home;

import android.media.tv.TvView;

import app.runtime.MutableIntState;
import app.runtime.MutableState;
import app.support.ComposeRuntime;

public final class TvInputStateCallback extends TvView.TvInputCallback {
    public final MutableState connectedState;
    public final MutableIntState retryCounter;
    public final MutableState videoReadyState;

    public TvInputStateCallback(MutableState connectedState, MutableIntState retryCounter, MutableState videoReadyState) {
        this.connectedState = connectedState;
        this.retryCounter = retryCounter;
        this.videoReadyState = videoReadyState;
    }

    @Override
    public final void onConnectionFailed(String inputId) {
        lost();
    }

    @Override
    public final void onDisconnected(String inputId) {
        lost();
    }

    @Override
    public final void onVideoAvailable(String inputId) {
        this.connectedState.setValue(Boolean.TRUE);
        this.videoReadyState.setValue(Boolean.TRUE);
    }

    @Override
    public final void onVideoUnavailable(String inputId, int reason) {
        this.videoReadyState.setValue(Boolean.FALSE);
    }

    private void lost() {
        this.connectedState.setValue(Boolean.FALSE);
        this.videoReadyState.setValue(Boolean.FALSE);
        ComposeRuntime.addInt(this.retryCounter, 1);
    }
}
