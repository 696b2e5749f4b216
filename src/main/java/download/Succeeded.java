/*
 * Update state: the install session is over and nothing is left to do (installed, or left for
 * the Control Center after an auto update). Shared through INSTANCE.
 */
package download;

import app.wallpaper.download.AppKind;

public final class Succeeded extends AppKind {
    public static final Succeeded INSTANCE = new Succeeded();

    private Succeeded() {
    }

    @Override
    public String toString() {
        return "Succeeded";
    }
}
