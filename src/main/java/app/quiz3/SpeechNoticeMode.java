/*
 * Why the speech notice is shown: before the parent PIN is asked for (INITIAL_PIN), or because no
 * PIN exists and speech starts on the local source once the notice is answered (ENABLE_LOCAL).
 */
package app.quiz3;

public enum SpeechNoticeMode {
    INITIAL_PIN,
    ENABLE_LOCAL
}
