/*
 * Immutable value describing an app menu request: a key, an anchor of type g0.c_2 and an optional
 * inFolder string. Equality and hashing cover all three fields, so equal requests compare equal
 * when stored as state.
 */
package app.sync;

public final class AppMenuItem implements HomeDialog {
    public final String key;
    public final g0.c_2 anchor;
    public final String inFolder;

    /**
     * key passes through X3.j_2.e before it is stored; anchor and inFolder are kept as given, and
     * inFolder may be null.
     */
    public AppMenuItem(String key, g0.c_2 anchor, String inFolder) {
        X3.j_2.e("key", key);
        this.key = key;
        this.anchor = anchor;
        this.inFolder = inFolder;
    }

    public final g0.c_2 getAnchor() {
        return this.anchor;
    }

    public final String getKey() {
        return this.key;
    }

    /**
     * Two items are equal only when key, anchor and inFolder each match under X3.j_2.a.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppMenuItem)) {
            return false;
        }
        AppMenuItem appMenuItem = (AppMenuItem) obj;
        if (!X3.j_2.a(this.key, appMenuItem.key)) {
            return false;
        }
        if (!X3.j_2.a(this.anchor, appMenuItem.anchor)) {
            return false;
        }
        if (!X3.j_2.a(this.inFolder, appMenuItem.inFolder)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual multiplier 31 in field order: (key*31 + anchor)*31 + inFolder. A null
        // inFolder adds 0, but anchor and key are dereferenced and must not be null here.
        int hashCode = (this.anchor.hashCode() + (this.key.hashCode() * 31)) * 31;
        String str = this.inFolder;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppMenu(key=");
        sb.append(this.key);
        sb.append(", anchor=");
        sb.append(this.anchor);
        sb.append(", inFolder=");
        return e1.b_2.C(sb, this.inFolder, ")");
    }
}
