/*
 * Builds the home screen's Compose overlays: a per-app menu, a sheet for unhiding apps, a glyph
 * button, an app icon tile and an animated label. Each entry point follows the same path. It
 * starts a group on the composer and folds every argument into change flags. It runs the body only
 * when the flags show a change, otherwise it calls W. Finally it hands the restart scope an object
 * holding all the arguments. Values that must last across passes come from Q, are replaced when a
 * key changes or Q returns the empty marker, and are passed to m0. rememberValue keeps the last
 * non-null app or label, so exit animations still have content.
 */
package app.home;

import O.B_2;
import O.MutableState;
import O.State;
import X3.Intrinsics;
import a0.Modifier;
import app.background.DispatchTask;
import app.background.SwitchLambda;
import app.backdrop.PathBuilder;
import app.brightness.BrightnessControls;
import app.diagnostics.MappingFunction;
import app.graphics.U_2;
import app.launcher.AppEntry;
import app.launcher.AppFolder;
import app.launcher.IconCache;
import app.motion.RestartLambda;
import app.text.BuilderHelpers;
import app.theme.ColorTokens;
import app.theme.MotionTokens;
import app.theme.StatusIcon;
import app.ui.ComposeLambda;

import java.util.ArrayList;
import java.util.List;

public abstract class LauncherUiKt {
    /**
     * Whether the app menu runs restricted (OptionsPanel then leaves out the rows that change the
     * device: hide, info, boot target, uninstall); false unless a screen provides it.
     */
    public static final B_2 cache = new B_2(new CollectionCounts(10));
    /** Width of the app menu's and the unhide sheet's glass panel. */
    public static final float panelWidth = 250;
    /**
     * Doubles as the corner size in appIcon: it shapes the clip, is converted into the producer
     * key cornerPx and sets the border's corner.
     */
    public static final float spacing = 10;

