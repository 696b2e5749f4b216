/*
 * How a question is answered: one option, several options, read aloud or typed from dictation.
 * SessionJsonCodec and SessionValidator branch on the ordinal (0 single, 1 multiple), and the
 * session JSON names each kind by its wireName.
 */
package quiz;

public enum AnswerKind {
    SINGLE("single"),
    MULTIPLE("multiple"),
    READ_ALOUD("read_aloud"),
    DICTATION("dictation");

    public final String wireName;

    AnswerKind(String wireName) {
        this.wireName = wireName;
    }

    /** The kind whose wireName equals the trimmed, lowercased name, or null. */
    public static AnswerKind fromWireName(String name) {
        String wanted = name.trim().toLowerCase(java.util.Locale.ROOT);
        for (AnswerKind kind : values()) {
            if (kind.wireName.equals(wanted)) {
                return kind;
            }
        }
        return null;
    }
}
