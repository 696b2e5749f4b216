/*
 * Keeps a shared Context and a holder of a key-to-label map; lookupLabel reads the map's current
 * value.
 */
package app.launcher;

import O.i0_2;

import android.content.Context;

import java.util.Map;

public abstract class LocalizedStrings {
    public static Context context;
    public static final i0_2 labels = O.b_2.x(I3.x_2.i);

    /**
     * Returns null when the key is absent.
     */
    public static String lookupLabel(String key) {
        return (String) ((Map) labels.getValue()).get(key);
    }
}
