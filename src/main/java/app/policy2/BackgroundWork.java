/*
 * Renames an app's tile from the web admin (kind 20): form field name becomes the label shown for
 * the package, a blank name goes back to the app's own label. Kept in the "tile_labels"
 * preferences beside LocalizedStrings' labels.
 */
package app.policy2;

import android.content.Context;

import app.launcher.LocalizedStrings;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BackgroundWork extends O3.i_2 implements W3.e_2 {
    public final String packageName;
    public final LinkedHashMap<String, String> form;
    public final int kind;

    public BackgroundWork(String packageName, LinkedHashMap<String, String> form, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.packageName = packageName;
        this.form = form;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((BackgroundWork) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new BackgroundWork(packageName, form, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        String raw = form.get("name");
        String name = raw != null ? raw.trim() : "";
        if (name.length() > 24) name = name.substring(0, 24);
        // Each web request renames on its own thread: one at a time, so none copies the map another is changing.
        synchronized (LocalizedStrings.labels) {
            Map<String, String> labels = new LinkedHashMap<>((Map<String, String>) LocalizedStrings.labels.getValue());
            if (name.isEmpty()) labels.remove(packageName); else labels.put(packageName, name);
            LocalizedStrings.labels.setValue(labels);
            Context context = LocalizedStrings.context;
            if (context != null) {
                context.getSharedPreferences("tile_labels", 0).edit().putString(packageName, name.isEmpty() ? null : name).apply();
            }
        }
        return H3.n_2.a;
    }
}
