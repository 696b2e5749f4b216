/*
 * A ListRow identified by one string. Equality and hash code depend only on key, so two instances
 * with equal keys compare equal and hash alike.
 */
package app.quiz3;

import app.text.BuilderHelpers;

public final class KeyRequest implements Destination {
    public final String key;

    public KeyRequest(String str) {
        X3.j_2.e("key", str);
        this.key = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyRequest)) {
            return false;
        }
        KeyRequest keyRequest = (KeyRequest) other;
        if (!X3.j_2.a(this.key, keyRequest.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        // The printed form starts with LocalRow rather than the class name.
        return BuilderHelpers.concat("LocalRow(key=", this.key, ")");
    }
}
