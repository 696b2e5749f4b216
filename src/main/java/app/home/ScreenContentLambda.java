/*
 * Renders two Compose screens and handles the start of a dock drag, using one three-argument
 * callback class whose kind field picks the behaviour. Kind 0 draws a full-screen lock panel for
 * the current TileData: an icon, a title and message built from the lock type, and either an
 * unlock button or a set of option buttons. Kind 1 chooses the home screen content from a
 * WallpaperSource, or, when there is none, from AppEnvironment.mode(). This may include a
 * once-per-day aerial film selection. Any other kind starts a drag in the shared ItemState when a dock item is
 * picked, and logs the dock geometry. Kind 3 is the restart lambda of FilmSupport.playbackScreen,
 * which f replays.
 */
package app.home;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import remote.FilmEntry;
import remote.AppEnvironment;
import remote.FilmRecord;
import remote.WebEmbedFactory;
import app.config.ViewConfig;
import app.core.Formats;
import app.diagnostics.Logger;
import app.diagnostics.Logger2;
import app.drag.child.ItemState;
import app.drag.child.LockDockItem;
import app.drag.child.LockDockMetrics;
import app.drag.child.PolicyHelpers;
import app.kids.KidsModeState;
import app.theme.KidsRole;
import app.kids.DayUsedTile;
import app.kids.LateTile;
import app.kids.TileData;
import app.kids.BreakTile;
import app.layout.DockGeometry;
import app.brightness.BrightnessControls;
import app.screens.FocusRequestEffect;
import app.policy.AudioDeviceHandle;
import app.tasks.TaskContinuation;
import app.text.BuilderHelpers;
import app.theme.ColorTokens;
import app.theme.IconViews;
import app.theme.StatusIcon;
import app.theme.TextStyles;
import app.ui.ComposeHelpers;
import app.ui.FilmPlayer;

import j$.time.LocalDateTime;
import j$.util.concurrent.ConcurrentHashMap;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import p3.Y_2;

/**
 * Every instance runs only the branch of e chosen by kind. The four Object fields are cast to
 * different types in each branch, so the constructor arguments must match the kind they are paired
 * with.
 */
public final class ScreenContentLambda implements W3.f_2, W3.e_2 {
    /**
     * 0 selects the lock panel, 1 selects the home content, and any other value selects the
     * drag-pick handler.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * Untyped slots. Kind 0 reads them as the tile state, the unlocked state, the unlock callback
     * and the exit callback. Kind 1 reads them as the target WallpaperSource, the current
     * LocalDateTime, the AudioDeviceHandle and the film list. Kind 2 reads them as the ItemState,
     * the dock item list, the LockDockMetrics and a W0.c_2 value.
     */
    public final Object state;
    public final Object items;
    public final Object config;
    public final Object callback;
    /** Kind 3 only: the active flag and changed bits of the FilmSupport.playbackScreen call it replays. */
    public final boolean active;
    public final int changed;

    /**
     * Typed constructor for the drag-pick handler; it always sets kind to 2, so the default branch
     * of e runs.
     */
    public ScreenContentLambda(final ItemState state, final boolean enabled, final List items, final LockDockMetrics config, final W0.c_2 callback) {
        this.kind = 2;
        this.state = state;
        this.enabled = enabled;
        this.items = items;
        this.config = config;
        this.callback = callback;
        this.active = false;
        this.changed = 0;
    }

    /**
     * General constructor. The caller must supply objects whose runtime types match the casts in
     * the branch that kind selects, or e fails with a ClassCastException.
     */
    public ScreenContentLambda(final boolean enabled, final Object state, final Object items, final Object config, final Object callback, final int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
        this.items = items;
        this.config = config;
        this.callback = callback;
        this.active = false;
        this.changed = 0;
    }

