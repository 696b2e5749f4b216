/*
 * The launcher's home screen, which MainActivity sets as its content. HomeScreen hands the view
 * model to HomeContent, which lays the home row (the view model's sources: apps, folders and
 * pinned inputs after policy, layout and hiding) out as a wrapping grid of tiles. Each tile is
 * focusable, tagged with its key and shows its art and label; a click asks MainActivity to launch the
 * entry. The grid takes the remote's keys through KeyEventHandler. The grid follows the view
 * model: a refresh that changes the home row recomposes it.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.garden.funcs.SuspendFunction1;
import app.kids.KidsModeState;
import app.launcher.AppEntry;
import app.orchard.tv.MainActivity;
import app.settings.Settings;
import app.sync.AppMenuItem;
import app.sync.HomeViewModel;
import app.sync.NoDialog;

import java.util.List;

public final class HomeScreenKt {
    /** Tile width and height in dp, 16:9. */
    public static final float tileWidth = 176;
    public static final float tileHeight = 99;
    public static final float gap = 16;
    public static final float edgePad = 48;

    private HomeScreenKt() {
    }

    public static final void HomeScreen(HomeViewModel viewModel, O.s_2 composer, int changed) {
        X3.j_2.e("viewModel", viewModel);
        HomeContent(viewModel, null, null, null, null, null, composer, O.b_2.I(changed | 1));
    }

    /**
     * The home content: the grid of the home row. scaffold, dateCardContent, t1, t2 and
     * onDateClick are the slots around the grid; null leaves a slot empty.
     */
    public static final void HomeContent(HomeViewModel viewModel, W3.e_2 scaffold, W3.c_2 dateCardContent, W3.c_2 t1,
            W3.c_2 t2, W3.a_2 onDateClick, O.s_2 composer, int changed) {
        composer.c0(-1420359117);
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        // Reading the state here makes a refresh that changes the home row recompose the grid.
        List<AppEntry> apps = viewModel.getSources();
        Object backPressed = composer.Q();
        if (backPressed == O.s_2.EMPTY) {
            backPressed = O.b_2.x(Boolean.FALSE);
            composer.m0(backPressed);
        }
        Object navBlocked = composer.Q();
        if (navBlocked == O.s_2.EMPTY) {
            navBlocked = O.b_2.x(Boolean.FALSE);
            composer.m0(navBlocked);
        }
        // Up and down move a picked-up tile by one row of the grid.
        float widthDp = context.getResources().getConfiguration().screenWidthDp;
        int columns = Math.max(1, (int) ((widthDp - 2 * edgePad + gap) / (tileWidth + gap)));
        // Remote keys on the grid: Menu, Settings and TV input, and the D-pad while a tile is
        // picked up for moving (selectedKey).
        KeyEventHandler keys = new KeyEventHandler(viewModel.selectedKey.getValue(), viewModel, columns,
                KidsModeState.currentMode(), viewModel.getUnlockPrompt(), -1, Settings.restrictedState.getValue(),
                context, (app.runtime.MutableState) backPressed, (app.runtime.MutableState) navBlocked,
                new SuspendFunction1() {
                    @Override
                    public Object invoke(Object intent) {
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).launchIntent((Intent) intent, false);
                        }
                        return H3.n_2.a;
                    }
                });
        a0.p_2 screen = androidx.compose.ui.input.key.a_2.a(androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.d_2.c(a0.m_2.a), edgePad), keys);
        u.c_2.b(screen, u.h_2.g(gap), u.h_2.g(gap), null, Integer.MAX_VALUE, Integer.MAX_VALUE,
                (W3.f_2) (rowScope, rowComposer, rowChanged) -> {
                    for (AppEntry app : apps) {
                        Tile(app, context, (O.s_2) rowComposer);
                    }
                    return H3.n_2.a;
                }, composer, 0, 0);
        composer.q(false);
    }

    /** One home tile: a focusable box tagged with the entry's key, its label inside. */
    static void Tile(AppEntry app, Context context, O.s_2 composer) {
        composer.c0(app.packageName.hashCode());
        a0.p_2 modifier = P.L_2.X(androidx.compose.foundation.layout.d_2.j(a0.m_2.a, tileWidth, tileHeight), app.packageName);
        modifier = androidx.compose.foundation.a_2.e(modifier, true, null, null, (W3.a_2) () -> {
            if (context instanceof MainActivity) {
                ((MainActivity) context).launchSelectedApp(app, null);
            }
            return H3.n_2.a;
        }, 0);
        modifier = androidx.compose.foundation.a_2.i(modifier, true, 0);
        u.c_2.box(composer, modifier, a0.c_2.m, (W3.f_2) (boxScope, boxComposer, boxChanged) -> {
            // The tile's art (its banner or its icon on a plate) fills the tile when it has one.
            if (app.art != null && app.art.firstImage != null) {
                j4.j_2.c(app.art.firstImage, app.label, androidx.compose.foundation.layout.d_2.c(a0.m_2.a), x0.i_2.b, 1,
                        (O.s_2) boxComposer, 0, 0);
            }
            C.k0_2.b(app.label, null, null, null, 2, false, 1, 0, (O.s_2) boxComposer, 0, 0);
            return H3.n_2.a;
        });
        composer.q(false);
    }

    /**
     * After an action from an app's menu: the menu closes and the selection stays on the entry
     * the menu was opened for (and its folder); with no entry the selection is left alone.
     */
    public static final void setSelectedPackage(HomeViewModel viewModel, AppMenuItem item) {
        viewModel.unlockPrompt.setValue(NoDialog.INSTANCE);
        if (item != null) {
            viewModel.selectedKey.setValue(item.key);
            viewModel.selectedFolder.setValue(item.inFolder);
        }
    }
}
