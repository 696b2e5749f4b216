/*
 * Kinds of quiz question a collection can be filtered by, found by their lowercase key through
 * QuizStore3.findKind.
 */
package app.quiz;

public enum QuizKind {
    CHOICE("choice"),
    READ_ALOUD("read_aloud"),
    DICTATION("dictation");

    public final String key;

    QuizKind(String key) {
        this.key = key;
    }
}
