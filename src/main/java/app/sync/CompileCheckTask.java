/*
 * Runs one of two coroutine bodies for the main activity, chosen by kind. Kind 0 checks whether
 * the app's code is compiled and publishes a Boolean in CompileStatus.state. Any other kind starts
 * ControlServer.Companion with the activity. f never runs the receiver itself: it asks k for a fresh
 * copy with the same kind and activity and calls that copy's p at once.
 */
package app.sync;

import android.os.Build;

import remote.ControlServer;
import app.diagnostics.Logger;
import app.orchard.tv.MainActivity;
import app.wallpaper.download.CompileStatus;

public final class CompileCheckTask extends O3.i_2 implements W3.e_2 {
    public final int kind;
    public final MainActivity activity;

    public CompileCheckTask(MainActivity mainActivity, M3.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        int i = this.kind;
        h4.x_2 coroutineScope = (h4.x_2) scope;
        M3.c_2 continuation = (M3.c_2) completion;
        switch (i) {
            case 0:
                // Both branches take the same steps, so adding a kind needs matching changes in k
                // and p rather than here.
                CompileCheckTask compileCheckTask = (CompileCheckTask) k(continuation, coroutineScope);
                H3.n_2 unit = H3.n_2.a;
                compileCheckTask.p(unit);
                return unit;
            default:
                CompileCheckTask compileCheckTask2 = (CompileCheckTask) k(continuation, coroutineScope);
                H3.n_2 unit2 = H3.n_2.a;
                compileCheckTask2.p(unit2);
                return unit2;
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        switch (this.kind) {
            case 0:
                return new CompileCheckTask(this.activity, continuation, 0);
            default:
                return new CompileCheckTask(this.activity, continuation, 1);
        }
    }

    @Override
    public final Object p(Object result) {
        int i = this.kind;
        H3.n_2 unit = H3.n_2.a;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                r0.c_2.b0(result);
                O.i0_2 mutableStateHolder = CompileStatus.state;
                // started is set before any check runs, so the block runs only the first time kind
                // 0 executes, even if a later check throws.
                if (!CompileStatus.started) {
                    CompileStatus.started = true;
                    CompileStatus.appContext = mainActivity.getApplicationContext();
                    boolean isUncompiled = CompileStatus.isUncompiled(mainActivity);
                    boolean hasOatFile = CompileStatus.hasOatFile(mainActivity);
                    // The log line is written when either check holds. The odex size is shown in
                    // KB using integer division, for example 5,000,000 bytes gives 4882, and null
                    // is printed when the size is unknown.
                    if (isUncompiled || hasOatFile) {
                        I3.m_2 logLevel = Logger.buffer;
                        Long odexSize = CompileStatus.getOdexSize(mainActivity);
                        Logger.log("self compile: uncompiled (odex " + String.valueOf(odexSize != null ? Long.valueOf(odexSize.longValue() / 1024) : null) + " KB)");
                    }
                    // The published value is true only when the app is uncompiled, the SDK level
                    // is below 31 and no oat file exists. For example, uncompiled on SDK 30 with
                    // no oat file gives true, while the same on SDK 31 gives false.
                    mutableStateHolder.setValue(Boolean.valueOf(isUncompiled && Build.VERSION.SDK_INT < 31 && !hasOatFile));
                }
                return unit;
            default:
                r0.c_2.b0(result);
                ControlServer.Companion.start(mainActivity);
                return unit;
        }
    }
}