    /**
     * A null appEntry hides the menu, but the last app and bounds are kept via rememberValue, so
     * the exit animation still has content to draw; if no app was ever given, the method returns
     * early.
     */
    public static final void showAppMenu(AppEntry appEntry, g0.c_2 bounds, boolean extended, ArrayList folders,
            W3.c_2 onMove, W3.c_2 onHide, W3.c_2 onInfo, W3.c_2 onUninstall, W3.c_2 onUnpin, W3.c_2 onResetIcon,
            W3.c_2 onBootTarget, W3.e_2 onSourceDevice, W3.e_2 onToFolder, W3.c_2 onOutOfFolder,
            W3.e_2 onRenameFolder, W3.c_2 onUngroup, W3.a_2 onDismiss, O.s_2 composer, int changed) {
        Intrinsics.e("onMove", onMove);
        Intrinsics.e("onHide", onHide);
        Intrinsics.e("onInfo", onInfo);
        Intrinsics.e("onUninstall", onUninstall);
        Intrinsics.e("onUnpin", onUnpin);
        Intrinsics.e("onResetIcon", onResetIcon);
        Intrinsics.e("onBootTarget", onBootTarget);
        Intrinsics.e("onSourceDevice", onSourceDevice);
        Intrinsics.e("onToFolder", onToFolder);
        Intrinsics.e("onOutOfFolder", onOutOfFolder);
        Intrinsics.e("onRenameFolder", onRenameFolder);
        Intrinsics.e("onUngroup", onUngroup);
        Intrinsics.e("onDismiss", onDismiss);
        composer.d0(481085506);
        // Change flags of the parameters, spread over two words
        int dirty = changed | (composer.i(appEntry) ? 4 : 2) | (composer.g(bounds) ? 32 : 16)
                | (composer.h(extended) ? 256 : 128) | (composer.i(folders) ? 2048 : 1024)
                | (composer.i(onMove) ? 16384 : 8192) | (composer.i(onHide) ? 131072 : 65536)
                | (composer.i(onInfo) ? 1048576 : 524288) | (composer.i(onUninstall) ? 8388608 : 4194304)
                | (composer.i(onUnpin) ? 67108864 : 33554432) | (composer.i(onResetIcon) ? 536870912 : 268435456);
        // The second word starts its slots again at bit 1, so onBootTarget gets 2 or 4 just as
        // appEntry does in the first word.
        int dirty1 = (!composer.i(onBootTarget) ? 2 : 4) | (composer.i(onSourceDevice) ? 32 : 16)
                | (composer.i(onToFolder) ? 256 : 128) | (composer.i(onOutOfFolder) ? 2048 : 1024)
                | (composer.i(onRenameFolder) ? 16384 : 8192) | (composer.i(onUngroup) ? 131072 : 65536)
                | (composer.i(onDismiss) ? 1048576 : 524288);
        // The second argument to T is false only when bit 0 is clear and every slot carries its
        // low bit (2, 16, 128 …). 306783378 is 0x12492492, the mask without bit 0, covering ten
        // slots, and 599186 does the same for the seven slots of dirty1.
        if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x92493) != 599186)) {
            boolean visible = appEntry != null;
            // app keeps the last non-null appEntry, so once visible turns false the menu still
            // renders the old app while it animates out.
            AppEntry app = (AppEntry) rememberValue(appEntry, composer);
            // Reached only when no app was ever passed: nothing is composed, and the restart
            // object is still handed over, with 0 as its last argument instead of 1.
            if (app == null) {
                O.s0_2 restartScope = composer.u();
                if (restartScope != null) {
                    restartScope.d = new AppMenuRestart(appEntry, bounds, extended, folders, onMove, onHide, onInfo,
                            onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder,
                            onRenameFolder, onUngroup, onDismiss, changed, 0);
                    return;
                }
                return;
            }
            String id = app.packageName;
            g0.c_2 rememberedBounds = (g0.c_2) rememberValue(bounds, composer);
            // Falls back to g0.c_2.e when no bounds were ever remembered.
            g0.c_2 anchorBounds = rememberedBounds == null ? g0.c_2.e : rememberedBounds;
            Object remembered = composer.Q();
            O.V_2 empty = O.n_2.a;
            // BuilderHelpers.createBatteryMonitor runs only while the slot still holds the empty marker;
            // after that the stored requester is reused.
            f0.s_2 focusRequester = (f0.s_2) (remembered == empty ? BuilderHelpers.createBatteryMonitor(composer) : remembered);
            Object originValue = composer.Q();
            // originState starts at app.graphics.U_2.b and is created only once; the enter and
            // exit scales read their pivot from it.
            if (originValue == empty) {
                long center = U_2.b;
                originValue = O.b_2.x(new app.graphics.U_2(center));
                composer.m0(originValue);
            }
            State originState = (MutableState) originValue;
            o.g0_2 coroutineScope = j4.v_2.s(composer);
            boolean tabKeyChanged = composer.g(id) | composer.h(visible);
            Object tabValue = composer.Q();
            // A change of app id or of visibility puts the menu back on ScreenTab.Main, so
            // reopening never lands on a tab left open before.
            if (tabKeyChanged || tabValue == empty) {
                tabValue = O.b_2.x(ScreenTab.Main);
                composer.m0(tabValue);
            }
            MutableState tab = (MutableState) tabValue;
            AppFolder folder = app.folder;
            // Folder that lists this app, if any
            int size = folders.size();
            int index = 0;
            Object found;
            // Linear search for the first folder whose appIds contains id; an empty list or no
            // match ends with null. E.g. folders [A{x}, B{y}] and id y end on the second pass with
            // found = B and index 2.
            do {
                if (index >= size) {
                    found = null;
                    break;
                }
                found = folders.get(index);
                index++;
            } while (!((AppFolder) found).apps.contains(id));
            AppFolder containingFolder = (AppFolder) found;
            int iconVersion = IconCache.version.h();
            boolean idChanged = composer.g(id);
            boolean iconKeyChanged = composer.e(iconVersion) | idChanged;
            Object hasIconValue = composer.Q();
            // Recomputed only when IconCache.version or the id changes; e.g. a version going from
            // 3 to 4 makes IconCache.hasIcon run again for the same app.
            if (iconKeyChanged || hasIconValue == empty) {
                hasIconValue = IconCache.hasIcon(id);
                composer.m0(hasIconValue);
            }
            boolean hasIcon = (Boolean) hasIconValue;
            // The mask reads the onDismiss slot, bits 19 to 21, and equals 1048576 only when
            // composer.i(onDismiss) returned true.
            boolean backKeyChanged = composer.g(tab) | (dirty1 & 0x380000) == 1048576;
            Object backAction = composer.Q();
            if (backKeyChanged || backAction == empty) {
                backAction = new StateGuardedAction(onDismiss, tab, 0);
                composer.m0(backAction);
            }
            // backAction wraps onDismiss and tab and is rebuilt when either changes; it is passed
            // to O0.s_2.a together with visible.
            O0.s_2.a(visible, (W3.a_2) backAction, composer, 0, 0);
            Boolean visibleKey = visible;
            ScreenTab currentTab = (ScreenTab) tab.getValue();
            boolean effectKeyChanged = composer.h(visible) | composer.g(coroutineScope);
            Object focusEffect = composer.Q();
            if (effectKeyChanged || focusEffect == empty) {
                focusEffect = new BackgroundJob(2, null, coroutineScope, focusRequester, visible);
                composer.m0(focusEffect);
            }
            // The BackgroundJob captures visible, the scope and the focus requester, and is
            // rebuilt when visible or the scope changes; visible and the current tab are passed
            // along with it to O.b_2.h.
            O.b_2.h(visibleKey, currentTab, (W3.e_2) focusEffect, composer);
            Modifier fillMax = androidx.compose.foundation.layout.d_2.c;
            Modifier base = a0.m_2.a;
            // withOnDismiss is attached only while visible, so it is dropped as soon as appEntry
            // becomes null, even while the exit animation runs.
            Modifier modifier = fillMax.d(visible ? BrightnessControls.withOnDismiss(base, onDismiss) : base);
            boolean boundsChanged = composer.g(anchorBounds);
            Object onPositioned = composer.Q();
            // Rebuilt when anchorBounds change, so the lambda always pairs the current bounds with
            // originState.
            if (boundsChanged || onPositioned == empty) {
                onPositioned = new ComposeLambda(anchorBounds, 3, originState);
                composer.m0(onPositioned);
            }
            Modifier layoutModifier = androidx.compose.ui.layout.a_2.a(modifier, (W3.f_2) onPositioned);
            x0.K_2 measurePolicy = u.l_2.d(a0.c_2.i, false);
            long keyHash = composer.T;
            // Folds the 64-bit key into an int by XORing its halves; e.g. 0x0000000100000002 gives
            // 1 ^ 2 = 3.
            int compoundKey = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            Modifier materialized = a0.a_2.c(composer, layoutModifier);
            z0.i_2 factory = z0.j_2.b;
            composer.f0();
            if (composer.S) {
                composer.l(factory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, localMap);
            z0.h_2 setKeyHash = z0.j_2.g;
            // Written when composer.S is set or when the slot value differs from compoundKey.
            if (composer.S || !Intrinsics.a(composer.Q(), compoundKey)) {
                e1.b_2.G(compoundKey, composer, compoundKey, setKeyHash);
            }
            O.b_2.F(composer, z0.j_2.d, materialized);
            m.r standard = MotionTokens.standard;
            l.N_2 fadeIn = l.I_2.a(m.d_2.n(160, 2, standard), 2);
            m.k0_2 scaleInSpec = m.d_2.n(220, 2, standard);
            // Enter fades in with a duration of 160 and scales up from 0.92 with 220, both on the
            // standard curve, pivoting on the point in originState.
            l.N_2 enter = fadeIn.a(l.I_2.c(0.92F, ((app.graphics.U_2) originState.getValue()).a, scaleInSpec));
            l.O_2 fadeOut = l.I_2.b(m.d_2.n(120, 2, standard), 2);
            m.k0_2 scaleOutSpec = m.d_2.n(120, 2, standard);
            // Exit uses 120 for both the fade and the scale down to 0.96. AppMenuContent receives
            // every callback, along with the folder, containingFolder, tab, hasIcon and focus
            // requester worked out above.
            androidx.compose.animation.b_2.c(visible, null, enter,
                    fadeOut.a(l.I_2.d(0.96F, ((app.graphics.U_2) originState.getValue()).a, scaleOutSpec)),
                    null,
                    W.k_2.e(-1560049632,
                    new OptionsPanel(coroutineScope, app, folder, onMove, focusRequester, (O.a0_2) tab, onUngroup, extended,
                    onOutOfFolder, hasIcon, onResetIcon, onUnpin, onHide, onInfo, onBootTarget, onUninstall,
                    onToFolder, folders, containingFolder, onSourceDevice, onRenameFolder), composer),
                    composer, 196608, 18);
            composer.q(true);
        } else {
            composer.W();
        }
        O.s0_2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new AppMenuRestart(appEntry, bounds, extended, folders, onMove, onHide, onInfo,
                    onUninstall, onUnpin, onResetIcon, onBootTarget, onSourceDevice, onToFolder, onOutOfFolder,
                    onRenameFolder, onUngroup, onDismiss, changed, 1);
        }
    }

    /**
     * Unlike the app menu, this sheet takes visible directly and passes apps straight through, so
     * it keeps no remembered copy.
     */
    public static final void showUnhideSheet(boolean visible, List apps, W3.c_2 onUnhide, W3.a_2 onDismiss,
            O.s_2 composer, int changed) {
        Intrinsics.e("apps", apps);
        Intrinsics.e("onUnhide", onUnhide);
        Intrinsics.e("onDismiss", onDismiss);
        composer.d0(1348198404);
        int dirty = changed | (composer.h(visible) ? 4 : 2) | (composer.i(apps) ? 32 : 16)
                | (composer.i(onUnhide) ? 256 : 128) | (composer.i(onDismiss) ? 2048 : 1024);
        // 0x493 covers bit 0 and the low bits of the four slots; 1170 is 2 + 16 + 128 + 1024, so
        // any argument flagged as changed, or a set bit 0, runs the body.
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = composer.Q();
            O.V_2 empty = O.n_2.a;
            f0.s_2 focusRequester = (f0.s_2) (remembered == empty ? BuilderHelpers.createBatteryMonitor(composer) : remembered);
            int visibleBits = dirty & 0xe;
            // dirty >> 6 & 0x70 moves onDismiss's slot from bits 10 to 12 down to bits 4 to 6, the
            // second argument position, while visibleBits stays in the first.
            O0.s_2.a(visible, onDismiss, composer, dirty >> 6 & 0x70 | visibleBits, 0);
            Boolean visibleKey = visible;
            Integer count = apps.size();
            boolean visibleChanged = visibleBits == 4;
            Object focusEffect = composer.Q();
            // Rebuilt only when the visible slot reads exactly 4; the app count is passed to
            // O.b_2.h next to visible.
            if (visibleChanged || focusEffect == empty) {
                focusEffect = new BackgroundJob(2, null, null, focusRequester, visible);
                composer.m0(focusEffect);
            }
            O.b_2.h(visibleKey, count, (W3.e_2) focusEffect, composer);
            m.r standard = MotionTokens.standard;
            l.N_2 fadeIn = l.I_2.a(m.d_2.n(200, 2, standard), 2);
            m.k0_2 scaleInSpec = m.d_2.n(300, 2, MotionTokens.emphasized);
            // Enter fades in with 200 and scales from 0.94 with 300 on the emphasized curve around
            // app.graphics.U_2.b; exit fades with 150 together with l.I_2.e over 150.
            l.N_2 enter = fadeIn.a(l.I_2.c(0.94F, app.graphics.U_2.b, scaleInSpec));
            l.O_2 exit = l.I_2.b(m.d_2.n(150, 2, standard), 2).a(l.I_2.e(m.d_2.n(150, 2, standard)));
            androidx.compose.animation.b_2.c(visible, androidx.compose.foundation.layout.d_2.c, enter, exit, null,
                    W.k_2.e(1726232796, new UnhideSheetContent(onDismiss, apps, onUnhide, focusRequester, 0), composer),
                    composer, visibleBits | 0x30db0, 16);
        } else {
            composer.W();
        }
        O.s0_2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new UnhideSheetRestart(visible, apps, onUnhide, onDismiss, changed);
        }
    }

    public static final void glyphButton(StatusIcon glyph, String text, W3.a_2 onClick, Modifier modifier,
            f0.s_2 focusRequester, boolean selected, String detail, O.s_2 composer, int changed, int defaults) {
        Intrinsics.e("glyph", glyph);
        Intrinsics.e("text", text);
        Intrinsics.e("onClick", onClick);
        composer.d0(653479679);
        int dirty;
        // An argument is compared only while its slot in changed is still 0; a caller that already
        // filled the slot decides for it.
        if ((changed & 6) == 0) {
            dirty = (composer.e(glyph.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        // Bits of "defaults" mark parameters that take their default value
        int modifierDefault = defaults & 8;
        Modifier usedModifier = modifier;
        if (modifierDefault != 0) {
            // A defaulted argument gets both bits of its slot set instead of being compared.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(modifier) ? 2048 : 1024;
        }
        int requesterDefault = defaults & 0x10;
        f0.s_2 usedRequester = focusRequester;
        if (requesterDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(focusRequester) ? 16384 : 8192;
        }
        int selectedDefault = defaults & 0x20;
        if (selectedDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.h(selected) ? 131072 : 65536;
        }
        int detailDefault = defaults & 0x40;
        if (detailDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.g(detail) ? 1048576 : 524288;
        }
        int flags = dirty | 0xc00000;
        String usedDetail;
        // 4793490 is 0x492492, so the body is skipped only when bit 0 is clear and all eight slots
        // carry their low bit.
        if (composer.T(flags & 1, (0x492493 & flags) != 4793490)) {
            // Defaults are resolved only on a running pass: base modifier, no requester, not
            // selected and no detail; a skipped pass keeps the values passed in.
            if (modifierDefault != 0) {
                usedModifier = a0.m_2.a;
            }
            usedDetail = null;
            if (requesterDefault != 0) {
                usedRequester = null;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            if (detailDefault == 0) {
                usedDetail = detail;
            }
            // flags >> 6 & 0xe moves onClick's slot from bits 7 to 9 down to 1 to 3, and flags >>
            // 3 & 0x1c00 moves the requester's slot from 13 to 15 down to 10 to 12, matching their
            // positions in surface.
            BrightnessControls.surface(onClick, usedModifier.d(androidx.compose.foundation.layout.d_2.a), false,
                    usedRequester, 1.03F, null, null, null,
                    W.k_2.e(322586302, new GlyphButtonContent(selected, glyph, text, usedDetail), composer), composer,
                    flags >> 6 & 0xe | 0x6006000 | flags >> 3 & 0x1c00, 228);
        } else {
            composer.W();
            usedDetail = detail;
        }
        O.s0_2 restartScope = composer.u();
        if (restartScope != null) {
            // Gets the resolved values, but the original changed and defaults.
            restartScope.d = new GlyphButtonRestart(glyph, text, onClick, usedModifier, usedRequester, selected,
                    usedDetail, changed, defaults);
        }
    }

    public static final void appIcon(AppEntry app, boolean selected, Modifier modifier, O.s_2 composer,
            int changed) {
        Intrinsics.e("app", app);
        composer.d0(-1836695823);
        int dirty = changed | (composer.i(app) ? 4 : 2) | (composer.h(selected) ? 32 : 16);
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            Object sizeValue = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (sizeValue == empty) {
                // The size starts at W0.l_2(0L) and is filled by the onSize lambda, which is
                // created once and attached through layout.a_2.c.
                sizeValue = O.b_2.x(new W0.l_2(0L));
                composer.m0(sizeValue);
            }
            MutableState sizeState = (MutableState) sizeValue;
            W0.c_2 density = (W0.c_2) composer.k(A0.G0_2.h);
            float corner = spacing;
            float cornerPx = density.B(corner);
            h0.g_2 image = app.art.firstImage;
            long size = ((W0.l_2) sizeState.getValue()).a;
            W0.l_2 sizeKey = new W0.l_2(size);
            // The producer is rebuilt when the app or cornerPx changes; O.b_2.A also receives
            // image and sizeKey, so the size read from sizeState feeds the produced imageState.
            boolean producerKeyChanged = composer.i(app) | composer.d(cornerPx);
            Object producer = composer.Q();
            if (producerKeyChanged || producer == empty) {
                producer = new BitmapScaleCoroutine(cornerPx, null, app, (O.a0_2) sizeState);
                composer.m0(producer);
            }
            MutableState imageState = O.b_2.A(null, image, sizeKey, (W3.e_2) producer, composer, 6);
            Object onSize = composer.Q();
            if (onSize == empty) {
                onSize = new C.u_2(21, (O.a0_2) sizeState);
                composer.m0(onSize);
            }
            // Clip and border share the same corner; the border is 2 wide in selectedBorder when
            // selected, otherwise 1 wide in defaultBorder.
            Modifier drawModifier = j4.j_2.g(
                    P.L_2.N(androidx.compose.ui.layout.a_2.c(modifier, (W3.c_2) onSize), B.e_2.b(corner)),
                    selected ? (float) 2 : 1, selected ? ColorTokens.selectedBorder : ColorTokens.defaultBorder, B.e_2.b(corner));
            boolean drawKeyChanged = composer.g(imageState) | composer.i(app);
            Object onDraw = composer.Q();
            // The draw lambda pairs app with imageState and is rebuilt when either changes.
            if (drawKeyChanged || onDraw == empty) {
                onDraw = new DispatchTask(app, 23, imageState);
                composer.m0(onDraw);
            }
            j4.v_2.a(drawModifier, (W3.c_2) onDraw, composer, 0);
        } else {
            composer.W();
        }
        O.s0_2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.d = new RestartLambda(app, selected, modifier, changed, 2);
        }
    }

    public static final void labelText(String label, Modifier modifier, StatusIcon glyph, O.s_2 composer,
            int changed) {
        composer.d0(1431949078);
        // A null glyph is mapped to -1 before the compare, since it has no ordinal.
        int dirty = changed | (composer.g(label) ? 4 : 2) | (composer.g(modifier) ? 32 : 16)
                | (composer.e(glyph == null ? -1 : glyph.ordinal()) ? 256 : 128);
        if (composer.T(dirty & 1, (dirty & 0x93) != 146)) {
            // shownLabel keeps the last non-null label so the text stays while it shrinks away; if
            // no label was ever given, the method returns early.
            String shownLabel = (String) rememberValue(label, composer);
            if (shownLabel == null) {
                O.s0_2 restartScope = composer.u();
                if (restartScope != null) {
                    restartScope.d = new FolderRowLambda(label, modifier, glyph, changed, 1);
                    return;
                }
                return;
            }
            boolean visible = label != null;
            m.r standard = MotionTokens.standard;
            l.N_2 fadeIn = l.I_2.a(m.d_2.n(200, 2, standard), 2);
            m.k0_2 expandSpec = m.d_2.n(320, 2, standard);
            Object expandTarget = composer.Q();
            O.V_2 empty = O.n_2.a;
            if (expandTarget == empty) {
                expandTarget = new MappingFunction(25);
                composer.m0(expandTarget);
            }
            // Enter fades with 200 together with an expand of 320; exit fades with 200 and shrinks
            // with 240. Both target functions are created once and reused.
            l.N_2 enter = fadeIn.a(l.I_2.f((W3.c_2) expandTarget, expandSpec));
            l.O_2 fadeOut = l.I_2.b(m.d_2.n(200, 2, standard), 2);
            m.k0_2 shrinkSpec = m.d_2.n(240, 2, standard);
            Object shrinkTarget = composer.Q();
            if (shrinkTarget == empty) {
                shrinkTarget = new MappingFunction(26);
                composer.m0(shrinkTarget);
            }
            // dirty & 0x70 forwards modifier's slot as is, since modifier is again the second
            // argument.
            androidx.compose.animation.b_2.c(visible, modifier, enter, fadeOut.a(l.I_2.g((W3.c_2) shrinkTarget, shrinkSpec)),
                    null,
                    W.k_2.e(-1166016018, new ComposeLambda(glyph, 4, shownLabel), composer), composer,
                    dirty & 0x70 | 0x30d80, 16);
        } else {
            composer.W();
        }
        O.s0_2 restartScope = composer.u();
        if (restartScope == null) {
            return;
        }
        restartScope.d = new FolderRowLambda(label, modifier, glyph, changed, 0);
    }

    // Remembers the last non-null value, so content stays available while it animates out
    public static final Object rememberValue(Object value, O.s_2 composer) {
        Object holder = composer.Q();
        if (holder == O.n_2.a) {
            // The one-element array is stored only once; later passes overwrite its element in
            // place.
            holder = new Object[1];
            composer.m0(holder);
        }
        Object[] slot = (Object[]) holder;
        // Null never overwrites the slot, so the previous value comes back; before any non-null
        // value the result is null. E.g. calls with a, null, b return a, a, b.
        if (value != null) {
            slot[0] = value;
        }
        return slot[0];
    }
}
