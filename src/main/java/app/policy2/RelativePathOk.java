/*
 * Holds one relative path string as a value; equality, hashing and the Ok(relativePath=...) text
 * all depend on it alone, and hashCode needs it to be non-null.
 */
package app.policy2;

import app.text.BuilderHelpers;

public final class RelativePathOk {
    public final String relativePath;

    public RelativePathOk(String relativePath) {
        this.relativePath = relativePath;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativePathOk)) return false;
        return X3.j_2.a(relativePath, ((RelativePathOk) other).relativePath);
    }

    public final int hashCode() {
        return relativePath.hashCode();
    }

    public final String toString() {
        return BuilderHelpers.concat("Ok(relativePath=", relativePath, ")");
    }
}