    /**
     * Restart lambda of FilmSupport.playbackScreen (kind 3): f replays the call with the captured
     * arguments when the runtime re-runs that scope (bit 0 of changed set, as for every restart).
     */
    public ScreenContentLambda(final List images, final H3.g_2 resumeItem, final boolean filmEnabled, final boolean active,
            final k4.u_2 steps, final W3.a_2 onUnavailable, final int changed) {
        this.kind = 3;
        this.enabled = filmEnabled;
        this.state = images;
        this.items = resumeItem;
        this.config = steps;
        this.callback = onUnavailable;
        this.active = active;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        FilmSupport.playbackScreen((List) this.state, (H3.g_2) this.items, this.enabled, this.active, (k4.u_2) this.config,
                (W3.a_2) this.callback, (O.s_2) composer, O.b_2.I(this.changed | 1));
        return H3.n_2.a;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                final O.Q0_2 tileState = (O.a0_2) this.state;
                final O.a0_2 unlocked = (O.a0_2) this.items;
                final W3.c_2 onUnlock = (W3.c_2) this.config;
                final W3.a_2 onExit = (W3.a_2) this.callback;
                final O.s_2 $composer = (O.s_2) p2;
                final TileData it = (TileData) tileState.getValue();
                // With no TileData to show, nothing is emitted and the branch exits at once.
                if (it == null) {
                    break;
                }
                final Object p4 = $composer.Q();
                final O.V_2 empty = O.n_2.a;
                // The focus requester is created only when the read slot holds the empty marker;
                // on later passes the stored one is reused. This keeps focus pointed at the same
                // requester across recompositions.
                final f0.s_2 battery = (f0.s_2) (p4 == empty ? BuilderHelpers.createBatteryMonitor($composer) : p4);
                final Boolean enabled = (Boolean) unlocked.getValue();
                final boolean enabled2 = this.enabled;
                final boolean b = $composer.h(enabled2);
                Object p5 = $composer.Q();
                // The effect is rebuilt only when enabled2 differs from the last pass or nothing
                // is stored yet. This keeps the effect object stable while the flag is unchanged.
                if (b || p5 == empty) {
                    p5 = new FocusRequestEffect(enabled2, battery, null, 4);
                    $composer.m0(p5);
                }
                O.b_2.h(enabled, (Boolean) enabled2, (W3.e_2) p5, $composer);
                // The wall-clock time is captured only on the first pass, so the countdown below
                // measures from the holder's value rather than restarting from each recomposition.
                Object p6 = $composer.Q();
                if (p6 == empty) {
                    p6 = new O.g0_2(System.currentTimeMillis());
                    $composer.m0(p6);
                }
                final O.g0_2 isTileOpen = (O.g0_2) p6;
                final boolean b2 = it instanceof BreakTile;
                // Only a BreakTile gets the extra effect tied to isTileOpen. The other lock types
                // open and close an empty group so the group structure stays alike on both paths.
                if (b2) {
                    $composer.c0(-1738662812);
                    Object p7 = $composer.Q();
                    if (p7 == empty) {
                        p7 = new C.D0_2(isTileOpen, null, 7);
                        $composer.m0(p7);
                    }
                    O.b_2.g($composer, (W3.e_2) p7, it);
                }
                else {
                    $composer.c0(1917765144);
                }
                $composer.q(false);
                final a0.m_2 modifier = a0.m_2.a;
                final a0.p_2 then = androidx.compose.foundation.a_2.b(BrightnessControls.withPointerInput(androidx.compose.foundation.layout.d_2.c),
                        h0.t_2.c(0.86F, h0.t_2.b), h0.p_2.a);
                final x0.K_2 measurePolicy = u.l_2.d(a0.c_2.m, false);
                // Composite key hash of the current group, folded to an int.
                final long hash = $composer.T;
                final int n = (int) (hash ^ hash >>> 32);
                final O.n0_2 m = $composer.m();
                final a0.p_2 c2 = a0.a_2.c($composer, then);
                final z0.i_2 a2 = z0.j_2.b;
                $composer.f0();
                if ($composer.S) {
                    $composer.l(a2);
                }
                else {
                    $composer.p0();
                }
                final z0.h_2 f = z0.j_2.f;
                O.b_2.F($composer, f, measurePolicy);
                final z0.h_2 e = z0.j_2.e;
                O.b_2.F($composer, e, m);
                final z0.h_2 g = z0.j_2.g;
                if ($composer.S || !X3.j_2.a($composer.Q(), n)) {
                    ComposeHelpers.updateCompositeKeyHash(n, $composer, n, g);
                }
                final z0.h_2 d = z0.j_2.d;
                O.b_2.F($composer, d, c2);
                final a0.f_2 center = a0.c_2.v;
                final a0.p_2 centered = androidx.compose.foundation.layout.d_2.m(modifier, 0.0F, 620, 1);
                final u.r columnPolicy = u.p_2.a(u.h_2.c, center, $composer, 48);
                final long hash2 = $composer.T;
                final int n2 = (int) (hash2 ^ hash2 >>> 32);
                final O.n0_2 m2 = $composer.m();
                final a0.p_2 c3 = a0.a_2.c($composer, centered);
                $composer.f0();
                if ($composer.S) {
                    $composer.l(a2);
                }
                else {
                    $composer.p0();
                }
                O.b_2.F($composer, f, columnPolicy);
                O.b_2.F($composer, e, m2);
                if ($composer.S || !X3.j_2.a($composer.Q(), n2)) {
                    ComposeHelpers.updateCompositeKeyHash(n2, $composer, n2, g);
                }
                O.b_2.F($composer, d, c3);
                // The Sun icon is shown only for a BreakTile; DayUsedTile and LateTile both show
                // Moon.
                IconViews.icon(b2 ? StatusIcon.Sun : StatusIcon.Moon, ColorTokens.iconTint, 44, null, 0.0F, $composer, 432, 24);
                u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifier, 18));
                H3.g_2 then2;
                // Picks a title and message pair by lock type. Each branch fills then2 with its
                // two strings and closes its own group before the shared text is drawn.
                if (it.equals(DayUsedTile.INSTANCE)) {
                    $composer.c0(-1233892351);
                    final String title = PolicyHelpers.stringResource(2131493116, $composer);
                    // The daily limit is today's KidsModeState.limitMin and is
                    // formatted by TimerScreens.formatDuration (in ms) before it is placed into the
                    // message.
                    final String text = PolicyHelpers.stringResourceFormatted(2131493117,
                            new Object[] { TimerScreens.formatDuration(KidsModeState.limitMin(System.currentTimeMillis()) * 60000L, $composer) }, $composer);
                    then2 = new H3.g_2(title, text);
                    $composer.q(false);
                }
                else if (it.equals(LateTile.INSTANCE)) {
                    $composer.c0(-1233886378);
                    final String title = PolicyHelpers.stringResource(2131493118, $composer);
                    // startMinute and endMinute are treated as minutes counted from midnight. For
                    // example, 450 gives 450 / 60 = 7 and 450 % 60 = 30, so it is formatted as
                    // "7:30", with the minutes zero-padded to two digits.
                    final int start = KidsModeState.window().startMinute;
                    final String from = String.format("%d:%02d",
                            Arrays.copyOf(new Object[] { Integer.valueOf(start / 60), Integer.valueOf(start % 60) }, 2));
                    final int end = KidsModeState.window().endMinute;
                    final String text = PolicyHelpers.stringResourceFormatted(2131493119,
                            new Object[] { from,
                            String.format("%d:%02d",
                            Arrays.copyOf(new Object[] { Integer.valueOf(end / 60), Integer.valueOf(end % 60) }, 2)) },
                            $composer);
                    then2 = new H3.g_2(title, text);
                    $composer.q(false);
                }
                else {
                    // Any TileData other than DayUsedTile, LateTile or BreakTile reaches this
                    // line and throws the error built by Formats.groupAndMakeError.
                    if (!b2) {
                        throw Formats.groupAndMakeError(-1233893559, $composer, false);
                    }
                    $composer.c0(404469903);
                    // Milliseconds left, measured from the value held in isTileOpen, are converted
                    // to whole seconds. A lock that has already expired gives a negative result,
                    // which is clamped to 0 below. For example, 125000 ms left gives 125 seconds,
                    // shown as 125 / 60 = 2 and 125 % 60 = 5, so "2:05". An expired lock shows
                    // "0:00".
                    final long remaining = (((BreakTile) it).endTime - isTileOpen.h()) / 1000;
                    long seconds = 0L;
                    if (remaining >= 0L) {
                        seconds = remaining;
                    }
                    final String title = PolicyHelpers.stringResource(2131493114, $composer);
                    final long perMinute = 60;
                    final String text = PolicyHelpers.stringResourceFormatted(2131493115,
                            new Object[] { String.format("%d:%02d",
                            Arrays.copyOf(new Object[] { Long.valueOf(seconds / perMinute), Long.valueOf(seconds % perMinute) }, 2)) }, $composer);
                    then2 = new H3.g_2(title, text);
                    $composer.q(false);
                }
                // The pair's i and j fields hold the title and the message, in the order they were
                // passed to the H3.g_2 constructor above.
                final String s = (String) then2.i;
                final String s2 = (String) then2.j;
                C.k0_2.b(s, null, K0.P_2.a(TextStyles.title, 0L, 0L, null, 0L, null, 3, 0L, 16744447), null, 0, false,
                        0, 0, $composer, 0, 1018);
                u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifier, 8));
                C.k0_2.b(s2, null, K0.P_2.a(TextStyles.body, ColorTokens.mutedText, 0L, null, 0L, null, 3, 0L, 16744446), null, 0,
                        false, 0, 0, $composer, 0, 1018);
                // The helper result is used as the unlocked flag. While it is false, only the
                // unlock button is drawn; once it is true, the option buttons replace it.
                if (!(Boolean) ComposeHelpers.spaceThenRead(modifier, 30, $composer, unlocked)) {
                    $composer.c0(405077193);
                    final String appName = PolicyHelpers.stringResource(2131493123, $composer);
                    final StatusIcon shield = StatusIcon.Shield;
                    // The button callback is rebuilt whenever onUnlock or the unlocked state
                    // object changes. This ensures it never calls an old callback or writes to an
                    // old state.
                    final boolean b3 = $composer.g(onUnlock) | $composer.g(unlocked);
                    Object p14 = $composer.Q();
                    if (b3 || p14 == empty) {
                        p14 = new AppCallbackAction(onUnlock, unlocked, 0);
                        $composer.m0(p14);
                    }
                    // The unlock button receives the battery focus requester, so the effect
                    // created above can move focus to it.
                    TimerScreens.iconButton(appName, shield, battery, (W3.a_2) p14, $composer, 432, 0);
                    $composer.q(false);
                }
                else {
                    $composer.c0(405309507);
                    C.k0_2.b(PolicyHelpers.stringResource(2131493102, $composer), null, TextStyles.caption, null, 0, false, 0, 0, $composer, 384, 1018);
                    u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifier, 12));
                    final float spacing = 10;
                    // The options are laid out in a horizontal row with 10 units of spacing
                    // between buttons. The same spacing value is reused for the gap under the row.
                    final u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(spacing), a0.c_2.r, $composer, 6);
                    final long hash3 = $composer.T;
                    final int n3 = (int) (hash3 ^ hash3 >>> 32);
                    final O.n0_2 m3Local = $composer.m();
                    final a0.p_2 c4 = a0.a_2.c($composer, modifier);
                    $composer.f0();
                    if ($composer.S) {
                        $composer.l(a2);
                    }
                    else {
                        $composer.p0();
                    }
                    O.b_2.F($composer, f, rowPolicy);
                    O.b_2.F($composer, e, m3Local);
                    if ($composer.S || !X3.j_2.a($composer.Q(), n3)) {
                        ComposeHelpers.updateCompositeKeyHash(n3, $composer, n3, g);
                    }
                    O.b_2.F($composer, d, c4);
                    // The three timed options use the same formatted string with 15, 30 and 60.
                    // Only the first option receives the focus requester; the others pass null.
                    // Each ActionThunk is created once, because none of them depends on changing
                    // inputs.
                    final String setting = PolicyHelpers.stringResourceFormatted(2131493100, new Object[] { 15 }, $composer);
                    Object p8 = $composer.Q();
                    if (p8 == empty) {
                        p8 = new ActionThunk(2);
                        $composer.m0(p8);
                    }
                    TimerScreens.iconButton(setting, null, battery, (W3.a_2) p8, $composer, 3504, 0);
                    final String setting2 = PolicyHelpers.stringResourceFormatted(2131493100, new Object[] { 30 }, $composer);
                    Object p9 = $composer.Q();
                    if (p9 == empty) {
                        p9 = new ActionThunk(3);
                        $composer.m0(p9);
                    }
                    TimerScreens.iconButton(setting2, null, null, (W3.a_2) p9, $composer, 3120, 4);
                    final String setting3 = PolicyHelpers.stringResourceFormatted(2131493100, new Object[] { 60 }, $composer);
                    Object p10 = $composer.Q();
                    if (p10 == empty) {
                        p10 = new ActionThunk(4);
                        $composer.m0(p10);
                    }
                    TimerScreens.iconButton(setting3, null, null, (W3.a_2) p10, $composer, 3120, 4);
                    final String setting4 = PolicyHelpers.stringResource(2131493101, $composer);
                    Object p11 = $composer.Q();
                    if (p11 == empty) {
                        p11 = new ActionThunk(5);
                        $composer.m0(p11);
                    }
                    TimerScreens.iconButton(setting4, null, null, (W3.a_2) p11, $composer, 3120, 4);
                    // Closes the row node opened above. Any button added to the row has to go
                    // before this call.
                    $composer.q(true);
                    u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing));
                    // The exit button's label depends on whether KidsModeState.role() is
                    // KidsRole.Kids.
                    final String setting5 = PolicyHelpers.stringResource((KidsModeState.role() == KidsRole.Kids) ? 2131492916 : 2131492897, $composer);
                    final boolean b4 = $composer.g(onExit);
                    Object p12 = $composer.Q();
                    // The exit callback is recreated only when onExit changes, so a new onExit
                    // from the caller is always the one invoked.
                    if (b4 || p12 == empty) {
                        p12 = new CallbackAction(onExit, 1);
                        $composer.m0(p12);
                    }
                    TimerScreens.iconButton(setting5, null, null, (W3.a_2) p12, $composer, 48, 4);
                    $composer.q(false);
                }
                // These two closing calls match the column and the outer container opened above.
                // Removing or reordering them would break the nesting for everything drawn after
                // this callback.
                $composer.q(true);
                $composer.q(true);
                break;
            }
            case 1: {
                final boolean enabled3 = this.enabled;
                final WallpaperSource target = (WallpaperSource) this.state;
                final LocalDateTime now = (LocalDateTime) this.items;
                final AudioDeviceHandle handle = (AudioDeviceHandle) this.config;
                final List films = (List) this.callback;
                final O.s_2 $composer2 = (O.s_2) p2;
                Object p15 = $composer2.Q();
                final O.V_2 empty = O.n_2.a;
                // The inner state is seeded from target only on the first pass.
                if (p15 == empty) {
                    p15 = O.b_2.x(target);
                    $composer2.m0(p15);
                }
                final O.a0_2 inner = (O.a0_2) p15;
                // While enabled3 is true, inner follows the newest target. While it is false, the
                // previously shown model stays on screen even if target changes.
                if (enabled3) {
                    inner.setValue(target);
                }
                final WallpaperSource model = (WallpaperSource) inner.getValue();
                // Dispatches on the concrete type of the shown model. Each type opens its own
                // group, so switching between types replaces the content instead of reusing it.
                if (model instanceof WallpaperStateHolder) {
                    $composer2.c0(-1904261218);
                    AerialScreens.wallpaperScreen(((WallpaperStateHolder) model).film, now, (k4.u_2) handle.session, $composer2, 0);
                    $composer2.q(false);
                }
                else if (model instanceof FilmStateHolder) {
                    $composer2.c0(-1904151633);
                    final k4.u_2 session = (k4.u_2) handle.session;
                    // The TaskContinuation is recreated whenever the handle or the model changes
                    // by identity. It is passed to O.b_2.g with the session as its key.
                    final boolean changed = $composer2.i(handle) | $composer2.i(model);
                    Object p18 = $composer2.Q();
                    if (changed || p18 == empty) {
                        final FilmStateHolder filmState = (FilmStateHolder) model;
                        p18 = new TaskContinuation(handle, filmState, null, 18);
                        $composer2.m0(p18);
                    }
                    O.b_2.g($composer2, (W3.e_2) p18, session);
                    $composer2.q(false);
                }
                else if (model instanceof ToggleStateHolder) {
                    $composer2.c0(-1903968113);
                    final k4.u_2 session = (k4.u_2) handle.session;
                    final ToggleStateHolder toggle = (ToggleStateHolder) model;
                    // A ToggleStateHolder supplies both its film and itself to filmScreen.
                    AerialScreens.filmScreen(now, session, toggle.film, toggle, $composer2, 0, 0);
                    $composer2.q(false);
                }
                else {
                    // A model of any other WallpaperSource subtype throws. Only null falls through to
                    // the mode-based content below.
                    if (model != null) {
                        throw Formats.groupAndMakeError(1324043777, $composer2, false);
                    }
                    $composer2.c0(1324058368);
                    $composer2.q(false);
                    // Reads the Android Context from the composition locals. It is needed both for
                    // the support check and for the shared preferences lookup below.
                    final Context context = (Context) $composer2.k(AndroidCompositionLocals_androidKt.b);
                    Object p19 = $composer2.Q();
                    // needsPermission starts as true when WallpaperFilm.isSupported reports the
                    // context unsupported. It is computed once and afterwards changes only through
                    // the callback given to aerialScreen.
                    if (p19 == empty) {
                        p19 = O.b_2.x(!WallpaperFilm.isSupported(context));
                        $composer2.m0(p19);
                    }
                    final O.a0_2 needsPermission = (O.a0_2) p19;
                    Object p20 = $composer2.Q();
                    // expanded starts as false and is flipped only through the callback created
                    // for mediaStepsView.
                    if (p20 == empty) {
                        p20 = O.b_2.x(Boolean.FALSE);
                        $composer2.m0(p20);
                    }
                    final O.a0_2 expanded = (O.a0_2) p20;
                    final a0.p_2 modifier2 = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                            h0.t_2.b, h0.p_2.a);
                    final x0.K_2 measurePolicy = u.l_2.d(a0.c_2.i, false);
                    final long hash = $composer2.T;
                    final int n4 = (int) (hash ^ hash >>> 32);
                    final O.n0_2 localMap = $composer2.m();
                    final a0.p_2 materialized = a0.a_2.c($composer2, modifier2);
                    final z0.i_2 factory = z0.j_2.b;
                    $composer2.f0();
                    if ($composer2.S) {
                        $composer2.l(factory);
                    }
                    else {
                        $composer2.p0();
                    }
                    O.b_2.F($composer2, z0.j_2.f, measurePolicy);
                    O.b_2.F($composer2, z0.j_2.e, localMap);
                    final z0.h_2 d2 = z0.j_2.g;
                    if ($composer2.S || !X3.j_2.a($composer2.Q(), n4)) {
                        ComposeHelpers.updateCompositeKeyHash(n4, $composer2, n4, d2);
                    }
                    O.b_2.F($composer2, z0.j_2.d, materialized);
                    final AppEnvironment env = AppEnvironment.INSTANCE;
                    // Content is chosen by the position of AppEnvironment.mode() in its enum.
                    // Reordering that enum's constants would change which screen each mode shows.
                    // Ordinals 2, 4 and 5 all show the film list, and any ordinal beyond 5 throws.
                    final int ordinal = AppEnvironment.mode().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    $composer2.c0(-511154178);
                                    // In ordinal 3, once expanded becomes true the media steps are
                                    // replaced by the plain film screen, with no film and no
                                    // toggle.
                                    if ((Boolean) expanded.getValue()) {
                                        $composer2.c0(-511153710);
                                        AerialScreens.filmScreen(now, (k4.u_2) handle.session, null, null, $composer2, 0, 12);
                                    }
                                    else {
                                        $composer2.c0(-511152566);
                                        final k4.u_2 session = (k4.u_2) handle.session;
                                        // The steps view is told it is hidden whenever this
                                        // composable is not enabled.
                                        final boolean hidden = !enabled3;
                                        Object p23 = $composer2.Q();
                                        if (p23 == empty) {
                                            p23 = new C.w_2(22, expanded);
                                            $composer2.m0(p23);
                                        }
                                        FilmSupport.mediaStepsView(session, hidden, (W3.a_2) p23, $composer2, 384);
                                    }
                                    $composer2.q(false);
                                    $composer2.q(false);
                                }
                                else {
                                    if (ordinal != 4 && ordinal != 5) {
                                        throw Formats.groupAndMakeError(-511177755, $composer2, false);
                                    }
                                    $composer2.c0(-511156341);
                                    AerialScreens.filmList(films, now, $composer2, 0);
                                    $composer2.q(false);
                                }
                            }
                            else {
                                $composer2.c0(-511156341);
                                AerialScreens.filmList(films, now, $composer2, 0);
                                $composer2.q(false);
                            }
                        }
                        else {
                            // Ordinal 1 fetches env.cachedFilm() only on the first pass and keeps
                            // showing that record afterwards, even if the cache changes later.
                            $composer2.c0(-511161504);
                            final k4.u_2 session = (k4.u_2) handle.session;
                            Object p24 = $composer2.Q();
                            if (p24 == empty) {
                                p24 = env.cachedFilm();
                                $composer2.m0(p24);
                            }
                            AerialScreens.filmScreen(now, session, (FilmRecord) p24, null, $composer2, 384, 8);
                            $composer2.q(false);
                        }
                    }
                    else {
                        $composer2.c0(-511175881);
                        // While the embed is unsupported, the plain film screen is shown instead
                        // of the aerial one.
                        if ((Boolean) needsPermission.getValue()) {
                            $composer2.c0(-511175694);
                            AerialScreens.filmScreen(now, (k4.u_2) handle.session, null, null, $composer2, 0, 12);
                        }
                        else {
                            $composer2.c0(-511174269);
                            final k4.u_2 session = (k4.u_2) handle.session;
                            Object p25 = $composer2.Q();
                            // This callback receives needsPermission, which lets aerialScreen
                            // change it and so switch to the branch above.
                            if (p25 == empty) {
                                p25 = new C.w_2(21, needsPermission);
                                $composer2.m0(p25);
                            }
                            final W3.a_2 onPermission = (W3.a_2) p25;
                            Object film = $composer2.Q();
                            // The film pair is worked out only on the first pass and then stored,
                            // so the daily check and the player calls below do not repeat on
                            // recomposition.
                            if (film == empty) {
                                // If a shared player exists, these calls run on it before the film
                                // is chosen.
                                final FilmPlayer holder = FilmPlayer.instance;
                                if (holder != null) {
                                    final H1.H_2 player = holder.player;
                                    if (player != null) {
                                        player.f();
                                        player.d0();
                                        player.Y(null);
                                        final Object cues = A1.c_2.b;
                                        final Y_2 emptyList = Y_2.m; // p3.Y_2: the parameter p3 hides the package here
                                        final long position = player.f0.s;
                                        new A1.c_2(emptyList);
                                    }
                                }
                                final WebEmbedFactory embedFactory = WebEmbedFactory.INSTANCE;
                                // A new film is picked once per day; otherwise the current or saved one is reused.
                                FilmEntry newFilm;
                                // Compares the stored "day" value in the "aerial_set" preferences
                                // with today. Only on a new day, or when no day is stored yet, is
                                // pickFilm asked for a film. On the same day newFilm stays null
                                // and the resume path runs.
                                if (!X3.j_2.a(context.getApplicationContext().getSharedPreferences("aerial_set", 0)
                                        .getString("day", null), WebEmbedFactory.calendar.today())) {
                                    newFilm = embedFactory.pickFilm(context);
                                }
                                else {
                                    newFilm = null;
                                }
                                pick: {
                                    // A newly picked film is logged, saved through
                                    // AppEnvironment.saveFilm and paired with a start position of
                                    // 0. If pickFilm returns null, the resume path below runs
                                    // instead.
                                    if (newFilm != null) {
                                        final String filmId = newFilm.id;
                                        final I3.m_2 history = Logger.buffer;
                                        Logger.log("today's new film ".concat(filmId));
                                        AppEnvironment.saveFilm(0L, newFilm.id, true);
                                        final Long startPosition = 0L;
                                        film = new H3.g_2(filmId, startPosition);
                                    }
                                    else {
                                        // Tries to resume the film the shared holder reports as
                                        // current, paired with the value from player.u(). The film
                                        // is skipped when there is no holder, no current film or
                                        // no player, and the saved film is used instead.
                                        final FilmPlayer current = FilmPlayer.instance;
                                        if (current != null) {
                                            final FilmEntry playing = current.currentFilm();
                                            H3.g_2 resumed;
                                            if (playing != null) {
                                                String filmId = playing.id;
                                                final H1.H_2 player = current.player;
                                                if (player == null) {
                                                    filmId = null;
                                                }
                                                if (filmId != null) {
                                                    final Long resumePosition = player != null ? player.u() : 0L;
                                                    resumed = new H3.g_2(filmId, resumePosition);
                                                }
                                                else {
                                                    resumed = null;
                                                }
                                            }
                                            else {
                                                resumed = null;
                                            }
                                            if (resumed != null) {
                                                film = resumed;
                                                break pick;
                                            }
                                        }
                                        // When nothing can be resumed, the last saved film is
                                        // used. If there is none, AppEnvironment.fallbackFilm()
                                        // supplies the pair, so film should be non-null before it
                                        // is stored.
                                        film = AppEnvironment.lastItem != null ? AppEnvironment.lastItem : AppEnvironment.loadLastItem();
                                        if (film == null) {
                                            film = AppEnvironment.fallbackFilm();
                                        }
                                    }
                                }
                                $composer2.m0(film);
                            }
                            // The chosen pair must be an H3.g_2, because it is cast here on every
                            // pass, including passes that reuse the stored value.
                            AerialScreens.aerialScreen(now, session, onPermission, (H3.g_2) film, $composer2, 3456);
                        }
                        $composer2.q(false);
                        $composer2.q(false);
                    }
                    $composer2.q(true);
                }
                break;
            }
            default: {
                // In this branch p1 is the picked dock item, p2 is its bounds and p3 is the offset
                // where it was grabbed.
                final ItemState itemState = (ItemState) this.state;
                final boolean interactive = this.enabled;
                final List dockItems = (List) this.items;
                final LockDockMetrics metrics = (LockDockMetrics) this.config;
                final W0.c_2 density = (W0.c_2) this.callback;
                final LockDockItem lockDockItem = (LockDockItem) p1;
                final g0.c_2 filmRequest = (g0.c_2) p2;
                final g0.b_2 offset = (g0.b_2) p3;
                final long a6 = offset.a;
                // A pick starts a drag only when no drag is active and the dock is interactive.
                // Otherwise the pick is logged and ignored, so a second pick during a drag cannot
                // replace the first.
                if (itemState.getDragKey() == null && interactive) {
                    // Position of the picked item among the dock's items, or -1.
                    int index = 0;
                    final Iterator iterator = dockItems.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        // Items are matched by key, not by identity. With duplicate keys the first
                        // match wins, so index always refers to the earliest item with that key.
                        if (X3.j_2.a(((LockDockItem) iterator.next()).getKey(), lockDockItem.getKey())) {
                            break;
                        }
                        ++index;
                    }
                    // If the picked item's key is not found among dockItems, the pick is logged
                    // and no drag state is touched.
                    if (index < 0) {
                        final ConcurrentHashMap a8 = Logger2.throttleTimes;
                        Logger2.log("child pick ignored key=" + lockDockItem.getKey() + " (not among the dock's items)");
                    }
                    else {
                        // Records the drag start: bounds, key, index, grab offset and the picked
                        // flag.
                        itemState.pickedBounds.setValue(filmRequest);
                        itemState.setDragKey(lockDockItem.getKey());
                        itemState.originIndex.i(index);
                        itemState.grabOffset.setValue(new g0.b_2(a6));
                        itemState.setDragging(true);
                        // Target index -1 and a cleared hover mean no drop position has been
                        // chosen yet. The later drag handling starts from that neutral state.
                        itemState.setTargetIndex(-1);
                        itemState.sourceFolder.setValue(null);
                        itemState.draggedApp.setValue(null);
                        // The item's resting slot offset is derived by DockGeometry from the item
                        // list, metrics, W0.c_2 value and index. It is stored as the drag origin.
                        final long itemOffset = DockGeometry.getItemOffset(dockItems, metrics, density, index);
                        final int a9 = metrics.columns;
                        final float e2 = metrics.tileHeight;
                        itemState.setPosition(itemOffset);
                        final ConcurrentHashMap a10 = Logger2.throttleTimes;
                        final String key = lockDockItem.getKey();
                        final String h = g0.b_2.h(itemState.getPosition());
                        final String h2 = g0.b_2.h(a6);
                        final String c = W0.f_2.c(metrics.tileWidth);
                        final String c2 = W0.f_2.c(e2);
                        // The cell height adds ViewConfig.labelHeight to the tile height: the tile
                        // with its label, without the gap between rows.
                        final String cellH = W0.f_2.c(e2 + ViewConfig.labelHeight);
                        // The row count is the item count divided by the column count, rounded up.
                        // For example, 7 items in 3 columns give (7 + 3 - 1) / 3 = 3 rows, and 6
                        // items give 8 / 3 = 2.
                        final int n2 = (dockItems.size() + a9 - 1) / a9;
                        final String c3 = W0.f_2.c(metrics.screenHeight);
                        final String c4 = W0.f_2.c(metrics.top);
                        final String c5 = W0.f_2.c(metrics.restY);
                        final String c6 = W0.f_2.c(metrics.pitchY);
                        // The current scroll value is read only for the log line. The drag state
                        // set above does not depend on it.
                        final Object value = itemState.scroll.e();
                        final String c7 = W0.f_2.c(metrics.getTotalHeight());
                        final StringBuilder obj2 = BuilderHelpers.builderOf("child pick key=", key, " index=", index, " slot=");
                        BuilderHelpers.appendAll(obj2, h, " grab=", h2, " tile=");
                        BuilderHelpers.appendAll(obj2, c, "x", c2, " cellH=");
                        obj2.append(cellH);
                        obj2.append(" cols=");
                        obj2.append(a9);
                        obj2.append(" rows=");
                        obj2.append(n2);
                        obj2.append(" screenH=");
                        obj2.append(c3);
                        obj2.append(" top=");
                        BuilderHelpers.appendAll(obj2, c4, " restY=", c5, " pitchY=");
                        Logger2.log(obj2.append(c6).append(" scroll=").append(value).append(" maxScroll=").append(c7).toString());
                    }
                }
                else {
                    // Logs why the pick was refused: the drag key already active and the
                    // interactive flag. This distinguishes a pick during a drag from a pick made
                    // while the dock is not interactive.
                    final ConcurrentHashMap a7 = Logger2.throttleTimes;
                    Logger2.log(BuilderHelpers.builderOf("child pick ignored key=", lockDockItem.getKey(), " dragKey=", itemState.getDragKey(), " interactive=").append(interactive).toString());
                }
                break;
            }
        }
        // All three kinds end here with the same return value, including the early exit for a null
        // tile and every ignored pick.
        return H3.n_2.a;
    }
}
