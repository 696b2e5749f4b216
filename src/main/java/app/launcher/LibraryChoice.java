/*
 * One picture the art library offers for an app: its key, a label and the key of its entry in the
 * library's meta object.
 */
package app.launcher;

public final class LibraryChoice {
    public final String key;
    public final String label;
    public final String metaKey;

    public LibraryChoice(String key, String label, String metaKey) {
        this.key = key;
        this.label = label;
        this.metaKey = metaKey;
    }
}
