/*
 * A section of the rules pane, named by the key of the row that has focus there ("rest", "apps",
 * "wd-0-start" ...). Two destinations with the same key are equal, so navigating to the section
 * already shown keeps the selected slot.
 */
package app.quiz3;

public final class SectionDestination extends Destination {
    public final String key;

    public SectionDestination(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SectionDestination && key.equals(((SectionDestination) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "SectionDestination(key=" + key + ")";
    }
}
