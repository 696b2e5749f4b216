/*
 * The settings pages a vendor profile can route to, by the key its routes object uses: the
 * autostart manager, the battery / power-saving page, the background pop-up permission and the
 * accessibility list.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

public enum RouteKey {
    AUTOSTART("autostart"),
    POWER_SAVE("powerSave"),
    BACKGROUND_POPUP("backgroundPopup"),
    ACCESSIBILITY("accessibility");

    public static final Companion Companion = new Companion();
    public static final List ENTRIES = Arrays.asList(values());

    public final String id;

    RouteKey(String id) {
        this.id = id;
    }

    public static final class Companion {
    }
}
