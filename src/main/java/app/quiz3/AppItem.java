/*
 * The picker row of one installed app: its package and the label shown.
 */
package app.quiz3;

public final class AppItem implements AppEntry {
    public final String packageName;
    public final String label;

    public AppItem(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppItem && packageName.equals(((AppItem) other).packageName)
                && java.util.Objects.equals(label, ((AppItem) other).label);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }
}
