/*
 * Where quiz speech comes from: the Bing voices or the DeepSeek provider's TTS. Stored in the
 * speech settings by key.
 */
package app.quiz;

public enum VoiceProvider {
    BING("bing"),
    DEEPSEEK("deepseek");

    public final String key;

    VoiceProvider(String key) {
        this.key = key;
    }

    /** The provider with this key, or null. */
    public static VoiceProvider fromKey(String key) {
        for (VoiceProvider provider : values()) {
            if (provider.key.equals(key)) {
                return provider;
            }
        }
        return null;
    }
}
