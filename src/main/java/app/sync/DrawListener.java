/*
 * Reacts to every draw pass of a view tree by posting a TaskDispatcher with code 12, carrying this
 * listener, onto the activity's main handler. The work then runs as a later message on that
 * handler rather than inside onDraw itself.
 */
package app.sync;

import android.view.ViewTreeObserver;

import app.orchard.tv.MainActivity;
import app.text.TaskDispatcher;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final MainActivity activity;

    public DrawListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDraw() {
        MainActivity mainActivity = this.activity;
        mainActivity.mainHandler.post(new TaskDispatcher(mainActivity, 12, this));
    }
}
