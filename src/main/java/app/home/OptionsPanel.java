/*
 * Renders a glass-styled options panel inside an animated-visibility scope: a caption title, then
 * a column of option rows, both chosen by the ScreenTab value held in viewMode. The constructor
 * only captures the item, folders, flags and callbacks; e runs on each composition and reads
 * viewMode twice, once for the title and once for the rows. Mode 0 builds the action menu for
 * itemState, mode 1 lists a leading row plus the folders other than currentFolder, mode 2 lists
 * names from a string-array resource, and mode 3 lists DeviceInfo entries led by a null entry.
 * Each row's click handler is rebuilt only when the inputs it captures change or the composer
 * hands back emptyMarker, and the first row in every mode receives the modifier field.
 */
package app.home;

import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.backdrop.GlassUtils;
import app.background.ActionLambda;
import app.background.ModeAction;
import app.background.TextComposable;
import app.brightness.BrightnessControls;
import app.core.Formats;
import app.diagnostics.TileItem;
import app.drag.child.PolicyHelpers;
import app.launcher.AppEntry;
import app.launcher.AppFolder;
import app.launcher.DeviceInfo;
import app.launcher.SourceLook;
import app.launcher.SourceLookStore;
import app.settings.Settings;
import app.sync.CommandRunner;
import app.theme.StatusIcon;
import app.theme.TextStyles;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OptionsPanel implements W3.f_2 {
    /**
     * Applied last in the styling chain of the panel's outer modifier, after the glass effect.
     */
    public final o.g0_2 theme;

    /**
     * Captured by nearly every click handler in mode 0. Its tile, removable (user-installed), shortcut and
     * manageable values decide which rows appear.
     */
    public final AppEntry itemState;

    /**
     * When non-null, mode 0 shows only the move, pencil and details rows. Mode 2 uses its name to
     * pick the checked option, and mode 2 handlers capture it even when it is null.
     */
    public final AppFolder selectedItem;

    public final W3.c_2 onMove;

    /**
     * Given only to the first row of whichever mode is shown; no other row receives it.
     */
    public final f0.s_2 modifier;

    /**
     * Its ScreenTab ordinal picks the title and the rows; any ordinal outside 0 to 3 throws. The
     * pencil, folder and input rows in mode 0 each build a ModeAction over this same state.
     */
    public final O.a0_2 viewMode;

    public final W3.c_2 onOpenDetails;

    /**
     * Mode 0 without a selectedItem shows the share row only when this is true.
     */
    public final boolean showSecondary;

    public final W3.c_2 onShare;

    /**
     * Mode 0 without a selectedItem shows the copy row only when this is true, whether or not a
     * tile is present.
     */
    public final boolean showAdvanced;

    public final W3.c_2 onCopy;

    public final W3.c_2 onRename;

    public final W3.c_2 onDelete;

    public final W3.c_2 onExport;

    public final W3.c_2 onPower;

    public final W3.c_2 onTrash;

    public final W3.e_2 onFolderSelect;

    /**
     * Mode 1 lists these in their stored order, skipping any whose id matches currentFolder's id.
     */
    public final ArrayList folders;

    /**
     * May be null; mode 1 then compares each folder id against null instead.
     */
    public final AppFolder currentFolder;

    public final W3.e_2 onItemSelect;

    public final W3.e_2 onItemAction;

    /**
     * Only stores references, so the folders list is the caller's own instance and changes made to
     * it show up in the next composition.
     */
    public OptionsPanel(o.g0_2 theme, AppEntry itemState, AppFolder selectedItem, W3.c_2 onMove, f0.s_2 modifier, O.a0_2 viewMode, W3.c_2 onOpenDetails, boolean showSecondary, W3.c_2 onShare, boolean showAdvanced, W3.c_2 onCopy, W3.c_2 onRename, W3.c_2 onDelete, W3.c_2 onExport, W3.c_2 onPower, W3.c_2 onTrash, W3.e_2 onFolderSelect, ArrayList folders, AppFolder currentFolder, W3.e_2 onItemSelect, W3.e_2 onItemAction) {
        this.theme = theme;
        this.itemState = itemState;
        this.selectedItem = selectedItem;
        this.onMove = onMove;
        this.modifier = modifier;
        this.viewMode = viewMode;
        this.onOpenDetails = onOpenDetails;
        this.showSecondary = showSecondary;
        this.onShare = onShare;
        this.showAdvanced = showAdvanced;
        this.onCopy = onCopy;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.onExport = onExport;
        this.onPower = onPower;
        this.onTrash = onTrash;
        this.onFolderSelect = onFolderSelect;
        this.folders = folders;
        this.currentFolder = currentFolder;
        this.onItemSelect = onItemSelect;
        this.onItemAction = onItemAction;
    }

    /**
     * Takes the visibility scope, the composer and an Integer, in that order. Every path either
     * throws on an unknown mode or returns H3.n_2.a.
     */
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        AppEntry appEntry = this.itemState;
        TileItem tileItem = appEntry.source;
        l.v_2 animatedVisibilityScope = (l.v_2) obj;
        O.s_2 composer = (O.s_2) obj2;
        ((Integer) obj3).getClass();
        // When the Boolean read through this local is true, the delete, export, power and trash
        // rows are left out of mode 0.
        O.B_2 restricted = LauncherUiKt.cache;
        X3.j_2.e("$this$AnimatedVisibility", animatedVisibilityScope);
        float width = LauncherUiKt.panelWidth;
        a0.m_2 baseModifier = a0.m_2.a;
        // The panel modifier is built by nesting calls around baseModifier with
        // LauncherUiKt.panelWidth, a glass effect and the theme. The 8 of padding added next also
        // serves as the title's top inset.
        a0.p_2 styledModifier = j4.v_2.u(GlassUtils.liquidGlass(BrightnessControls.placeholder(androidx.compose.foundation.layout.d_2.l(baseModifier, width)), 20, false, 30), this.theme);
        float padding = 8;
        a0.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(styledModifier, padding);
        u.r measurePolicy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
        long keyHash = composer.T;
        // Folds the 64-bit key into an int by XORing its high half into its low half. For example,
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        int compoundKey = (int) (keyHash ^ (keyHash >>> 32));
        O.n0_2 localMap = composer.m();
        a0.p_2 materializedModifier = a0.a_2.c(composer, paddedModifier);
        z0.k_2.h.getClass();
        z0.i_2 nodeFactory = z0.j_2.b;
        composer.f0();
        if (composer.S) {
            composer.l(nodeFactory);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, measurePolicy);
        O.b_2.F(composer, z0.j_2.e, localMap);
        z0.h_2 keySetter = z0.j_2.g;
        // The key write is skipped only when composer.S is false and the stored value already
        // matches compoundKey.
        if (composer.S || !X3.j_2.a(composer.Q(), compoundKey)) {
            e1.b_2.G(compoundKey, composer, compoundKey, keySetter);
        }
        O.b_2.F(composer, z0.j_2.d, materializedModifier);
        O.a0_2 modeState = this.viewMode;
        // Mode 0 titles the panel with the item's own label. Modes 1, 2 and 3 use the same string
        // resources as the labels of the mode-0 folder, pencil and input rows.
        int mode = ((ScreenTab) modeState.getValue()).ordinal();
        String title;
        if (mode == 0) {
            composer.c0(665845723);
            composer.q(false);
            title = appEntry.label;
        } else if (mode == 1) {
            composer.c0(665847229);
            title = PolicyHelpers.stringResource(2131493148, composer);
            composer.q(false);
        } else if (mode == 2) {
            composer.c0(665849761);
            title = PolicyHelpers.stringResource(2131493144, composer);
            composer.q(false);
        } else {
            // Any ordinal beyond 3 reaches here, and the exception built by Formats.groupAndMakeError is
            // thrown.
            if (mode != 3) {
                throw Formats.groupAndMakeError(665844127, composer, false);
            }
            composer.c0(665852417);
            title = PolicyHelpers.stringResource(2131493146, composer);
            composer.q(false);
        }
        float horizontalPadding = 14;
        // The title gets 14 of padding on both sides, 8 above and 6 below.
        TextComposable.show(title, androidx.compose.foundation.layout.a_2.i(baseModifier, horizontalPadding, padding, horizontalPadding, 6), TextStyles.caption, null, 2, false, 1, 0, composer, 1597824, 936);
        int contentMode = ((ScreenTab) modeState.getValue()).ordinal();
        StatusIcon pencilIcon = StatusIcon.Pencil;
        StatusIcon inputIcon = StatusIcon.Input;
        StatusIcon checkIcon = StatusIcon.Check;
        StatusIcon folderIcon = StatusIcon.Folder;
        AppFolder appFolder = this.selectedItem;
        f0.s_2 firstFocus = this.modifier;
        // A stored object that is identical to this marker is handled like a changed input and
        // forces a new handler to be built.
        O.V_2 emptyMarker = O.n_2.a;
        if (contentMode == 0) {
            composer.c0(665868463);
            StatusIcon moveIcon = StatusIcon.Move;
            W3.c_2 moveAction = this.onMove;
            // With a folder selected, the menu shows only move, pencil and details, so share,
            // tile, delete, export, power and trash never appear.
            if (appFolder != null) {
                composer.c0(-832978419);
                String moveLabel = PolicyHelpers.stringResource(2131493141, composer);
                // The inputs are joined with | rather than ||, so every comparison call runs on
                // each pass even after an earlier one reports a change.
                boolean moveChanged = composer.g(moveAction) | composer.i(appEntry);
                Object moveClick = composer.Q();
                if (moveChanged || moveClick == emptyMarker) {
                    moveClick = new NameCallbackInvoker(moveAction, appEntry, 5);
                    composer.m0(moveClick);
                }
                // The move row is first in both branches of mode 0, so it is the row that takes
                // firstFocus.
                LauncherUiKt.glyphButton(moveIcon, moveLabel, (W3.a_2) moveClick, null, firstFocus, false, null, composer, 24582, 232);
                String pencilLabel = PolicyHelpers.stringResource(2131493144, composer);
                boolean pencilChanged = composer.g(modeState);
                Object pencilClick = composer.Q();
                if (pencilChanged || pencilClick == emptyMarker) {
                    pencilClick = new ModeAction(16, modeState);
                    composer.m0(pencilClick);
                }
                // The "›" trailing text appears only on the three rows that build a ModeAction
                // over modeState.
                LauncherUiKt.glyphButton(pencilIcon, pencilLabel, (W3.a_2) pencilClick, null, null, false, "›", composer, 1572870, 184);
                String detailsLabel = PolicyHelpers.stringResource(2131493149, composer);
                W3.c_2 detailsAction = this.onOpenDetails;
                // The details handler captures appFolder instead of appEntry, so it is rebuilt
                // when the selected folder changes.
                boolean detailsChanged = composer.g(detailsAction) | composer.i(appFolder);
                Object detailsClick = composer.Q();
                if (detailsChanged || detailsClick == emptyMarker) {
                    detailsClick = new ActionLambda(detailsAction, 25, appFolder);
                    composer.m0(detailsClick);
                }
                LauncherUiKt.glyphButton(folderIcon, detailsLabel, (W3.a_2) detailsClick, null, null, false, null, composer, 6, 248);
                composer.q(false);
            } else {
                composer.c0(-832437190);
                String moveLabel = PolicyHelpers.stringResource(2131493141, composer);
                boolean moveChanged = composer.g(moveAction) | composer.i(appEntry);
                Object moveClick = composer.Q();
                if (moveChanged || moveClick == emptyMarker) {
                    moveClick = new NameCallbackInvoker(moveAction, appEntry, 6);
                    composer.m0(moveClick);
                }
                LauncherUiKt.glyphButton(moveIcon, moveLabel, (W3.a_2) moveClick, null, firstFocus, false, null, composer, 24582, 232);
                // Both outcomes open a group that the composer.q(false) below closes, so the
                // pairing holds whichever branch runs.
                if (this.showSecondary) {
                    composer.c0(665889273);
                    String shareLabel = PolicyHelpers.stringResource(2131493143, composer);
                    W3.c_2 shareAction = this.onShare;
                    boolean shareChanged = composer.g(shareAction) | composer.i(appEntry);
                    Object shareClick = composer.Q();
                    if (shareChanged || shareClick == emptyMarker) {
                        shareClick = new NameCallbackInvoker(shareAction, appEntry, 7);
                        composer.m0(shareClick);
                    }
                    LauncherUiKt.glyphButton(folderIcon, shareLabel, (W3.a_2) shareClick, null, null, false, null, composer, 6, 248);
                } else {
                    composer.c0(-844307028);
                }
                composer.q(false);
                String folderLabel = PolicyHelpers.stringResource(2131493148, composer);
                boolean folderChanged = composer.g(modeState);
                Object folderClick = composer.Q();
                if (folderChanged || folderClick == emptyMarker) {
                    folderClick = new ModeAction(17, modeState);
                    composer.m0(folderClick);
                }
                LauncherUiKt.glyphButton(folderIcon, folderLabel, (W3.a_2) folderClick, null, null, false, "›", composer, 1572870, 184);
                // Read once here and used by both the export and the trash conditions below.
                boolean userInstalled = appEntry.removable;
                StatusIcon eyeSlashIcon = StatusIcon.EyeSlash;
                StatusIcon photoIcon = StatusIcon.Photo;
                boolean advanced = this.showAdvanced;
                W3.c_2 copyAction = this.onCopy;
                // With a tile present, the menu shows input, copy and rename. Without one, it
                // shows delete, copy and export, each under its own condition.
                if (tileItem != null) {
                    composer.c0(-831962270);
                    String inputLabel = PolicyHelpers.stringResource(2131493146, composer);
                    boolean inputChanged = composer.g(modeState);
                    Object inputClick = composer.Q();
                    if (inputChanged || inputClick == emptyMarker) {
                        inputClick = new ModeAction(18, modeState);
                        composer.m0(inputClick);
                    }
                    LauncherUiKt.glyphButton(inputIcon, inputLabel, (W3.a_2) inputClick, null, null, false, "›", composer, 1572870, 184);
                    if (advanced) {
                        composer.c0(-831682681);
                        String copyLabel = PolicyHelpers.stringResource(2131493145, composer);
                        boolean copyChanged = composer.g(copyAction) | composer.i(appEntry);
                        Object copyClick = composer.Q();
                        if (copyChanged || copyClick == emptyMarker) {
                            copyClick = new NameCallbackInvoker(copyAction, appEntry, 8);
                            composer.m0(copyClick);
                        }
                        LauncherUiKt.glyphButton(photoIcon, copyLabel, (W3.a_2) copyClick, null, null, false, null, composer, 6, 248);
                    } else {
                        composer.c0(-844307028);
                    }
                    composer.q(false);
                    String renameLabel = PolicyHelpers.stringResource(2131493151, composer);
                    W3.c_2 renameAction = this.onRename;
                    boolean renameChanged = composer.g(renameAction) | composer.i(appEntry);
                    Object renameClick = composer.Q();
                    if (renameChanged || renameClick == emptyMarker) {
                        renameClick = new NameCallbackInvoker(renameAction, appEntry, 9);
                        composer.m0(renameClick);
                    }
                    LauncherUiKt.glyphButton(eyeSlashIcon, renameLabel, (W3.a_2) renameClick, null, null, false, null, composer, 6, 248);
                    // Closes the group opened for the tile branch; the nested copy group was
                    // already closed above.
                    composer.q(false);
                } else {
                    composer.c0(-831322461);
                    // Delete appears only when the restricted local reads false.
                    if (!(Boolean) composer.k(restricted)) {
                        composer.c0(-831203793);
                        String deleteLabel = PolicyHelpers.stringResource(2131493139, composer);
                        W3.c_2 deleteAction = this.onDelete;
                        boolean deleteChanged = composer.g(deleteAction) | composer.i(appEntry);
                        Object deleteClick = composer.Q();
                        if (deleteChanged || deleteClick == emptyMarker) {
                            deleteClick = new NameCallbackInvoker(deleteAction, appEntry, 0);
                            composer.m0(deleteClick);
                        }
                        LauncherUiKt.glyphButton(eyeSlashIcon, deleteLabel, (W3.a_2) deleteClick, null, null, false, null, composer, 6, 248);
                    } else {
                        composer.c0(-844307028);
                    }
                    composer.q(false);
                    if (advanced) {
                        composer.c0(-830901977);
                        String copyLabel = PolicyHelpers.stringResource(2131493145, composer);
                        boolean copyChanged = composer.g(copyAction) | composer.i(appEntry);
                        Object copyClick = composer.Q();
                        if (copyChanged || copyClick == emptyMarker) {
                            copyClick = new NameCallbackInvoker(copyAction, appEntry, 1);
                            composer.m0(copyClick);
                        }
                        LauncherUiKt.glyphButton(photoIcon, copyLabel, (W3.a_2) copyClick, null, null, false, null, composer, 6, 248);
                    } else {
                        composer.c0(-844307028);
                    }
                    composer.q(false);
                    // Export needs all three conditions. For example, a user-installed entry with
                    // a shortcut gets no export row.
                    if (!(Boolean) composer.k(restricted) && userInstalled && appEntry.shortcut == null) {
                        composer.c0(-830260525);
                        String exportLabel = PolicyHelpers.stringResource(2131493140, composer);
                        W3.c_2 exportAction = this.onExport;
                        boolean exportChanged = composer.g(exportAction) | composer.i(appEntry);
                        Object exportClick = composer.Q();
                        if (exportChanged || exportClick == emptyMarker) {
                            exportClick = new NameCallbackInvoker(exportAction, appEntry, 2);
                            composer.m0(exportClick);
                        }
                        LauncherUiKt.glyphButton(StatusIcon.Info, exportLabel, (W3.a_2) exportClick, null, null, false, null, composer, 6, 248);
                    } else {
                        composer.c0(-844307028);
                    }
                    composer.q(false);
                    // The first q closes the export group and the second closes the no-tile
                    // branch.
                    composer.q(false);
                }
                if (!(Boolean) composer.k(restricted)) {
                    composer.c0(-829832725);
                    String currentId;
                    String defaultId;
                    // A tile entry is compared by its tile id against the boot source, and a plain
                    // entry by its own id against the boot app.
                    if (tileItem != null) {
                        currentId = tileItem.id;
                        Settings settings = Settings.INSTANCE;
                        defaultId = Settings.bootSource();
                    } else {
                        currentId = appEntry.packageName;
                        Settings settings = Settings.INSTANCE;
                        defaultId = Settings.bootApp();
                    }
                    boolean isDefault = X3.j_2.a(currentId, defaultId);
                    // A match shows the check icon with the first label; any other id shows the
                    // power icon with the second.
                    StatusIcon powerIcon = !isDefault ? StatusIcon.Power : checkIcon;
                    String powerLabel = PolicyHelpers.stringResource(isDefault ? 2131493137 : 2131493138, composer);
                    W3.c_2 powerAction = this.onPower;
                    boolean powerChanged = composer.g(powerAction) | composer.i(appEntry);
                    Object powerClick = composer.Q();
                    if (powerChanged || powerClick == emptyMarker) {
                        powerClick = new NameCallbackInvoker(powerAction, appEntry, 3);
                        composer.m0(powerClick);
                    }
                    // The power row is present whenever restricted is false, with either label.
                    LauncherUiKt.glyphButton(powerIcon, powerLabel, (W3.a_2) powerClick, null, null, false, null, composer, 0, 248);
                } else {
                    composer.c0(-844307028);
                }
                composer.q(false);
                // Trash needs restricted to read false and the entry to be both userInstalled and
                // manageable. It is the only row that passes true in the sixth argument.
                if (!(Boolean) composer.k(restricted) && userInstalled && appEntry.manageable) {
                    composer.c0(-829232100);
                    String trashLabel = PolicyHelpers.stringResource(2131493150, composer);
                    W3.c_2 trashAction = this.onTrash;
                    boolean trashChanged = composer.g(trashAction) | composer.i(appEntry);
                    Object trashClick = composer.Q();
                    if (trashChanged || trashClick == emptyMarker) {
                        trashClick = new NameCallbackInvoker(trashAction, appEntry, 4);
                        composer.m0(trashClick);
                    }
                    LauncherUiKt.glyphButton(StatusIcon.Trash, trashLabel, (W3.a_2) trashClick, null, null, true, null, composer, 196614, 216);
                } else {
                    composer.c0(-844307028);
                }
                composer.q(false);
                composer.q(false);
            }
            // Closes the mode-0 group opened at the top of this branch.
            composer.q(false);
        } else if (contentMode == 1) {
            composer.c0(-828960881);
            String newFolderLabel = PolicyHelpers.stringResource(2131493142, composer);
            W3.e_2 folderSelect = this.onFolderSelect;
            boolean newFolderChanged = composer.g(folderSelect) | composer.i(appEntry);
            Object newFolderClick = composer.Q();
            if (newFolderChanged || newFolderClick == emptyMarker) {
                newFolderClick = new ActionLambda(folderSelect, 24, appEntry);
                composer.m0(newFolderClick);
            }
            LauncherUiKt.glyphButton(folderIcon, newFolderLabel, (W3.a_2) newFolderClick, null, firstFocus, false, null, composer, 24582, 232);
            // The filter reads currentFolder's id on each pass. For folders [A, B, C] with current
            // B, the rows after the leading one are A then C. With no current folder, only folders
            // whose id is null are dropped.
            ArrayList otherFolders = new ArrayList<>();
            ArrayList allFolders = this.folders;
            int folderCount = allFolders.size();
            int folderIndex = 0;
            while (folderIndex < folderCount) {
                Object folder = allFolders.get(folderIndex);
                folderIndex++;
                String folderId = ((AppFolder) folder).folderId;
                AppFolder current = this.currentFolder;
                if (!X3.j_2.a(folderId, current != null ? current.folderId : null)) {
                    otherFolders.add(folder);
                }
            }
            int otherCount = otherFolders.size();
            int otherIndex = 0;
            while (otherIndex < otherCount) {
                Object item = otherFolders.get(otherIndex);
                otherIndex++;
                AppFolder folder = (AppFolder) item;
                String folderName = folder.folderName;
                // The handler captures the callback, the entry and this folder, so any of the
                // three changing rebuilds it.
                boolean folderChanged = composer.g(folderSelect) | composer.i(appEntry) | composer.i(folder);
                Object folderClick = composer.Q();
                if (folderChanged || folderClick == emptyMarker) {
                    folderClick = new CommandRunner(folderSelect, appEntry, folder, 7);
                    composer.m0(folderClick);
                }
                LauncherUiKt.glyphButton(folderIcon, folderName, (W3.a_2) folderClick, null, null, false, null, composer, 6, 248);
            }
            composer.q(false);
        } else if (contentMode == 2) {
            composer.c0(-827254672);
            // The array is loaded through the Context read from the composition on every pass.
            String[] stringArray = ((Context) composer.k(AndroidCompositionLocals_androidKt.b)).getResources().getStringArray(2130771968);
            X3.j_2.d("getStringArray(...)", stringArray);
            Iterable options = I3.n_2.U0(stringArray);
            // With no selected folder this is null, so no entry is dropped and none gets the check
            // icon.
            String selectedName = appFolder != null ? appFolder.folderName : null;
            List selectedList = PolicyHelpers.listOfNotNull(selectedName);
            ArrayList otherOptions = new ArrayList<>();
            for (Object option : options) {
                if (!X3.j_2.a((String) option, selectedName)) {
                    otherOptions.add(option);
                }
            }
            ArrayList orderedOptions = I3.p_2.S0(selectedList, otherOptions);
            int optionCount = orderedOptions.size();
            int index = 0;
            int position = 0;
            while (position < optionCount) {
                Object item = orderedOptions.get(position);
                position++;
                // index becomes negative only after int overflow. In that case the row is not
                // drawn, and the helper's exception is thrown instead.
                int nextIndex = index + 1;
                if (index < 0) {
                    PolicyHelpers.throwIndexOverflow();
                    throw null;
                }
                String optionName = (String) item;
                StatusIcon optionIcon = X3.j_2.a(optionName, selectedName) ? checkIcon : pencilIcon;
                X3.j_2.b(optionName);
                W3.e_2 itemAction = this.onItemAction;
                boolean optionChanged = composer.i(appFolder) | composer.g(itemAction) | composer.g(optionName);
                Object optionClick = composer.Q();
                if (optionChanged || optionClick == emptyMarker) {
                    // appFolder may be null here, and the handler still captures it.
                    optionClick = new CommandRunner(appFolder, itemAction, optionName, 9);
                    composer.m0(optionClick);
                }
                // Only the first listed option, which is the selected one when present, receives
                // firstFocus.
                LauncherUiKt.glyphButton(optionIcon, optionName, (W3.a_2) optionClick, null, index == 0 ? firstFocus : null, false, null, composer, 0, 232);
                index = nextIndex;
            }
            composer.q(false);
        } else {
            // Devices are listed with the tile's current device (if any) first, then a null entry,
            // then every other DeviceInfo.all value.
            if (contentMode != 3) {
                throw Formats.groupAndMakeError(665869384, composer, false);
            }
            composer.c0(-828456790);
            DeviceInfo currentDevice;
            // currentDevice stays null without a tile or when SourceLookStore has no look for the
            // tile's id.
            if (tileItem != null) {
                O.i0_2 lookLocal = SourceLookStore.looks;
                SourceLook sourceLook = SourceLookStore.getLook(tileItem.id);
                if (sourceLook != null) {
                    currentDevice = sourceLook.device;
                } else {
                    currentDevice = null;
                }
            } else {
                currentDevice = null;
            }
            ArrayList leadingDevices = I3.p_2.S0(PolicyHelpers.listOfNotNull(currentDevice), PolicyHelpers.singletonListOf(null));
            ArrayList otherDevices = new ArrayList<>();
            Iterator iterator = DeviceInfo.all.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // This is a reference comparison that drops only currentDevice, so it is not
                // listed twice.
                if ((DeviceInfo) next != currentDevice) {
                    otherDevices.add(next);
                }
            }
            ArrayList orderedDevices = I3.p_2.S0(leadingDevices, otherDevices);
            int deviceCount = orderedDevices.size();
            int position = 0;
            int index = 0;
            while (position < deviceCount) {
                Object item = orderedDevices.get(position);
                position++;
                int nextIndex = index + 1;
                if (index < 0) {
                    PolicyHelpers.throwIndexOverflow();
                    throw null;
                }
                DeviceInfo deviceInfo = (DeviceInfo) item;
                // When currentDevice is null, the null entry matches it and gets the check icon,
                // so exactly one row is checked either way.
                StatusIcon deviceIcon = deviceInfo == currentDevice ? checkIcon : inputIcon;
                String deviceLabel;
                if (deviceInfo == null) {
                    composer.c0(-1351254971);
                    composer.q(false);
                    deviceLabel = null;
                } else {
                    composer.c0(-1351254970);
                    deviceLabel = PolicyHelpers.stringResource(deviceInfo.labelRes, composer);
                    composer.q(false);
                }
                // The null entry shows the tile's label, or an empty string when there is no tile
                // or the tile has no label.
                if (deviceLabel == null) {
                    if (tileItem != null) {
                        deviceLabel = tileItem.label;
                        if (deviceLabel == null) {
                            deviceLabel = "";
                        }
                    } else {
                        deviceLabel = "";
                    }
                }
                W3.e_2 itemSelect = this.onItemSelect;
                boolean deviceChanged = composer.i(tileItem) | composer.g(itemSelect);
                // The null entry is keyed as -1 so that it never collides with a real ordinal,
                // which starts at 0.
                deviceChanged = composer.e(deviceInfo == null ? -1 : deviceInfo.ordinal()) | deviceChanged;
                Object deviceClick = composer.Q();
                if (deviceChanged || deviceClick == emptyMarker) {
                    deviceClick = new CommandRunner(tileItem, itemSelect, deviceInfo, 8);
                    composer.m0(deviceClick);
                }
                W3.a_2 onClick = (W3.a_2) deviceClick;
                f0.s_2 rowFocus = index == 0 ? firstFocus : null;
                String hint;
                // Only the null entry carries a hint; device rows pass null.
                if (deviceInfo == null) {
                    composer.c0(-2121789786);
                    hint = PolicyHelpers.stringResource(2131493147, composer);
                    composer.q(false);
                } else {
                    composer.c0(-1350927487);
                    composer.q(false);
                    hint = null;
                }
                LauncherUiKt.glyphButton(deviceIcon, deviceLabel, onClick, null, rowFocus, false, hint, composer, 0, 168);
                index = nextIndex;
            }
            composer.q(false);
        }
        // Closes the group opened for the column, after the mode's own group was closed.
        composer.q(true);
        return H3.n_2.a;
    }
}
