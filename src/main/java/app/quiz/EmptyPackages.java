/*
 * PackageResult when the local document has no levels to build packages from.
 */
package app.quiz;

public final class EmptyPackages implements PackageResult {
    public static final EmptyPackages INSTANCE = new EmptyPackages();

    private EmptyPackages() {
    }

    @Override
    public String toString() {
        return "EmptyPackages";
    }
}
