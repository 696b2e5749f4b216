/*
 * Immutable pair of a title and an EntryTarget; only the title has a getter, and entry is read
 * through its public field.
 */
package app.quiz3;

public final class LabeledEntry {
    public final String title;
    public final EntryTarget entry;

    public LabeledEntry(String title, EntryTarget entry) {
        this.title = title;
        this.entry = entry;
    }

    public final String getTitle() {
        return this.title;
    }
}
