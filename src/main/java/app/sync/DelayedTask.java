/*
 * Runs one of two MainActivity callbacks. classId 0 posts MainActivityRunnable 5 on the main
 * handler after 150 ms, and any other classId reports whether the view model's unlock prompt
 * currently holds a ControlCenterState.
 */
package app.sync;

import app.orchard.tv.MainActivity;

public final class DelayedTask implements W3.a_2 {
    public final int classId;
    public final MainActivity this$0;

    public DelayedTask(int classId, MainActivity mainActivity) {
        this.classId = classId;
        this.this$0 = mainActivity;
    }

    @Override
    public final Object b() {
        switch (this.classId) {
            case 0: {
                MainActivity activity = this.this$0;
                // The delay means the runnable runs later on the handler thread, not inside this
                // call, so b() returns before it has run.
                activity.mainHandler.postDelayed(new MainActivityRunnable(5, activity), 150L);
                return H3.n_2.a;
            }
            default: {
                MainActivity instance = this.this$0;
                boolean loggingEnabled = MainActivity.loggingEnabled;
                return Boolean.valueOf(instance.getViewModel().getUnlockPrompt() instanceof ControlCenterState);
            }
        }
    }
}
