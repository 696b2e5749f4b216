/*
 * Holds one static HashMap that lives as long as the class stays loaded.
 */
package app.drag.child;

import java.util.HashMap;

/**
 * Process-wide cache shared by LockDock screens.
 */
public abstract class LockDockCacheHolder {
    public static final HashMap cache = new HashMap();

}
