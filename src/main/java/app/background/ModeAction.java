/*
 * Click action of an app menu row that opens one of the menu's pages, chosen by kind: 16 the
 * folder names (the pencil row), 17 the folders (add to folder), 18 the devices (a TV-input tile's
 * device). It sets the menu's page state and returns H3.n_2.a.
 */
package app.background;

import app.home.ScreenTab;

public final class ModeAction implements W3.a_2 {
    public final int kind;
    public final O.a0_2 page;

    public ModeAction(int kind, O.a0_2 page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 16:
                this.page.setValue(ScreenTab.FolderNames);
                break;
            case 17:
                this.page.setValue(ScreenTab.Folders);
                break;
            default:
                this.page.setValue(ScreenTab.Devices);
                break;
        }
        return H3.n_2.a;
    }
}
