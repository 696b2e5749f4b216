/*
 * Immutable pass criteria for a read-aloud question: target language, phonetic text, meaning, pass
 * score, maximum recording length and per-word phonetics. equals, hashCode and toString are all
 * value-based. A three-argument constructor fills in defaults for the language, pass score and
 * word list.
 */
package quiz;

import java.util.List;

import I3.w_2;
import X3.j_2;
import app.text.BuilderHelpers;

/**
 * 音読問題の判定基準。
 */
public final class QuizReadAloudSpec {
    public final String language;
    public final int maxRecordSec;
    public final String meaning;
    public final int passScore;
    public final String phonetic;
    public final List wordPhonetics;

    public QuizReadAloudSpec(String language, String phonetic, String meaning, int passScore, int maxRecordSec, List wordPhonetics) {
        // All four reference fields are passed to j_2.e before anything is stored; passScore and
        // maxRecordSec get no range check.
        j_2.e("language", language);
        j_2.e("phonetic", phonetic);
        j_2.e("meaning", meaning);
        j_2.e("wordPhonetics", wordPhonetics);
        this.language = language;
        this.phonetic = phonetic;
        this.meaning = meaning;
        this.passScore = passScore;
        this.maxRecordSec = maxRecordSec;
        this.wordPhonetics = wordPhonetics;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizReadAloudSpec)) {
            return false;
        }
        QuizReadAloudSpec quizReadAloudSpec = (QuizReadAloudSpec) obj;
        return j_2.a(this.language, quizReadAloudSpec.language) && j_2.a(this.phonetic, quizReadAloudSpec.phonetic) && j_2.a(this.meaning, quizReadAloudSpec.meaning) && this.passScore == quizReadAloudSpec.passScore && this.maxRecordSec == quizReadAloudSpec.maxRecordSec && j_2.a(this.wordPhonetics, quizReadAloudSpec.wordPhonetics);
    }

    public final int hashCode() {
        // Folds language, phonetic, meaning, passScore, maxRecordSec and wordPhonetics in that
        // order with multiplier 31.
        return this.wordPhonetics.hashCode() + ((((BuilderHelpers.hashWith(BuilderHelpers.hashWith(this.language.hashCode() * 31, 31, this.phonetic), 31, this.meaning) + this.passScore) * 31) + this.maxRecordSec) * 31);
    }

    public final String toString() {
        // Prints the fields in constructor order inside QuizReadAloudSpec(...).
        StringBuilder builder = BuilderHelpers.builderOf("QuizReadAloudSpec(language=", this.language, ", phonetic=", this.phonetic, ", meaning=");
        builder.append(this.meaning);
        builder.append(", passScore=");
        builder.append(this.passScore);
        builder.append(", maxRecordSec=");
        builder.append(this.maxRecordSec);
        builder.append(", wordPhonetics=");
        builder.append(this.wordPhonetics);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Note the argument order: maxRecordSec comes first here. The defaults are language "en",
     * passScore 90 and wordPhonetics w_2.i, so (30, p, m) gives a 30-second limit with those
     * defaults.
     */
    public QuizReadAloudSpec(int maxRecordSec, String phonetic, String meaning) {
        this("en", phonetic, meaning, 90, maxRecordSec, w_2.i);
    }
}
