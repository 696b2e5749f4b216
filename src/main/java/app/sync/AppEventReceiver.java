/*
 * Broadcast receiver whose reaction depends on classId. Case 0 logs the action and how many
 * packages changed, then refreshes view model state, and case 1 only refreshes. Case 2 handles
 * screen-off versus any other action, case 3 reloads apps, and any other classId recomputes
 * display settings from a view model snapshot.
 */
package app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.orchard.tv.MainActivity;

import app.diagnostics.BootTimeTracker;
import app.diagnostics.CounterUpdater;
import app.model.DisplaySettings;
import app.diagnostics.Logger;

public final class AppEventReceiver extends BroadcastReceiver {
    public final int classId;
    public final MainActivity this$0;

    public AppEventReceiver(int classId, MainActivity mainActivity) {
        this.classId = classId;
        this.this$0 = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.classId) {
            case 0: {
                // The changed-package extra may be absent, and the count is then logged as 0.
                String[] stringArrayExtra = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                I3.m_2 buffer = Logger.buffer;
                String action = intent.getAction();
                // A null action is logged as the text "null" through string concatenation.
                Logger.log((action != null ? f4.h_2.R0(action, '.', action) : null) + ": "
                        + (stringArrayExtra != null ? stringArrayExtra.length : 0) + " apps");
                MainActivity mainActivity = this.this$0;
                boolean loggingEnabled = MainActivity.loggingEnabled;
                mainActivity.getViewModel().refreshState();
                break;
            }
            case 1: {
                MainActivity mainActivity2 = this.this$0;
                boolean loggingEnabled = MainActivity.loggingEnabled;
                mainActivity2.getViewModel().refreshState();
                break;
            }
            case 2: {
                MainActivity mainActivity3 = this.this$0;
                // Only SCREEN_OFF takes this branch. Every other action delivered here runs the
                // screen-on path.
                if (X3.j_2.a(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                    BootTimeTracker.recordScreenOff(context);
                    // isEditing is changed only once the activity is fullyInitialized. The
                    // screen-off time is recorded either way.
                    if (mainActivity3.fullyInitialized) {
                        mainActivity3.getViewModel().isEditing.setValue(Boolean.TRUE);
                    }
                } else {
                    if (mainActivity3.fullyInitialized) {
                        mainActivity3.getViewModel().isEditing.setValue(Boolean.FALSE);
                    }
                    // The delayed runnable is posted 1500 ms later whether or not the activity is
                    // fullyInitialized.
                    mainActivity3.mainHandler.postDelayed(new MainActivityRunnable(12, mainActivity3), 1500L);
                }
                break;
            }
            case 3: {
                MainActivity mainActivity4 = this.this$0;
                boolean loggingEnabled = MainActivity.loggingEnabled;
                mainActivity4.refreshApps(null);
                break;
            }
            default: {
                MainActivity mainActivity5 = this.this$0;
                boolean loggingEnabled = MainActivity.loggingEnabled;
                HomeViewModel homeViewModel = mainActivity5.getViewModel();
                int version = CounterUpdater.version;
                // Settings are rebuilt from the view model's current snapshot and written back to
                // displaySettings.
                DisplaySettings settings = CounterUpdater.update(homeViewModel.snapshot());
                homeViewModel.displaySettings.setValue(settings);
                break;
            }
        }
    }
}
