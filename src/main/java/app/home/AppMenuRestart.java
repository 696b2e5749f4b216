/*
 * Restart lambda of LauncherUiKt.showAppMenu: keeps the call's arguments and replays the call with
 * them when the runtime re-runs that scope (bit 0 of changed set, as for every restart). kind is 0
 * when the menu had no app to show yet and 1 otherwise; both replay the same call.
 */
package app.home;

import java.util.ArrayList;

import app.launcher.AppEntry;

public final class AppMenuRestart implements W3.e_2 {
    public final AppEntry appEntry;
    public final g0.c_2 bounds;
    public final boolean extended;
    public final ArrayList folders;
    public final W3.c_2 onMove;
    public final W3.c_2 onHide;
    public final W3.c_2 onInfo;
    public final W3.c_2 onUninstall;
    public final W3.c_2 onUnpin;
    public final W3.c_2 onResetIcon;
    public final W3.c_2 onBootTarget;
    public final W3.e_2 onSourceDevice;
    public final W3.e_2 onToFolder;
    public final W3.c_2 onOutOfFolder;
    public final W3.e_2 onRenameFolder;
    public final W3.c_2 onUngroup;
    public final W3.a_2 onDismiss;
    public final int changed;

    public AppMenuRestart(AppEntry appEntry, g0.c_2 bounds, boolean extended, ArrayList folders, W3.c_2 onMove,
            W3.c_2 onHide, W3.c_2 onInfo, W3.c_2 onUninstall, W3.c_2 onUnpin, W3.c_2 onResetIcon, W3.c_2 onBootTarget,
            W3.e_2 onSourceDevice, W3.e_2 onToFolder, W3.c_2 onOutOfFolder, W3.e_2 onRenameFolder, W3.c_2 onUngroup,
            W3.a_2 onDismiss, int changed, int kind) {
        this.appEntry = appEntry;
        this.bounds = bounds;
        this.extended = extended;
        this.folders = folders;
        this.onMove = onMove;
        this.onHide = onHide;
        this.onInfo = onInfo;
        this.onUninstall = onUninstall;
        this.onUnpin = onUnpin;
        this.onResetIcon = onResetIcon;
        this.onBootTarget = onBootTarget;
        this.onSourceDevice = onSourceDevice;
        this.onToFolder = onToFolder;
        this.onOutOfFolder = onOutOfFolder;
        this.onRenameFolder = onRenameFolder;
        this.onUngroup = onUngroup;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        LauncherUiKt.showAppMenu(appEntry, bounds, extended, folders, onMove, onHide, onInfo, onUninstall, onUnpin,
                onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder, onRenameFolder, onUngroup,
                onDismiss, (O.s_2) composer, O.b_2.I(changed | 1));
        return H3.n_2.a;
    }
}
