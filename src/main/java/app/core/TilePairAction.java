/*
 * A tile operation of the web admin's layout page on two keys, run by b on the home view model
 * that owns the tiles. Kind 0 moves the app to the target's place on the home row (out of its
 * folder when it is in one), kind 1 drops it onto the target (joining the target folder, or making
 * a new folder of the two apps), and kind 2 puts it into the folder with that id, a new one when
 * the id is blank.
 */
package app.core;

import app.launcher.AppEntry;
import app.sync.HomeViewModel;

import java.util.List;

public final class TilePairAction implements W3.a_2 {
    public final HomeViewModel launcher;
    public final String key;
    public final String target;
    public final int kind;

    public TilePairAction(HomeViewModel launcher, String key, String target, int kind) {
        this.launcher = launcher;
        this.key = key;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object b() {
        boolean inFolder = launcher.getLayoutStore().findFolderContaining(key) != null;
        switch (kind) {
            case 0: {
                List<AppEntry> row = launcher.getSources();
                int position = -1;
                for (int i = 0; i < row.size(); i++) {
                    if (row.get(i).packageName.equals(target)) {
                        position = i;
                        break;
                    }
                }
                if (position < 0) {
                    break;
                }
                if (inFolder) {
                    launcher.moveOutOfFolder(position, key);
                } else {
                    launcher.moveAppTo(position, key);
                }
                break;
            }
            case 1:
                if (inFolder) {
                    launcher.moveFromFolderTo(key, target);
                } else {
                    launcher.mergeFolders(key, target);
                }
                break;
            default:
                launcher.moveToFolder(key, target.isEmpty() ? null : target);
                break;
        }
        return H3.n_2.a;
    }
}
