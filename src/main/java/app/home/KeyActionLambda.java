/*
 * Runs one menu action per mode, each with the chosen entry's key string, on the shared
 * HomeViewModel. Every mode except 0 also calls HomeScreenKt.setSelectedPackage with the held menu
 * item. Mode 5 and the default call it after their change; the others call it before.
 */
package app.home;

import app.diagnostics.TileItem;
import app.garden.funcs.SuspendFunction1;
import app.launcher.AppEntry;
import app.sync.AppMenuItem;
import app.sync.FolderItem;
import app.sync.HomeDialog;
import app.sync.HomeViewModel;
import app.sync.NoDialog;
import lang.Unit;
import system.SystemPackages;

import java.util.Objects;

public final class KeyActionLambda implements SuspendFunction1 {
    /**
     * Picks the branch in invoke; any value outside 0 to 5 takes the default branch, which
     * ungroups the folder.
     */
    public final int mode;
    public final HomeViewModel viewModel;
    public final AppMenuItem item;

    public KeyActionLambda(HomeViewModel homeViewModel, AppMenuItem appMenuItem, int i) {
        this.mode = i;
        this.viewModel = homeViewModel;
        this.item = appMenuItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AppMenuItem appMenuItem = this.item;
        HomeViewModel homeViewModel = this.viewModel;
        String string = (String) obj;
        switch (this.mode) {
            case 0:
                String inFolder = null;
                if (appMenuItem != null) {
                    inFolder = appMenuItem.inFolder;
                }
                // A menu item inside a folder opens the prompt for that folder. An item outside
                // any folder, or a null item, closes the prompt (NoDialog) and sets selectedFolder
                // to null.
                HomeDialog featureFlags = inFolder != null ? new FolderItem(inFolder) : NoDialog.INSTANCE;
                homeViewModel.unlockPrompt.setValue(featureFlags);
                homeViewModel.selectedKey.setValue(string);
                homeViewModel.selectedFolder.setValue(inFolder);
                return unit;
            case 1:
                HomeScreenKt.setSelectedPackage(homeViewModel, appMenuItem);
                homeViewModel.hideApp(string);
                return unit;
            case 2:
                HomeScreenKt.setSelectedPackage(homeViewModel, appMenuItem);
                AppEntry entry = homeViewModel.findEntry(string);
                // Only an entry with a source tile is unpinned; an unknown key or an entry without
                // a tile changes nothing.
                TileItem tileItem = entry != null ? entry.source : null;
                if (tileItem != null) {
                    homeViewModel.pinSource(tileItem, false);
                }
                return unit;
            case 3:
                HomeScreenKt.setSelectedPackage(homeViewModel, appMenuItem);
                // Resets the key's custom icon as the web admin's /api/icon/reset does: the file goes,
                // and the icon version moves so the tiles are drawn again.
                app.launcher.IconCache.iconFile(string).delete();
                app.launcher.IconCache.notifyChanged();
                return unit;
            case 4:
                HomeScreenKt.setSelectedPackage(homeViewModel, appMenuItem);
                AppEntry entry2 = homeViewModel.findEntry(string);
                TileItem tileItem2 = entry2 != null ? entry2.source : null;
                // A tile entry passes its package as the second boot-target argument; a regular
                // entry passes the key as the first. Either becomes null when it equals the
                // launcher or home package, and an unknown key changes nothing.
                if (tileItem2 != null) {
                    String homePackage = tileItem2.id;
                    if (Objects.equals(homePackage, SystemPackages.launcherPackage())) {
                        homePackage = null;
                    }
                    HomeViewModel.setBootTarget(homeViewModel, null, homePackage, 1);
                } else if (entry2 != null) {
                    String bootPackage = string;
                    if (string.equals(SystemPackages.homePackage())) {
                        bootPackage = null;
                    }
                    HomeViewModel.setBootTarget(homeViewModel, bootPackage, null, 2);
                }
                return unit;
            case 5:
                homeViewModel.removeAppFromFolder(string);
                HomeScreenKt.setSelectedPackage(homeViewModel, appMenuItem);
                return unit;
            default:
                homeViewModel.unpinFolder(string);
                HomeScreenKt.setSelectedPackage(homeViewModel, appMenuItem);
                return unit;
        }
    }
}
