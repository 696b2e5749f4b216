/*
 * Streams the items of one bank file for QuizSeedBank.importBank. The file is an object whose
 * "items" array holds session-format item objects (SessionJsonCodec.parseItem); other top-level
 * keys are skipped. Finding the array runs onItems. Each entry that does not parse, or that derive
 * turns into null, runs onSkipped and is passed over, so one bad entry never stops the bank.
 */
package app.quiz;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import quiz.QuizItem;
import quiz.SessionJsonCodec;

public final class JsonReaderState implements Iterator<QuizItem> {
    public final JsonReader reader;
    public final W3.a_2 onItems;
    public final W3.c_2 derive;
    public final W3.a_2 onSkipped;
    /** 0 before the items array, 1 inside it, 2 after it. */
    private int stage;
    private QuizItem next;

    public JsonReaderState(JsonReader reader, W3.a_2 onItems, W3.c_2 derive, W3.a_2 onSkipped, Object unused, int flags) {
        this.reader = reader;
        this.onItems = onItems;
        this.derive = derive;
        this.onSkipped = onSkipped;
    }

    @Override
    public boolean hasNext() {
        try {
            while (next == null && stage < 2) {
                if (stage == 0) {
                    if (!enterItems()) {
                        stage = 2;
                    }
                } else if (!reader.hasNext()) {
                    reader.endArray();
                    stage = 2;
                } else {
                    Object value = QuizSeedBank.readValue(reader);
                    QuizItem item = value instanceof org.json.JSONObject
                            ? SessionJsonCodec.parseItem(value.toString()) : null;
                    QuizItem derived = item != null ? (QuizItem) derive.a(item) : null;
                    if (derived == null) {
                        onSkipped.b();
                    } else {
                        next = derived;
                    }
                }
            }
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException("bank read failed", e);
        }
        return next != null;
    }

    /** Moves into the top-level "items" array; false when the document has none. */
    private boolean enterItems() throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("items") && reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                onItems.b();
                stage = 1;
                return true;
            }
            reader.skipValue();
        }
        return false;
    }

    @Override
    public QuizItem next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        QuizItem item = next;
        next = null;
        return item;
    }
}
