/*
 * Asks for the kids-wall page of a MelnoVanWebActivity: run starts a worker that makes the page's
 * session on the local admin server (TaskDispatcher's page branch) and posts the result back to
 * the activity, which shows the page or a message and asks again through this request later.
 */
package app.tasks;

import app.orchard.tv.ui.policy.MelnoVanWebActivity;
import app.text.TaskDispatcher;

public final class PageRequest implements Runnable {
    public final MelnoVanWebActivity activity;

    public PageRequest(MelnoVanWebActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.destroyed) return;
        new Thread(new TaskDispatcher(activity, 28, this), "melnovan-page").start();
    }
}
