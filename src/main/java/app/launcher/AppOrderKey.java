/*
 * The keys KnownApps orders a fresh home row by, each a selector over an AppEntry: 13 puts the
 * known video apps first in their listed order, 14 puts TV inputs before apps, 15 puts the system
 * settings apps last, and 16 orders the rest by label, ignoring case.
 */
package app.launcher;

import java.util.Locale;

public final class AppOrderKey implements W3.c_2 {
    public final int kind;

    public AppOrderKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object value) {
        AppEntry entry = (AppEntry) value;
        switch (kind) {
            case 13: {
                int index = KnownApps.videoApps.indexOf(entry.component.getPackageName());
                return index < 0 ? Integer.MAX_VALUE : index;
            }
            case 14:
                return entry.source == null;
            case 15:
                return KnownApps.settingsApps.contains(entry.component.getPackageName());
            default:
                return entry.label.toLowerCase(Locale.ROOT);
        }
    }
}
