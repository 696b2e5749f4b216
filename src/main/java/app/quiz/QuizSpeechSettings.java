/*
 * Immutable text-to-speech settings for quizzes: whether they are set up and enabled, which
 * provider and voice to use, and which parts are read aloud. isActive requires setup, enabling and
 * at least one read flag. toJson writes the settings with the voice replaced by a catalog id, and
 * copy$default and the mask constructor build variants.
 */
package app.quiz;

import X3.j_2;

import app.text.BuilderHelpers;

import java.util.List;

import org.json.JSONObject;

public final class QuizSpeechSettings {
    public final boolean initialized;

    public final boolean enabled;

    /**
     * Compared by reference in equals and written to JSON through its key.
     */
    public final VoiceProvider source;

    public final String voice;

    public final boolean readPrompt;

    public final boolean readOptions;

    public final boolean readAnswer;

    public QuizSpeechSettings(boolean initialized, boolean enabled, VoiceProvider voiceProvider, String str, boolean readPrompt, boolean readOptions, boolean readAnswer) {
        j_2.e("source", voiceProvider);
        j_2.e("voice", str);
        this.initialized = initialized;
        this.enabled = enabled;
        this.source = voiceProvider;
        this.voice = str;
        this.readPrompt = readPrompt;
        this.readOptions = readOptions;
        this.readAnswer = readAnswer;
    }

    public static QuizSpeechSettings copy$default(QuizSpeechSettings qs, boolean enabled, int mask) {
        // Bit 1 of mask keeps the current initialized flag; without it the copy is marked
        // initialized. enabled always comes from the argument and every other field is copied, so
        // mask 0 with enabled false gives an initialized but disabled copy.
        boolean initialized = (mask & 1) != 0 ? qs.initialized : true;
        VoiceProvider provider = qs.source;
        String voice = qs.voice;
        boolean readPrompt = qs.readPrompt;
        boolean readOptions = qs.readOptions;
        boolean readAnswer = qs.readAnswer;

        j_2.e("source", provider);
        j_2.e("voice", voice);

        return new QuizSpeechSettings(initialized, enabled, provider, voice, readPrompt, readOptions, readAnswer);
    }

    public final boolean hasReadEnabled() {
        return this.readPrompt || this.readOptions || this.readAnswer;
    }

    /**
     * Example: settings that are initialized and enabled but have all three read flags false are
     * inactive.
     */
    public final boolean isActive() {
        return this.initialized && this.enabled && hasReadEnabled();
    }


    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject()
                .put("initialized", this.initialized)
                .put("enabled", this.enabled)
                .put("source", this.source.key);
            List voices = VoiceCatalog.chineseVoices;
            // The stored voice is looked up in VoiceCatalog; an unknown voice, or one whose id is
            // null, is written as zh-CN-XiaoxiaoNeural, so the JSON may name a different voice
            // than this.voice.
            VoiceInfo findVoice = VoiceCatalog.findVoice(this.voice);
            String id;
            if (findVoice == null || (id = findVoice.id) == null) {
                id = "zh-CN-XiaoxiaoNeural";
            }

            JSONObject result = json
                    .put("voice", id)
                .put("readPrompt", this.readPrompt)
                .put("readOptions", this.readOptions)
                .put("readAnswer", this.readAnswer);
            j_2.d("put(...)", result);
            return result;
        } catch (Throwable thrown) {
            // A JSONException from put is rethrown unchanged without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizSpeechSettings)) {
            return false;
        }
        QuizSpeechSettings quizSpeechSettings = (QuizSpeechSettings) obj;
        if (this.initialized != quizSpeechSettings.initialized) {
            return false;
        }
        if (this.enabled != quizSpeechSettings.enabled) {
            return false;
        }
        if (this.source != quizSpeechSettings.source) {
            return false;
        }
        if (!j_2.a(this.voice, quizSpeechSettings.voice)) {
            return false;
        }
        if (this.readPrompt != quizSpeechSettings.readPrompt) {
            return false;
        }
        if (this.readOptions != quizSpeechSettings.readOptions) {
            return false;
        }
        if (this.readAnswer != quizSpeechSettings.readAnswer) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Booleans hash as 1231 or 1237, as in Boolean.hashCode, and the fields are folded in
        // declaration order with multiplier 31.
        int hash = ((this.initialized ? 1231 : 1237) * 31 + (this.enabled ? 1231 : 1237)) * 31;
        return ((BuilderHelpers.hashString((this.source.hashCode() + hash) * 31, 31, this.voice) +
                (this.readPrompt ? 1231 : 1237)) * 31 +
                (this.readOptions ? 1231 : 1237)) * 31 +
                (this.readAnswer ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QuizSpeechSettings(initialized=");
        sb.append(this.initialized);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", voice=");
        sb.append(this.voice);
        sb.append(", readPrompt=");
        BuilderHelpers.appendFlags(sb, this.readPrompt, ", readOptions=", this.readOptions, ", readAnswer=");
        sb.append(this.readAnswer);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bit 4 of mask replaces the provider with VoiceProvider.BING and bit 8 replaces the voice
     * with zh-CN-XiaoxiaoNeural, so mask 12 ignores both arguments. The result is always
     * initialized, enabled and set to read everything.
     */
    public QuizSpeechSettings(VoiceProvider provider, String voice, int mask) {
        this(true, true, (mask & 4) != 0 ? VoiceProvider.BING : provider,
                (mask & 8) != 0 ? "zh-CN-XiaoxiaoNeural" : voice, true, true, true);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
