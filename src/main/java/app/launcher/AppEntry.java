/*
 * Immutable description of one launcher item, whether an app activity, a folder or an input, told
 * apart by which of source, folder and shortcut is set. The mask constructor clears those three
 * fields by bits. getLaunchIntent takes its intent from source first, then shortcut, then the
 * component. equals and hashCode cover every field, so two entries with the same package but
 * different art are not equal.
 */
package app.launcher;

import app.diagnostics.TileItem;

import android.content.ComponentName;
import android.content.Intent;

import java.util.Objects;

public final class AppEntry {
    public final String packageName;
    public final String label;
    public final ComponentName component;
    public final boolean leanback;
    public final boolean removable;
    public final TileData art;
    public final TileItem source;
    public final AppFolder folder;
    public final Intent shortcut;
    public final boolean manageable;

    /**
     * Bit 0x40 drops source, 0x80 drops folder and 0x100 drops shortcut; for example, 960 (0x3C0)
     * drops all three. This constructor always sets manageable to true.
     */
    public AppEntry(String packageName, String label, ComponentName component, boolean leanback, boolean removable,
            TileData art, TileItem source, AppFolder folder, Intent shortcut, int mask) {
        this(packageName, label, component, leanback, removable, art, (mask & 0x40) != 0 ? null : source,
                (mask & 0x80) != 0 ? null : folder, (mask & 0x100) != 0 ? null : shortcut, true);
    }

    /**
     * Mask bit 2 keeps the old label instead of the new one, and bit 0x200 keeps manageable, which
     * otherwise becomes false; copy(e, "X", 0) gives label "X" and manageable false.
     */
    public static AppEntry copy(AppEntry entry, String label, int mask) {
        String newLabel = (mask & 2) != 0 ? entry.label : label;
        boolean manageable = (mask & 0x200) != 0 ? entry.manageable : false;
        return new AppEntry(entry.packageName, newLabel, entry.component, entry.leanback, entry.removable, entry.art,
                entry.source, entry.folder, entry.shortcut, manageable);
    }

    public final TileData getArt() {
        return art;
    }

    public final String getPackageName() {
        return packageName;
    }

    /**
     * Returns a new Intent built from the stored one, so callers can change the result without
     * changing this entry.
     */
    public final Intent getLaunchIntent() {
        TileItem source = this.source;
        Intent intent;
        if (source != null) {
            intent = new Intent(source.intent);
        } else {
            Intent shortcut = this.shortcut;
            if (shortcut != null) {
                intent = new Intent(shortcut);
            } else {
                intent = null;
            }
        }
        if (intent != null) {
            return intent;
        }
        // When launchByComponent is set, only the component is targeted; otherwise a MAIN intent
        // is built with the leanback or standard launcher category.
        boolean byComponent = (Boolean) EntryFactory.launchByComponent.getValue();
        ComponentName component = this.component;
        if (byComponent) {
            return new Intent().setComponent(component).addFlags(270532608);
        }
        return new Intent("android.intent.action.MAIN")
                .addCategory(leanback ? "android.intent.category.LEANBACK_LAUNCHER" : "android.intent.category.LAUNCHER")
                .setComponent(component).addFlags(270532608);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppEntry)) {
            return false;
        }
        AppEntry other = (AppEntry) o;
        if (!Objects.equals(packageName, other.packageName)) {
            return false;
        }
        if (!Objects.equals(label, other.label)) {
            return false;
        }
        if (!Objects.equals(component, other.component)) {
            return false;
        }
        if (leanback != other.leanback) {
            return false;
        }
        if (removable != other.removable) {
            return false;
        }
        if (!Objects.equals(art, other.art)) {
            return false;
        }
        if (!Objects.equals(source, other.source)) {
            return false;
        }
        if (!Objects.equals(folder, other.folder)) {
            return false;
        }
        if (!Objects.equals(shortcut, other.shortcut)) {
            return false;
        }
        return manageable == other.manageable;
    }

    @Override
    public final int hashCode() {
        // Uses the standard Boolean hash values 1231 and 1237; packageName, component and art are
        // dereferenced here, so they must not be null when hashing.
        int result = B1.f_2.e(packageName.hashCode() * 31, 31, label);
        result = (((component.hashCode() + result) * 31 + (leanback ? 1231 : 1237)) * 31 + (removable ? 1231 : 1237)) * 31;
        result = (art.hashCode() + result) * 31;
        result = (result + (source == null ? 0 : source.hashCode())) * 31;
        result = (result + (folder == null ? 0 : folder.hashCode())) * 31;
        return (result + (shortcut != null ? shortcut.hashCode() : 0)) * 31 + (manageable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return y1.a_2.e("AppEntry(packageName=", packageName, ", label=", label, ", component=").append(component)
                .append(", leanback=").append(leanback).append(", removable=").append(removable).append(", art=")
                .append(art).append(", source=").append(source).append(", folder=").append(folder)
                .append(", shortcut=").append(shortcut).append(", manageable=").append(manageable).append(")")
                .toString();
    }

    public AppEntry(String packageName, String label, ComponentName component, boolean leanback, boolean removable,
            TileData art, TileItem source, AppFolder folder, Intent shortcut, boolean manageable) {
        this.packageName = packageName;
        this.label = label;
        this.component = component;
        this.leanback = leanback;
        this.removable = removable;
        this.art = art;
        this.source = source;
        this.folder = folder;
        this.shortcut = shortcut;
        this.manageable = manageable;
    }
}
