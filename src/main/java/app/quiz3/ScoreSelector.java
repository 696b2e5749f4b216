/*
 * Maps a LevelState to a question count, with the rule fixed by kind.
 */
package app.quiz3;

import app.quiz.LevelState;
import quiz.QuizConfig;

public final class ScoreSelector implements W3.c_2 {
    public final int kind;
    public final QuizConfig config;

    /**
     * The config comes first and the kind second, the reverse of the field order.
     */
    public ScoreSelector(QuizConfig quizConfig, int value) {
        this.kind = value;
        this.config = quizConfig;
    }

    /** The start screens call it as a W3.c_2 (LevelListKt.showLevelList's question count). */
    @Override
    public final Object a(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 2 return the level's questionCount and fall back to config.pullCount only
        // when it is null; for example, null with pullCount 10 gives 10. Kind 1 and every other
        // value ignore the level and always return pullCount. Each case first passes the argument
        // to X3.j_2.e under the name "it".
        switch (this.kind) {
            case 0:
                LevelState it = (LevelState) obj;
                X3.j_2.e("it", it);
                Integer questionCount = it.questionCount;
                if (questionCount != null) {
                    return questionCount;
                }
                return Integer.valueOf(this.config.pullCount);
            case 1:
                X3.j_2.e("it", (LevelState) obj);
                return this.config.pullCount;
            case 2:
                LevelState it2 = (LevelState) obj;
                X3.j_2.e("it", it2);
                Integer questionCount2 = it2.questionCount;
                if (questionCount2 != null) {
                    return questionCount2;
                }
                return Integer.valueOf(this.config.pullCount);
            default:
                X3.j_2.e("it", (LevelState) obj);
                return this.config.pullCount;
        }
    }
}
