/*
 * Immutable app entry implementing AppListState, holding a package name, a label, an optional icon
 * and an installed flag. equals and hashCode use all four fields.
 */
package app.quiz3;

import app.text.BuilderHelpers;

public final class App implements AppListState {
    public final String packageName;
    public final String label;
    public final h0.g_2 icon;
    public final boolean installed;

    public App(String packageName, String label, h0.g_2 icon, boolean z) {
        // Only packageName and label are passed to X3.j_2.e. icon may be null, which hashCode maps
        // to 0.
        X3.j_2.e("packageName", packageName);
        X3.j_2.e("label", label);
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.installed = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof App) {
            App myAppEntry = (App) obj;
            if (X3.j_2.a(this.packageName, myAppEntry.packageName) && X3.j_2.a(this.label, myAppEntry.label) && X3.j_2.a(this.icon, myAppEntry.icon) && this.installed == myAppEntry.installed) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashAppend receives packageName's hash times 31, the multiplier and the label. The icon
        // hash is added to its result, which is then multiplied by 31. Finally 1231 is added for
        // installed and 1237 otherwise, the Boolean.hashCode values.
        int hashCode_2 = BuilderHelpers.hashAppend(this.packageName.hashCode() * 31, 31, this.label);
        h0.g_2 icon = this.icon;
        return ((hashCode_2 + (icon == null ? 0 : icon.hashCode())) * 31) + (this.installed ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "App(packageName=" + this.packageName + ", label=" + this.label + ", icon=" + this.icon + ", installed=" + this.installed + ")";
    }
}
