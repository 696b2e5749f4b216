/*
 * Builds the Compose screens for the home timer feature: a grid of selected apps, an animated
 * prompt tied to a tile, a candidate picker, and a settings panel made of setting rows and
 * buttons. Each composable ORs a pair of bits per tracked argument (4 or 2, 32 or 16, and so on)
 * into the caller's changed flags and runs its body only when composer.T allows. On exit it stores
 * a captured copy of its arguments on the scope returned by composer.u(). settingsPanel reads
 * KidsModeState, its time window and GuardState directly and routes focus from every row into one
 * shared focusedHint state, which a status box below the rows renders. formatDuration and
 * withOption are plain helpers, and the minute lists supply option values.
 */
package app.home;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.launcher.AppEntry;
import app.orchard.tv.guard.HomeGuardService;
import app.kids.KidsModeState;
import app.kids.TileData;
import app.policy3.GuardState;
import app.theme.ColorTokens;
import app.theme.EnergyStyles;
import app.theme.TextStyles;
import app.theme.StatusIcon;
import app.ui.PanelModifiers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Holds static members only, so nothing in it needs an instance.
 */
public abstract class TimerScreens {

    // Duration presets, in minutes.
    public static final List presetMinutes =
            i3.r.N(new Integer[]{0, 30, 60, 90, 120});

    // Times of day, in minutes after midnight.
    public static final List bedtimeMinutes =
            i3.r.N(new Integer[]{0, 20 * 60, 21 * 60, 22 * 60});

    /**
     * Minute values in the same unit as presetMinutes, but with a 45 step. The lists are built
     * once at class load and shared by every caller.
     */
    public static final List shortPresetMinutes =
            i3.r.N(new Integer[]{0, 30, 45, 60});

