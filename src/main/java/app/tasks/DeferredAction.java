/*
 * The result of a DisposableEffect that published a shared instance (see SwitchLambda): a()
 * takes it back when the effect leaves, but only while it is still the published one. Kind 9
 * clears VersionState.current (the home screen's film state), kind 10 WallpaperHolder.instance;
 * kind 4 publishes nothing and has nothing to take back.
 */
package app.tasks;

import app.home.VersionState;
import app.home.WallpaperHolder;

public final class DeferredAction implements O.G_2 {
    public final Object owner;
    public final int kind;

    public DeferredAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 9:
                if (VersionState.current == owner) {
                    VersionState.current = null;
                }
                break;
            case 10:
                if (WallpaperHolder.instance == owner) {
                    WallpaperHolder.instance = null;
                }
                break;
            default:
                break;
        }
    }
}
