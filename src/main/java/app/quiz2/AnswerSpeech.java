/*
 * Pairs answer text with letters that may be null. Equality compares both fields, and the string
 * form prints both.
 */
package app.quiz2;

import app.text.BuilderHelpers;

public final class AnswerSpeech {
    public final String letters;
    public final String text;

    public AnswerSpeech(String str, String str2) {
        X3.j_2.e("text", str);
        this.text = str;
        this.letters = str2;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof AnswerSpeech && X3.j_2.a(this.text, ((AnswerSpeech) other).text) && X3.j_2.a(this.letters, ((AnswerSpeech) other).letters);
        }
        return true;
    }

    public int hashCode() {
        // The hash is text's hash times 31 plus the letters' hash, or plus 0 when letters is null;
        // with null letters the result is text.hashCode() * 31.
        int iHashCode = this.text.hashCode() * 31;
        String str = this.letters;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return BuilderHelpers.wrapPair("AnswerSpeech(text=", this.text, ", letters=", this.letters, ")");
    }
}
