/*
 * How a question's page is shown: options to pick, a text to read aloud, or a dictation field.
 * Held in QuizItem.presentation and written to the session JSON as wireName.
 */
package quiz;

import java.util.Arrays;
import java.util.List;

public enum PageMode {
    CHOICE("choice"),
    READ_ALOUD("read_aloud"),
    DICTATION("dictation");

    /** All constants in declaration order, for lookups by wireName. */
    public static final List<PageMode> entries = Arrays.asList(values());

    public final String wireName;

    PageMode(String wireName) {
        this.wireName = wireName;
    }
}
