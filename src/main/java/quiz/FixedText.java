/*
 * Wraps one string as an Item. Equality and hashing depend on the text alone.
 */
package quiz;

public final class FixedText implements Item {
    public final String text;

    public FixedText(String text) {
        X3.j_2.e("text", text);
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FixedText)) return false;
        FixedText that = (FixedText) o;
        if (!X3.j_2.a(text, that.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is "Fixed", not the class name.
        return "Fixed(text=" + text + ")";
    }

}
