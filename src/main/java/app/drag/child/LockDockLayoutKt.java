/*
 * Computes LockDock grid geometry inside a composition from the current screen size, system insets
 * and dock flags, and packages it as a LockDockMetrics value. It also keeps one ItemState per call
 * site across recompositions.
 */
package app.drag.child;

import app.brightness.AppUtils;
import settings.SettingsFlags;
import app.home.ClockWidgetKt;
import app.home.HomeScreenKt;
import app.config.ViewConfig;

import java.util.WeakHashMap;

/**
 * Layout helpers for the LockDock grid.
 */
public abstract class LockDockLayoutKt {
    public static final float gap = 4;
    public static final float minPadding = 72;

    public static final float getPagePadding(O.s_2 composer) {
        return getHeaderPadding(composer);
    }

    public static final float getHeaderPadding(O.s_2 composer) {
        composer.c0(762094508);
        float f = ViewConfig.labelHeight;
        float b = ViewConfig.startInset(((W0.f_2) AppUtils.screenSize(composer).i).i);
        composer.q(false);
        return b;
    }

    public static final LockDockMetrics rememberLockDockMetrics(int requestedColumns, int tileCount, O.s_2 composer) {
        composer.c0(1836826742);
        H3.g_2 dimens = AppUtils.screenSize(composer);
        float screenWidth = ((W0.f_2) dimens.i).i;
        float screenHeight = ((W0.f_2) dimens.j).i;
        WeakHashMap insetsHolders = u.h0_2.u_3;
        float availableHeight = screenHeight - u.c_2.e(u.G_2.f(composer).e, composer).a();
        float headerPadding = getHeaderPadding(composer);
        // Values below 1 become 1, and a negative tileCount becomes 0, so the row division never
        // divides by zero.
        int columns = requestedColumns >= 1 ? requestedColumns : 1;
        if (tileCount < 0) {
            tileCount = 0;
        }
        // Ceiling division with a floor of one row. For example, 10 tiles in 4 columns give
        // (10+3)/4 = 3 rows, and 0 tiles give 0, which is raised to 1.
        int rows = ((tileCount + columns) - 1) / columns;
        if (rows < 1) {
            rows = 1;
        }
        float dockGap = HomeScreenKt.SpacingSmall;
        float tile = ViewConfig.cellFraction(screenWidth, availableHeight, columns);
        float spacing = HomeScreenKt.tileSpacing(screenWidth, availableHeight, columns);
        float pitchX = tile + spacing;
        float plateBase = ViewConfig.labelHeight + tile;
        // Row pitch is the tile plus ViewConfig.labelHeight plus a fixed gap: 32 on screens at least
        // 600 wide, otherwise 24. With a 120 tile and 16 padding on a 400 wide screen, that is
        // 160.
        float pitchY = (Float.compare(screenWidth, 600) >= 0 ? 32 : 24) + plateBase;
        boolean plateOn = SettingsFlags.plate.getValue();
        SettingsFlags.allNames.getValue();
        // The clock size is 18 only when the screen is wider than its available height and that
        // height is under 540; otherwise it is 30.
        float clockSize = Float.compare(screenWidth, availableHeight) > 0 && Float.compare(availableHeight, 540) < 0 ? 18 : 30;
        float top = plateOn ? availableHeight - tile - (clockSize + ClockWidgetKt.mediumSpacing) : availableHeight - tile - 70;
        W0.f_2 minRest = new W0.f_2(0.37F * availableHeight);
        // restY is the larger of 37 percent of the available height and minPadding plus one row
        // pitch. At height 500 and pitch 160, 185 loses to 232.
        float restY = ((W0.f_2) PolicyHelpers.maxOf(minRest, new W0.f_2(minPadding + pitchY))).i;
        // collapse never drops below half a row pitch, even when top sits above restY.
        float collapse = ((W0.f_2) PolicyHelpers.maxOf(new W0.f_2(top - restY), new W0.f_2(pitchY / 2))).i;
        int gapCount = columns - 1;
        if (gapCount < 0) {
            gapCount = 0;
        }
        LockDockMetrics result = new LockDockMetrics(columns, tileCount, rows, tile, tile, spacing, headerPadding, top, gapCount * spacing + columns * tile, plateOn, pitchX, pitchY, restY, collapse, availableHeight, 36 + LockDockInsets.bottom);
        composer.q(false);
        return result;
    }

    /**
     * Returns the value already stored at this composer slot. A new ItemState is created and
     * stored only when the slot reads O.n_2.a.
     */
    public static final ItemState rememberLockDockState(O.s_2 composer) {
        Object state = composer.Q();
        if (state == O.n_2.a) {
            state = new ItemState();
            composer.m0(state);
        }
        return (ItemState) state;
    }
}
