/*
 * CacheKey identified only by its string, so two keys built from "cloud:42" are equal and hash
 * alike; toString wraps the string as Child(key=...).
 */
package app.policy4;

import app.text.BuilderHelpers;

public final class ChildCacheKey implements CacheKey {
    public final String key;

    public ChildCacheKey(String str) {
        X3.j_2.e("key", str);
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildCacheKey)) {
            return false;
        }
        return X3.j_2.a(this.key, ((ChildCacheKey) obj).key);
    }

    @Override
    public final int hashCode() {
        // The hash is the string's own hash, which stays consistent with equals because equals
        // compares only key.
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concatParts("Child(key=", this.key, ")");
    }
}
