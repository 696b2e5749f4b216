/*
 * Adapts a three-argument callback into one call to HomeScreenKt.ShelfLayout. The constructor
 * captures the grid's items, sizes, flags, animation objects, state holders and event callbacks.
 * Each call to e forwards all of them unchanged, followed by the box scope, composer and change
 * flags it receives. Nothing captured is copied or altered here. Each call therefore sees the
 * current contents of the shared holders, list and animation objects, and anything written into
 * them is visible to later calls.
 */
package app.home;

import android.content.Context;

import app.kids.TileData;
import app.quiz3.FilmCoverHolder;
import app.sync.HomeViewModel;

import java.util.HashMap;
import java.util.List;

public final class HomeGridComposable implements W3.f_2 {
    /**
     * The list is kept by reference, so changes made to it elsewhere are seen by later calls.
     */
    public final List items;
    public final int columns;
    public final int rows;
    public final boolean enabled;
    public final W0.c_2 density;
    public final boolean dimmed;
    public final m.c_2 scroller;
    public final HomeViewModel viewModel;
    public final String title;
    public final Object tokens;
    public final int pageIndex;
    public final TileData tileData;
    public final h4.x_2 scope;
    public final boolean focusable;
    public final FilmCoverHolder filmCover;
    public final boolean showLabels;
    public final m.c_2 offsetAnim;
    public final Context context;
    public final VersionState versionState;
    public final WallpaperHolder wallpaper;
    public final boolean flagged;
    /**
     * This holder and the others below are only stored and forwarded; this class never reads or
     * writes them itself.
     */
    public final O.a0_2 moveFlag;
    /**
     * The five event callbacks are passed along without being called here.
     */
    public final W3.c_2 onPick;
    public final W3.e_2 onDrop;
    public final W3.c_2 onTap;
    public final W3.c_2 onHover;
    public final W3.a_2 onEnd;
    public final ToggleStateHolder toggle;
    public final O.a0_2 dragKey;
    public final O.a0_2 dragIndex;
    public final O.Q0_2 lift;
    public final m.c_2 fadeA;
    public final m.c_2 fadeB;
    public final m.c_2 fadeC;
    public final O.a0_2 dragOffset;
    public final m.c_2 scaleAnim;
    public final boolean inGrid;
    public final O.Q0_2 mergeHover;
    public final HashMap folderState;
    public final O.a0_2 holdKey;
    public final O.a0_2 holdIndex;
    public final O.a0_2 fingerX;
    public final O.a0_2 fingerY;
    public final O.a0_2 moveTarget;
    public final f0.s_2 battery;

    /**
     * Arguments are stored into the fields one to one. The fields must reach ShelfLayout in the
     * order its parameters expect, so adding or moving a parameter means changing the constructor
     * and the call in e together.
     */
    public HomeGridComposable(List list, int i, int i2, boolean z, W0.c_2 density, boolean z2, m.c_2 animatable, HomeViewModel homeViewModel, String str, Object tokenizeResult, int i3, TileData tileData, h4.x_2 coroutineScope, boolean z3, FilmCoverHolder filmCoverHolder, boolean z4, m.c_2 animatable2, Context context, VersionState versionState, WallpaperHolder wallpaperHolder, boolean z5, O.a0_2 mutableState, W3.c_2 onPick, W3.e_2 onDrop, W3.c_2 onTap, W3.c_2 onHover, W3.a_2 onEnd, ToggleStateHolder toggleStateHolder, O.a0_2 mutableState2, O.a0_2 state, O.Q0_2 state2, m.c_2 animatable3, m.c_2 animatable4, m.c_2 animatable5, O.a0_2 mutableState3, m.c_2 animatable6, boolean z6, O.a0_2 state3, HashMap map, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, O.a0_2 mutableState7, O.a0_2 mutableState8, f0.s_2 battery) {
        this.items = list;
        this.columns = i;
        this.rows = i2;
        this.enabled = z;
        this.density = density;
        this.dimmed = z2;
        this.scroller = animatable;
        this.viewModel = homeViewModel;
        this.title = str;
        this.tokens = tokenizeResult;
        this.pageIndex = i3;
        this.tileData = tileData;
        this.scope = coroutineScope;
        this.focusable = z3;
        this.filmCover = filmCoverHolder;
        this.showLabels = z4;
        this.offsetAnim = animatable2;
        this.context = context;
        this.versionState = versionState;
        this.wallpaper = wallpaperHolder;
        this.flagged = z5;
        this.moveFlag = mutableState;
        this.onPick = onPick;
        this.onDrop = onDrop;
        this.onTap = onTap;
        this.onHover = onHover;
        this.onEnd = onEnd;
        this.toggle = toggleStateHolder;
        this.dragKey = mutableState2;
        this.dragIndex = state;
        this.lift = state2;
        this.fadeA = animatable3;
        this.fadeB = animatable4;
        this.fadeC = animatable5;
        this.dragOffset = mutableState3;
        this.scaleAnim = animatable6;
        this.inGrid = z6;
        this.mergeHover = state3;
        this.folderState = map;
        this.holdKey = mutableState4;
        this.holdIndex = mutableState5;
        this.fingerX = mutableState6;
        this.fingerY = mutableState7;
        this.moveTarget = mutableState8;
        this.battery = battery;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // The first argument must be the box scope, the second the composer and the third a
        // non-null Integer; any other type fails the casts, and a null third argument fails when
        // unboxed to int.
        androidx.compose.foundation.layout.c_2 boxScope = (androidx.compose.foundation.layout.c_2) obj;
        O.s_2 composer = (O.s_2) obj2;
        int changed = (Integer) obj3;
        // The invocation's own arguments go last, after every captured field, and the method
        // returns the same fixed value on every call.
        HomeScreenKt.ShelfLayout(this.items, this.columns, this.rows, this.enabled, this.density, this.dimmed, this.scroller, this.viewModel, this.title, this.tokens, this.pageIndex, this.tileData, this.scope, this.focusable, this.filmCover, this.showLabels, this.offsetAnim, this.context, this.versionState, this.wallpaper, this.flagged, this.moveFlag, this.onPick, this.onDrop, this.onTap, this.onHover, this.onEnd, this.toggle, this.dragKey, this.dragIndex, this.lift, this.fadeA, this.fadeB, this.fadeC, this.dragOffset, this.scaleAnim, this.inGrid, this.mergeHover, this.folderState, this.holdKey, this.holdIndex, this.fingerX, this.fingerY, this.moveTarget, this.battery, boxScope, composer, changed);
        return H3.n_2.a;
    }
}
