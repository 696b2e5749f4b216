/*
 * ActionResult for a plan document that holds no level packages yet.
 */
package app.quiz;

public final class NoLevelPackages implements ActionResult {
    public static final NoLevelPackages INSTANCE = new NoLevelPackages();

    private NoLevelPackages() {
    }

    @Override
    public String toString() {
        return "NoLevelPackages";
    }
}
