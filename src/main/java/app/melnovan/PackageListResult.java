/*
 * Success value wrapping an ArrayList of packages. It is equal and hashed exactly as that list and
 * prints as Ok(packages=...).
 */
package app.melnovan;

import java.util.ArrayList;

public final class PackageListResult {
    public final ArrayList packages;

    public PackageListResult(ArrayList packages) {
        this.packages = packages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // ArrayList.equals compares element by element in order, so the same packages in another
        // order are unequal. packages must be non-null.
        return (other instanceof PackageListResult) && this.packages.equals(((PackageListResult) other).packages);
    }

    @Override
    public final int hashCode() {
        return this.packages.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Ok(packages=");
        builder.append(this.packages);
        builder.append(")");
        return builder.toString();
    }
}
