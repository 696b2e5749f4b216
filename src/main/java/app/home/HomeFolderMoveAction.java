/*
 * Handles one drag step for an app picked from a home folder, receiving the app and a move delta.
 * It acts only when X3.j_2.a matches the app's package against the folderPkg delegate. In that
 * case it folds the delta into the stored pick position, and sets pickMoved when pickNamed holds
 * true. The rest of the work goes into a HomeMoveDescriber (folder mode) that carries every
 * captured value, and that task is handed to Logger2.logThrottled with a key built from the
 * package and 200L.
 */
package app.home;

import app.launcher.AppEntry;
import app.diagnostics.Logger2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;

public final class HomeFolderMoveAction implements W3.e_2 {
    public final O.E_2 $pickNamed$delegate;
    public final O.a0_2 $folderPkg$delegate;
    public final O.a0_2 $pickPos$delegate;
    public final O.a0_2 $pickMoved$delegate;
    public final m.c_2 $scroll;
    public final O.a0_2 $items$delegate;
    public final List $apps;
    public final O.E_2 $dragEnabled$delegate;
    public final float $liftScale;
    public final float $scrollAlpha;
    public final GridLayoutMetrics $grid;
    public final int $size;
    public final boolean $vertical;
    public final W0.c_2 $density;
    public final O.a0_2 $longPackage$delegate;
    public final O.a0_2 $liftOffset$delegate;

    public HomeFolderMoveAction(O.E_2 pickNamed, O.a0_2 folderPkg, O.a0_2 pickPos, O.a0_2 pickMoved, m.c_2 scroll,
            O.a0_2 items, List apps, O.E_2 dragEnabled, float liftScale, float scrollAlpha, GridLayoutMetrics grid,
            int size, boolean vertical, W0.c_2 density, O.a0_2 longPackage, O.a0_2 liftOffset) {
        this.$pickNamed$delegate = pickNamed;
        this.$folderPkg$delegate = folderPkg;
        this.$pickPos$delegate = pickPos;
        this.$pickMoved$delegate = pickMoved;
        this.$scroll = scroll;
        this.$items$delegate = items;
        this.$apps = apps;
        this.$dragEnabled$delegate = dragEnabled;
        this.$liftScale = liftScale;
        this.$scrollAlpha = scrollAlpha;
        this.$grid = grid;
        this.$size = size;
        this.$vertical = vertical;
        this.$density = density;
        this.$longPackage$delegate = longPackage;
        this.$liftOffset$delegate = liftOffset;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        AppEntry appEntry = (AppEntry) obj;
        g0.b_2 delta = (g0.b_2) obj2;
        X3.j_2.e("app", appEntry);
        O.a0_2 folderPkg = this.$folderPkg$delegate;
        String str = (String) folderPkg.getValue();
        String str2 = appEntry.packageName;
        // When the stored and incoming packages do not match here, the call returns without
        // changing anything.
        if (X3.j_2.a(str, str2)) {
            O.a0_2 pickPos = this.$pickPos$delegate;
            // The new position is g0.b_2.f of the current position and the delta. It is written
            // back before the task is built, so the task sees the updated delegate.
            HomeScreenKt.setPosition(pickPos, g0.b_2.f(HomeScreenKt.getPosition(pickPos), delta.a));
            O.E_2 pickNamed = this.$pickNamed$delegate;
            boolean booleanValue = (Boolean) pickNamed.getValue();
            O.a0_2 pickMoved = this.$pickMoved$delegate;
            // pickMoved is only ever set to true here and never reset; a false pickNamed leaves it
            // unchanged.
            if (booleanValue) {
                pickMoved.setValue(Boolean.TRUE);
            }
            ConcurrentHashMap pending = Logger2.throttleTimes;
            // The key depends only on the package, so every move for one app shares one debounce
            // key.
            String strConcat = e1.b_2.A("home-folder-move-", str2);
            HomeMoveDescriber task = new HomeMoveDescriber(appEntry, delta, this.$scroll, pickNamed, pickPos,
                    this.$items$delegate, this.$apps, this.$dragEnabled$delegate, this.$liftScale, this.$scrollAlpha,
                    this.$grid, this.$size, this.$vertical, this.$density, folderPkg, this.$longPackage$delegate,
                    this.$liftOffset$delegate, pickMoved);
            Logger2.logThrottled(strConcat, 200L, task);
        }
        return H3.n_2.a;
    }
}
