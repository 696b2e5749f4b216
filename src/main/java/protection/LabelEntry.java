/*
 * One account shown on the owner status page: its display label, its account type and whether
 * the account belongs to this app. OwnerStatus sorts these by label then type, and
 * SortKeyComparator kind 4 orders them by own.
 */
package protection;

public final class LabelEntry {
    public final String label;
    public final String type;
    public final boolean own;

    public LabelEntry(String label, String type, boolean own) {
        this.label = label;
        this.type = type;
        this.own = own;
    }

    public boolean isOwn() {
        return own;
    }
}
