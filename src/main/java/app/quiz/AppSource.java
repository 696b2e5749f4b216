/*
 * Value that names a quiz source by package name. Two instances with the same name are equal and
 * hash alike, which matters wherever sources are compared, as in ActiveSource.clearIf.
 */
package app.quiz;

import X3.j_2;

import app.text.BuilderHelpers;

/** Quiz source given by an app package name. */
public final class AppSource implements Source {
    public final String packageName;

    public AppSource(String str) {
        j_2.e("packageName", str);
        this.packageName = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSource)) {
            return false;
        }
        AppSource appSource = (AppSource) obj;
        if (!j_2.a(this.packageName, appSource.packageName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.packageName.hashCode();
    }

    public final String toString() {
        return BuilderHelpers.concat("App(packageName=", this.packageName, ")");
    }
}
