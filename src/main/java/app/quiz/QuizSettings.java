/*
 * Whether quizzes are on for this device, as the parent centre toggles them: kept in MMKV under
 * "quiz.enabled", the flag QuizStore2.isEnabled reads and a remote quiz config sets, on until
 * turned off. setEnabled returns whether the write stood.
 */
package app.quiz;

import com.tencent.mmkv.MMKV;

public final class QuizSettings {
    public static final QuizSettings INSTANCE = new QuizSettings();
    private static final String KEY = "quiz.enabled";

    private QuizSettings() {
    }

    public static boolean isEnabled() {
        return MMKV.n().a(KEY, true);
    }

    public static boolean setEnabled(boolean enabled) {
        return MMKV.n().l(KEY, enabled);
    }
}