    /**
     * Lays out a title with the selected count, a notice, and then a weighted, padded column of
     * rows of app tiles. apps drives the grid, while KidsModeState.allowedKeys() drives the
     * count, the warning check and each tile's index.
     */
    public static final void selectedAppsSection(List apps, a0.p_2 modifier, O.s_2 composer, int changed) {
        a0.f_2 start = a0.c_2.u;
        composer.d0(-1449287332);
        // apps contributes 4 or 2 and modifier contributes 32 or 16 on top of the caller's changed
        // bits.
        int dirty = (composer.i(apps) ? 4 : 2) | changed | (composer.g(modifier) ? 32 : 16);
        // 0x13 is 19 = 1 | 2 | 16. The masked value equals 18 only when bit 0 is clear and both
        // arguments took their 2 and 16 branches; in that case the second argument to composer.T
        // is false.
        if (composer.T(dirty & 1, (dirty & 0x13) != 18)) {
            List selected = KidsModeState.allowedKeys();
            u.r column = u.p_2.a(u.h_2.c, start, composer, 0);
            long key = composer.T;
            // Folds the 64-bit key into an int by XOR of its two halves, e.g. 0x0000000100000002
            // gives 3. The same fold is repeated for every node in this file.
            int hash = (int) (key ^ key >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, modifier);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, column);
            O.b_2.F(composer, z0.j_2.e, locals);
            z0.h_2 setHash = z0.j_2.g;
            // The hash is written when composer.S is set or when the stored value differs from
            // hash.
            if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                e1.b_2.G(hash, composer, hash, setHash);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            // The title formats resource 2131493090 with the number of selected packages, so it
            // counts selections even when some of them are absent from apps.
            C.k0_2.b(i3.r.n0(2131493090, new Object[]{selected.size()}, composer), null, TextStyles.title, null, 0, false, 0, 0,
                    composer, 384, 1018);
            // Set when any selected app carries a warning.
            boolean hasWarning = false;
            if (!apps.isEmpty()) {
                Iterator iterator = apps.iterator();
                while (iterator.hasNext()) {
                    AppEntry entry = (AppEntry) iterator.next();
                    // Stops at the first entry that both carries a warning (an app not made for
                    // TV, whose pages may lead to other apps) and is selected. A warned app that
                    // is not selected leaves the flag false, and an empty apps list skips the scan.
                    if (!entry.leanback && selected.contains(entry.packageName)) {
                        hasWarning = true;
                        break;
                    }
                }
            }
            // The flag picks both the text resource and the colour token, so the wording and
            // ColorTokens.warning switch together.
            String notice = i3.r.m0(hasWarning ? 2131493126 : 2131493091, composer);
            K0.P_2 noticeStyle = K0.P_2.a(TextStyles.caption, hasWarning ? ColorTokens.warning : ColorTokens.muted, 0L, null, 0L,
                    null, 0, 0L, 16777214);
            a0.m_2 base = a0.m_2.a;
            C.k0_2.b(notice, androidx.compose.foundation.layout.a_2.j(base, 0.0F, 2, 0.0F, 8, 5), noticeStyle, null, 2, false, 2,
                    0, composer, 1597488, 936);
            // Guard against a non-positive weight. With the constant 1.0 the condition is false
            // and the message call is never reached.
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 with fill true gives the grid the column's leftover space.
            a0.p_2 weighted = j4.v_2.u(new LayoutWeightElement(1.0F, true), j4.v_2.s(composer));
            float gridPadding = 6;
            a0.p_2 padded = androidx.compose.foundation.layout.a_2.g(weighted, gridPadding, gridPadding);
            u.r grid = u.p_2.a(u.h_2.c, start, composer, 0);
            long gridKey = composer.T;
            int gridHash = (int) (gridKey ^ gridKey >>> 32);
            O.n0_2 gridLocals = composer.m();
            a0.p_2 gridMaterialized = a0.a_2.c(composer, padded);
            z0.k_2.h.getClass();
            z0.i_2 gridFactory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(gridFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, grid);
            O.b_2.F(composer, z0.j_2.e, gridLocals);
            z0.h_2 gridSetHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), gridHash)) {
                e1.b_2.G(gridHash, composer, gridHash, gridSetHash);
            }
            O.b_2.F(composer, z0.j_2.d, gridMaterialized);
            composer.c0(320080239);
            // Three tiles per row.
            ArrayList rows = I3.p_2.z0(apps, 3);
            // Iterates by index over the chunked rows. Each element is itself a List of AppEntry,
            // cast below.
            int size = rows.size();
            int rowIndex = 0;
            while (rowIndex < size) {
                Object row = rows.get(rowIndex);
                rowIndex++;
                Iterable rowApps = (List) row;
                // Each row spaces its tiles 14 apart and is top-aligned by a0.c_2.r.
                u.f_2 spacing = u.h_2.g(14);
                a0.p_2 rowModifier = androidx.compose.foundation.layout.a_2.j(base, 0.0F, 0.0F, 0.0F, 12, 7);
                u.Z_2 rowPolicy = u.Y_2.a(spacing, a0.c_2.r, composer, 6);
                long rowKey = composer.T;
                int rowHash = (int) (rowKey ^ rowKey >>> 32);
                O.n0_2 rowLocals = composer.m();
                a0.p_2 rowMaterialized = a0.a_2.c(composer, rowModifier);
                z0.k_2.h.getClass();
                z0.i_2 rowFactory = z0.j_2.b;
                composer.f0();
                if (composer.S) {
                    composer.l(rowFactory);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, rowPolicy);
                O.b_2.F(composer, z0.j_2.e, rowLocals);
                z0.h_2 rowSetHash = z0.j_2.g;
                if (composer.S || !X3.j_2.a(composer.Q(), rowHash)) {
                    e1.b_2.G(rowHash, composer, rowHash, rowSetHash);
                }
                O.b_2.F(composer, z0.j_2.d, rowMaterialized);
                composer.c0(524203989);
                for (AppEntry entry : (Iterable<AppEntry>) rowApps) {
                    // index is the entry's position in the selected list, or -1 when the package
                    // is not selected. It goes to the tile content together with the entry.
                    int index = selected.indexOf(entry.packageName);
                    boolean entryChanged = composer.i(entry);
                    Object onClick = composer.Q();
                    // The click callback is rebuilt only when entryChanged is true or the stored
                    // slot equals O.n_2.a. Unchanged entries therefore keep the same A.b_2
                    // instance across passes.
                    if (entryChanged || onClick == O.n_2.a) {
                        onClick = new A.b_2(entry, 29);
                        composer.m0(onClick);
                    }
                    // 1.08F is passed here, where actionButton and iconButton pass 1.06F and 1.05F
                    // to the same P.L_2.t.
                    P.L_2.t((W3.a_2) onClick, null, false, null, 1.08F, null, null, null,
                            W.k_2.e(-1351042202, new app.tiles.AppTileContent(entry, index, 1), composer), composer, 100687872, 238);
                }
                composer.q(false);
                composer.q(true);
            }
            R2.p_2.C(composer, false, true, true);
        } else {
            composer.W();
        }
        // composer.u() may return null. When it doesn't, an H.m_2 built from apps, modifier and
        // the caller's changed bits (not dirty) is stored in scope.d.
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new H.m_2(apps, modifier, changed, 9);
        }
    }

    /**
     * Animates tile content in while tileData is non-null and out when it becomes null. busy
     * disables back handling, and onParent and onLeave are passed through to the lock panel
     * (ScreenContentLambda kind 0) together with the two stored states.
     */
    public static final void animatedPrompt(TileData tileData, boolean busy, W3.c_2 onParent, W3.a_2 onLeave, O.s_2 composer, int changed) {
        X3.j_2.e("onParent", onParent);
        X3.j_2.e("onLeave", onLeave);
        composer.d0(-1563146910);
        // onLeave adds no bit here, so the 1024 bit tested by 0x493 can only come from changed.
        int dirty = changed | (composer.g(tileData) ? 4 : 2) | (composer.h(busy) ? 32 : 16) | (composer.i(onParent) ? 256 : 128);
        // 0x493 = 1171 = 1 | 2 | 16 | 128 | 1024. The masked value equals 1170 when bit 0 is clear
        // and every flag took its low branch.
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            Object stored = composer.Q();
            O.V_2 empty = O.n_2.a;
            // On first use the slot equals empty, so lastTile starts with the incoming tileData,
            // which may be null.
            if (stored == empty) {
                stored = O.b_2.x(tileData);
                composer.m0(stored);
            }
            // Keeps the last tile so the exit animation still has content.
            O.a0_2 lastTile = (O.a0_2) stored;
            // A null tileData leaves the last value in place rather than clearing it.
            if (tileData != null) {
                lastTile.setValue(tileData);
            }
            boolean presenceChanged = composer.h(tileData != null);
            Object storedFlag = composer.Q();
            // confirmState is recreated as false whenever presenceChanged is true, so showing or
            // hiding the prompt resets it. While the prompt stays shown, the state keeps its value
            // across passes.
            if (presenceChanged || storedFlag == empty) {
                storedFlag = O.b_2.x(Boolean.FALSE);
                composer.m0(storedFlag);
            }
            O.a0_2 confirmState = (O.a0_2) storedFlag;
            // Back handling is enabled only while a tile is shown and busy is false. The
            // ActionThunk callback (kind 1, it does nothing: Back is only held) is created once
            // and reused.
            boolean backEnabled = tileData != null && !busy;
            Object onBack = composer.Q();
            if (onBack == empty) {
                onBack = new ActionThunk(1);
                composer.m0(onBack);
            }
            O0.s_2.a(backEnabled, (W3.a_2) onBack, composer, 48, 0);
            final boolean z3 = tileData != null;
            m.r rVar = EnergyStyles.standard;
            // Enter uses a 300 spec and exit uses a 220 spec, both with EnergyStyles.standard.
            l.N_2 n_2A = l.I_2.a(m.d_2.n(300, 2, rVar), 2);
            l.O_2 o_2B = l.I_2.b(m.d_2.n(220, 2, rVar), 2);
            androidx.compose.animation.b_2.c(z3, androidx.compose.foundation.layout.d_2.c, n_2A, o_2B, null,
                    W.k_2.e(-944824950, new ScreenContentLambda(busy, lastTile, confirmState, onParent, onLeave, 0), composer), composer, 200112, 16);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // Captures tileData, busy, both callbacks and changed in a PromptOrPickerRestart, as the other
            // composables do at their end.
            scope.d = new PromptOrPickerRestart(tileData, busy, onParent, onLeave, changed);
        }
    }

    /**
     * Animates the candidate content in and out with visible and passes visible and onDismiss to
     * O0.s_2.a, the same call animatedPrompt makes with backEnabled. candidates and onStart go
     * only to the T0.a_2 content.
     */
    public static final void candidatePicker(boolean visible, List candidates, W3.a_2 onStart, W3.a_2 onDismiss, O.s_2 composer, int changed) {
        X3.j_2.e("candidates", candidates);
        X3.j_2.e("onStart", onStart);
        X3.j_2.e("onDismiss", onDismiss);
        composer.d0(1825549888);
        // Bits per argument: visible 4/2, candidates 32/16, onStart 256/128, onDismiss 2048/1024.
        int dirty = changed | (composer.h(visible) ? 4 : 2) | (composer.i(candidates) ? 32 : 16) | (composer.i(onStart) ? 256 : 128)
                | (composer.i(onDismiss) ? 2048 : 1024);
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            int visibleBits = dirty & 0xe;
            // The flags shift onDismiss's bits from 1024/2048 down to 16/32 (dirty >> 6 & 0x70)
            // and keep visible's bits (dirty & 0xe). For example, a changed onDismiss gives 2048
            // >> 6 = 32.
            O0.s_2.a(visible, onDismiss, composer, dirty >> 6 & 0x70 | visibleBits, 0);
            m.r rVar = EnergyStyles.standard;
            l.N_2 n_2A = l.I_2.a(m.d_2.n(200, 2, rVar), 2);
            m.k0_2 scaleSpec = m.d_2.n(300, 2, EnergyStyles.emphasized);
            // Enter joins the 200 spec with a 0.94-factor transition on a 300 spec using
            // EnergyStyles.emphasized. Exit joins two 150 specs using EnergyStyles.standard.
            l.N_2 n_2A3 = n_2A.a(l.I_2.c(0.94F, app.graphics.U_2.b, scaleSpec));
            l.O_2 exit = l.I_2.b(m.d_2.n(150, 2, rVar), 2).a(l.I_2.e(m.d_2.n(150, 2, rVar)));
            // visibleBits is ORed into the flags so the changed state of visible also reaches the
            // animation call.
            androidx.compose.animation.b_2.c(visible, androidx.compose.foundation.layout.d_2.c, n_2A3, exit, null,
                    W.k_2.e(-101918104, new T0.a_2(candidates, 2, onStart), composer), composer, 0x30db0 | visibleBits, 16);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new PromptOrPickerRestart(visible, candidates, onStart, onDismiss, changed, 1);
        }
    }

    /**
     * Draws an optional divider, then a focusable row with a weighted label and the caller's
     * trailing content after it. Focus events go to a C.r0_2 built from onFocusChanged and value.
     */
    public static final void settingRow(int labelRes, String value, W3.c_2 onFocusChanged, boolean hideDivider, W.e_2 trailing,
            O.s_2 composer, int changed, int defaults) {
        composer.d0(-2073078766);
        // labelRes adds 4 or 2 and value adds 32 or 16. hideDivider's slot is 1024/2048.
        int dirty = (composer.e(labelRes) ? 4 : 2) | changed | (composer.g(value) ? 32 : 16);
        // Bit 8 of defaults marks hideDivider as defaulted. Its dirty bits are then forced to
        // 0xc00 and its value is replaced with false below, so a caller passing 8 always gets the
        // divider.
        int hideDividerDefault = defaults & 8;
        if (hideDividerDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.h(hideDivider) ? 2048 : 1024;
        }
        // 0x2493 adds the 8192 bit to the usual mask, and 9362 is that mask without bit 0.
        if (composer.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (hideDividerDefault != 0) {
                hideDivider = false;
            }
            a0.m_2 base = a0.m_2.a;
            // The divider comes before the row, so it separates this row from the one above it.
            // settingsPanel hides it only on its first row.
            if (!hideDivider) {
                composer.c0(636136367);
                u.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.j(base,
                        16, 0.0F, 0.0F, 0.0F, 14).d(androidx.compose.foundation.layout.d_2.a), 1), ColorTokens.divider, h0.p_2.a),
                        composer, 6);
            } else {
                composer.c0(-1765834480);
            }
            composer.q(false);
            a0.p_2 rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.a,
                    52), 16, 0.0F, 8, 0.0F, 10);
            // (dirty & 0x70) == 32 holds when value took its 32 branch. The focus callback is
            // rebuilt then or on first use; onFocusChanged is not part of this test.
            boolean valueChanged = (dirty & 0x70) == 32;
            Object onFocus = composer.Q();
            if (valueChanged || onFocus == O.n_2.a) {
                onFocus = new C.r0_2(onFocusChanged, 22, value);
                composer.m0(onFocus);
            }
            a0.p_2 focusable = androidx.compose.ui.focus.a_2.c(rowModifier, (W3.c_2) onFocus);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            long key = composer.T;
            int hash = (int) (key ^ key >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, focusable);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            z0.h_2 setPolicy = z0.j_2.f;
            O.b_2.F(composer, setPolicy, rowPolicy);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, locals);
            z0.h_2 setHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                e1.b_2.G(hash, composer, hash, setHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, materialized);
            String label = i3.r.m0(labelRes, composer);
            K0.P_2 labelStyle = TextStyles.body;
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1.0 gives the label the remaining width, so the trailing content keeps its
            // own width at the end of the row.
            C.k0_2.b(label, new LayoutWeightElement(1.0F, true), labelStyle, null, 2, false, 1, 0, composer, 1597824, 936);
            // Trailing content sits in a nested row with 6 spacing. It reuses the factory and
            // setter fields read for the outer row.
            u.Z_2 trailingPolicy = u.Y_2.a(u.h_2.g(6), a0.c_2.r, composer, 6);
            long trailingKey = composer.T;
            int trailingHash = (int) (trailingKey ^ trailingKey >>> 32);
            O.n0_2 trailingLocals = composer.m();
            a0.p_2 trailingMaterialized = a0.a_2.c(composer, base);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setPolicy, trailingPolicy);
            O.b_2.F(composer, setLocals, trailingLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), trailingHash)) {
                e1.b_2.G(trailingHash, composer, trailingHash, setHash);
            }
            O.b_2.F(composer, setModifier, trailingMaterialized);
            // trailing receives the composer and a constant flags value of 6.
            trailing.f(composer, 6);
            composer.q(true);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new WallpaperComposableContent(labelRes, value, onFocusChanged, hideDivider, trailing, changed, defaults, 0);
        }
    }

    /**
     * Renders the profile settings in order: a headline, an optional kids hint, a panel of six
     * setting rows, a status box for the focused row's hint, the kids tile button, and a bottom
     * section that depends on the selected apps and the guard.
     */
    public static final void settingsPanel(int changed, O.s_2 composer, W3.a_2 onKidsTile, a0.p_2 modifier, boolean showAltHint) {
        composer.d0(-2060676736);
        // showAltHint adds 4 or 2 and onKidsTile adds 32 or 16. modifier adds no bit of its own.
        int dirty = changed | (composer.h(showAltHint) ? 4 : 2) | (composer.i(onKidsTile) ? 32 : 16);
        // 0x93 = 147 = 1 | 2 | 16 | 128, and 146 is that value without bit 0.
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            Object stored = composer.Q();
            O.V_2 empty = O.n_2.a;
            // A stored requester is reused; otherwise B1.f_2.g(composer) supplies one.
            f0.s_2 focusRequester = (f0.s_2) (stored == empty ? B1.f_2.g(composer) : stored);
            Object focusEffect = composer.Q();
            if (focusEffect == empty) {
                focusEffect = new app.screens.FocusRequestEffect(focusRequester, null, 3);
                composer.m0(focusEffect);
            }
            // focusEffect is created once and run with the constant key H3.n_2.a, so it is
            // bound to the focusRequester from the first pass.
            O.b_2.g(composer, (W3.e_2) focusEffect, H3.n_2.a);
            Object storedHint = composer.Q();
            if (storedHint == empty) {
                storedHint = O.b_2.x(null);
                composer.m0(storedHint);
            }
            // Description of the focused row, shown below the settings.
            O.a0_2 focusedHint = (O.a0_2) storedHint;
            // Mode, time window and guard flag are read directly from KidsModeState and GuardState
            // on each pass rather than passed in as arguments.
            boolean kids = KidsModeState.isActive();
            app.kids.TimeWindow schedule = KidsModeState.window();
            List watched = HomeGuardService.watchedPackages;
            boolean guardEnabled = GuardState.isServiceBound();
            a0.p_2 scrolled = j4.v_2.u(modifier, j4.v_2.s(composer));
            u.G_2 vertical = u.h_2.c;
            a0.f_2 start = a0.c_2.u;
            u.r column = u.p_2.a(vertical, start, composer, 0);
            long key = composer.T;
            int hash = (int) (key ^ key >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, scrolled);
            z0.k_2.h.getClass();
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            z0.h_2 setPolicy = z0.j_2.f;
            O.b_2.F(composer, setPolicy, column);
            z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, locals);
            z0.h_2 setHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), hash)) {
                e1.b_2.G(hash, composer, hash, setHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, materialized);
            C.k0_2.b(i3.r.m0(2131493129, composer), null, TextStyles.headline, null, 0, false, 0, 0, composer, 384, 1018);
            a0.m_2 base = a0.m_2.a;
            // The kids hint shows only in Kids mode while the guard service is not bound. Both
            // branches make matching c0 and q(false) calls.
            if (kids && !guardEnabled) {
                composer.c0(-2068014296);
                String kidsHint = i3.r.m0(2131493125, composer);
                K0.P_2 bodyStyle = TextStyles.body;
                C.k0_2.b(kidsHint, androidx.compose.foundation.layout.a_2.j(base, 0.0F, 8, 0.0F, 0.0F, 13), bodyStyle, null, 0, false,
                        0, 0, composer, 432, 1016);
            } else {
                composer.c0(-2074230292);
            }
            composer.q(false);
            String subtitle = i3.r.m0(2131493104, composer);
            K0.P_2 subtitleStyle = TextStyles.subtitle;
            float sectionGap = 14;
            C.k0_2.b(subtitle, androidx.compose.foundation.layout.a_2.j(base, 0.0F, 4, 0.0F, sectionGap, 5), subtitleStyle, null, 0,
                    false, 0, 0, composer, 432, 1016);
            FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            // The panel uses h0.t_2.c at 0.05 with panelPadding 16. The same padding is reused for
            // the status box below.
            long panelColor = h0.t_2.c(0.05F, h0.t_2.c);
            float panelPadding = 16;
            a0.p_2 panel = PanelModifiers.panel(fillWidth, panelColor, panelPadding);
            u.r panelColumn = u.p_2.a(vertical, start, composer, 0);
            long panelKey = composer.T;
            int panelHash = (int) (panelKey ^ panelKey >>> 32);
            O.n0_2 panelLocals = composer.m();
            a0.p_2 panelMaterialized = a0.a_2.c(composer, panel);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setPolicy, panelColumn);
            O.b_2.F(composer, setLocals, panelLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), panelHash)) {
                e1.b_2.G(panelHash, composer, panelHash, setHash);
            }
            O.b_2.F(composer, setModifier, panelMaterialized);
            String modeValue = i3.r.m0(kids ? 2131493110 : 2131493108, composer);
            Object modeFocus = composer.Q();
            if (modeFocus == empty) {
                // Each row's focus callback is a C.u_2 with its own code (16 to 20, and 15 for the
                // limit row) around the shared focusedHint. It is built once, because only the
                // empty check guards it.
                modeFocus = new C.u_2(16, focusedHint);
                composer.m0(modeFocus);
            }
            // The mode row passes hideDivider true with defaults 0, which makes it the only row
            // without a divider. Its trailing content gets kids and focusRequester.
            settingRow(2131493106, modeValue, (W3.c_2) modeFocus, true, W.k_2.e(-690564198, new C.E_2(kids, focusRequester), composer),
                    composer, 28032, 0);
            String guardValue = i3.r.m0(guardEnabled ? 2131493093 : 2131493094, composer);
            Object guardFocus = composer.Q();
            if (guardFocus == empty) {
                guardFocus = new C.u_2(17, focusedHint);
                composer.m0(guardFocus);
            }
            // The remaining rows pass false with defaults 8, which settingRow also resolves to
            // false.
            settingRow(2131493092, guardValue, (W3.c_2) guardFocus, false, GuardRowButtonContent.b, composer, 24960, 8);
            // The window start and window end rows show the same fixed resource text. They differ
            // only in their label and in the TimeOptionsContent kind (1 and 3) built around the
            // window.
            String scheduleValue = i3.r.m0(2131493121, composer);
            Object windowStartFocus = composer.Q();
            if (windowStartFocus == empty) {
                windowStartFocus = new C.u_2(18, focusedHint);
                composer.m0(windowStartFocus);
            }
            settingRow(2131493133, scheduleValue, (W3.c_2) windowStartFocus, false,
                    W.k_2.e(-1495562862, new TimeOptionsContent(schedule, 1), composer), composer, 24960, 8);
            Object windowEndFocus = composer.Q();
            if (windowEndFocus == empty) {
                windowEndFocus = new C.u_2(19, focusedHint);
                composer.m0(windowEndFocus);
            }
            settingRow(2131493134, scheduleValue, (W3.c_2) windowEndFocus, false, W.k_2.e(793913555, new TimeOptionsContent(schedule, 3), composer),
                    composer, 24960, 8);
            int bedtime = schedule.endMinute;
            // Minutes after midnight become hours and zero-padded minutes; for example, 1290 gives
            // 21:30 and 1200 gives 20:00.
            String bedtimeValue = i3.r.n0(2131493112,
                    new Object[]{String.format("%d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(bedtime / 60), Integer.valueOf(bedtime % 60)}, 2))}, composer);
            Object bedtimeFocus = composer.Q();
            if (bedtimeFocus == empty) {
                bedtimeFocus = new C.u_2(20, focusedHint);
                composer.m0(bedtimeFocus);
            }
            settingRow(2131493111, bedtimeValue, (W3.c_2) bedtimeFocus, false, W.k_2.e(-1211577324, new TimeOptionsContent(schedule, 0), composer),
                    composer, 24960, 8);
            // The weekday minutes are passed as the format argument as they stand, without
            // conversion.
            String limitValue = i3.r.n0(2131493099, new Object[]{schedule.weekdayMinutes}, composer);
            Object limitFocus = composer.Q();
            if (limitFocus == empty) {
                limitFocus = new C.u_2(15, focusedHint);
                composer.m0(limitFocus);
            }
            settingRow(2131493098, limitValue, (W3.c_2) limitFocus, false, W.k_2.e(1077899093, new TimeOptionsContent(schedule, 2), composer),
                    composer, 24960, 8);
            composer.q(true);
            a0.p_2 statusSize = androidx.compose.foundation.layout.d_2.d(base, 38);
            O.Q0_2 hintValue = focusedHint;
            // The status box is emitted whatever the hint, so only its inner text appears and
            // disappears as focus moves.
            a0.p_2 statusModifier = androidx.compose.foundation.layout.a_2.j(statusSize, panelPadding, 7, 0.0F, 0.0F, 12);
            x0.K_2 box = u.l_2.d(a0.c_2.i, false);
            long statusKey = composer.T;
            int statusHash = (int) (statusKey ^ statusKey >>> 32);
            O.n0_2 statusLocals = composer.m();
            a0.p_2 statusMaterialized = a0.a_2.c(composer, statusModifier);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setPolicy, box);
            O.b_2.F(composer, setLocals, statusLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), statusHash)) {
                e1.b_2.G(statusHash, composer, statusHash, setHash);
            }
            O.b_2.F(composer, setModifier, statusMaterialized);
            // focusedHint starts as null, so no caption shows until a row's callback writes a
            // value.
            String hint = (String) hintValue.getValue();
            if (hint == null) {
                composer.c0(503285862);
                composer.q(false);
            } else {
                composer.c0(503285863);
                C.k0_2.b(hint, null, K0.P_2.a(TextStyles.caption, ColorTokens.accent, 0L, null, 0L, null, 0, 0L, 16777214), null, 2,
                        false, 2, 0, composer, 1597440, 938);
                composer.q(false);
            }
            composer.q(true);
            // The kids tile label follows the mode. Its click wrapper CallbackAction is rebuilt when
            // onKidsTile took its 32 branch.
            String kidsTileLabel = i3.r.m0(kids ? 2131493128 : 2131493127, composer);
            a0.g_2 centerVertically = a0.c_2.s;
            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.a, centerVertically, composer, 48);
            long rowKey = composer.T;
            int rowHash = (int) (rowKey ^ rowKey >>> 32);
            O.n0_2 rowLocals = composer.m();
            a0.p_2 rowMaterialized = a0.a_2.c(composer, base);
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setPolicy, rowPolicy);
            O.b_2.F(composer, setLocals, rowLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), rowHash)) {
                e1.b_2.G(rowHash, composer, rowHash, setHash);
            }
            O.b_2.F(composer, setModifier, rowMaterialized);
            boolean callbackChanged = (dirty & 0x70) == 32;
            Object onKids = composer.Q();
            if (callbackChanged || onKids == empty) {
                onKids = new CallbackAction(onKidsTile, 2);
                composer.m0(onKids);
            }
            W3.a_2 kidsClick = (W3.a_2) onKids;
            // defaults 4 marks the requester as defaulted, so iconButton hands null to P.L_2.t.
            iconButton(kidsTileLabel, StatusIcon.Kids, null, kidsClick, composer, 48, 4);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(base, sectionGap));
            // With no selected apps, a warning caption replaces the action, and showAltHint picks
            // between two texts. Otherwise the "Lock now" action (ActionThunk 6: KidsGuard takes
            // the lock up again) appears only while the guard is bound.
            if (KidsModeState.allowedKeys().isEmpty()) {
                composer.c0(-1661437167);
                C.k0_2.b(i3.r.m0(showAltHint ? 2131493124 : 2131493113, composer), null,
                        K0.P_2.a(TextStyles.caption, ColorTokens.warning, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 2, 0,
                        composer, 1572864, 954);
                composer.q(false);
            } else {
                if (guardEnabled) {
                    composer.c0(-1661165297);
                    String actionLabel = i3.r.m0(2131493130, composer);
                    Object onAction = composer.Q();
                    if (onAction == empty) {
                        onAction = new ActionThunk(6);
                        composer.m0(onAction);
                    }
                    // 3120 is 0xc30, which includes the 0xc00 bits, so iconButton skips its own
                    // onClick check for this stable callback.
                    iconButton(actionLabel, null, null, (W3.a_2) onAction, composer, 3120, 4);
                } else {
                    composer.c0(-1671975896);
                }
                composer.q(false);
            }
            composer.q(true);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(base, 12));
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ResourceTextContent(showAltHint, onKidsTile, modifier, changed, 0);
        }
    }

    /**
     * Wraps P.L_2.t with str and selected for its d3.w_2 content. Bit 4 of defaults replaces
     * focusRequester with null.
     */
    public static final void actionButton(String str, boolean selected, f0.s_2 focusRequester, W3.a_2 onClick, O.s_2 composer,
            int changed, int defaults) {
        composer.d0(1556099897);
        int dirty = (composer.g(str) ? 4 : 2) | changed | (composer.h(selected) ? 32 : 16);
        int focusDefault = defaults & 4;
        f0.s_2 requester = focusRequester;
        if (focusDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(focusRequester) ? 256 : 128;
        }
        // onClick is checked only when the caller left 0xc00 clear.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onClick) ? 2048 : 1024;
        }
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            if (focusDefault != 0) {
                requester = null;
            }
            P.L_2.t(onClick, null, false, requester, 1.06F, null, null, null, W.k_2.e(-1710105672, new d3.w_2(1, str, selected), composer),
                    composer, dirty >> 9 & 0xe | 0x6006000 | dirty << 3 & 0x1c00, 230);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            // Stores the possibly nulled requester, not the argument as passed.
            scope.d = new app.motion.ActionButtonRestart(str, selected, requester, onClick, changed, defaults, 1);
        }
    }

    /**
     * Follows the same scheme as actionButton, but with label and icon for the d3.c_2 content.
     * Only label adds a 4/2 bit; icon is not tracked in dirty.
     */
    public static final void iconButton(String label, StatusIcon icon, f0.s_2 focusRequester, W3.a_2 onClick, O.s_2 composer,
            int changed, int defaults) {
        composer.d0(474410863);
        int dirty = (composer.g(label) ? 4 : 2) | changed;
        int focusDefault = defaults & 4;
        f0.s_2 requester = focusRequester;
        if (focusDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(focusRequester) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onClick) ? 2048 : 1024;
        }
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            if (focusDefault != 0) {
                requester = null;
            }
            // 1.05F here against 1.06F in actionButton; the flags arithmetic is identical.
            P.L_2.t(onClick, null, false, requester, 1.05F, null, null, null, W.k_2.e(-739329264, new d3.c_2(icon, label), composer),
                    composer, dirty >> 9 & 0xe | 0x6006000 | dirty << 3 & 0x1c00, 230);
        } else {
            composer.W();
        }
        O.s0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new d3.f_2(label, icon, requester, onClick, changed, defaults);
        }
    }

    // Rounds to the nearest minute and picks a minutes, hours or hours-and-minutes text.
    public static final String formatDuration(long millis, O.s_2 composer) {
        // Adding 30000 rounds half a minute up: 89999 ms gives 1 minute and 90000 gives 2. Java
        // division truncates toward zero, so inputs down to -89999 already give 0 and the clamp
        // catches anything lower.
        int totalMinutes = (int) ((millis + 30000L) / 60000L);
        if (totalMinutes < 0) {
            totalMinutes = 0;
        }
        // For example, 3900000 ms gives 65 minutes, so hours is 1 and minutes is 5, and the
        // combined text below is used.
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        // Under an hour only the minutes text is used, including 0 minutes for very short or
        // negative input.
        if (hours == 0) {
            composer.c0(-2068157825);
            String text = i3.r.n0(2131493120, new Object[]{minutes}, composer);
            composer.q(false);
            return text;
        }
        // Whole hours drop the minutes; for example, 7200000 ms gives 2 hours and uses the
        // hours-only text.
        if (minutes == 0) {
            composer.c0(-2068156129);
            String text = i3.r.n0(2131493103, new Object[]{hours}, composer);
            composer.q(false);
            return text;
        }
        composer.c0(-2068154493);
        String text = i3.r.n0(2131493105, new Object[]{hours, minutes}, composer);
        composer.q(false);
        return text;
    }

    /**
     * Returns list itself when it already contains i, so a value that is already present is never
     * added twice. Otherwise it returns the result of I3.p_2.T0(list, i).
     */
    public static final List withOption(int i, List list) {
        return list.contains(i) ? list : I3.p_2.T0(list, i);
    }
}
