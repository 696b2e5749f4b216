/*
 * Holds a dictation prompt's language, one phonetic string, a meaning and a list of per-word
 * phonetics, with equals, hashCode and toString over all four fields.
 */
package quiz;

import app.text.BuilderHelpers;
import I3.EmptyList;
import X3.Intrinsics;
import java.util.List;

public final class QuizDictationSpec {
    public final String language;
    public final String phonetic;
    public final String meaning;
    public final List wordPhonetics;

    /**
     * Shorter form that sets language to "en" and wordPhonetics to EmptyList.i.
     */
    public QuizDictationSpec(final String phonetic, final String meaning) {
        this("en", phonetic, meaning, EmptyList.i);
    }

    /**
     * language is stored without being passed to Intrinsics.e, unlike the other three arguments.
     */
    public QuizDictationSpec(final String language, final String phonetic,
                             final String meaning,
                             final List wordPhonetics) {
        Intrinsics.e("phonetic", phonetic);
        Intrinsics.e("meaning", meaning);
        Intrinsics.e("wordPhonetics", wordPhonetics);
        this.language = language;
        this.phonetic = phonetic;
        this.meaning = meaning;
        this.wordPhonetics = wordPhonetics;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof QuizDictationSpec)) {
            return false;
        } else {
            final QuizDictationSpec other = (QuizDictationSpec) obj;
            if (!Intrinsics.a(this.language, other.language)) {
                return false;
            } else if (!Intrinsics.a(this.phonetic, other.phonetic)) {
                return false;
            } else if (!Intrinsics.a(this.meaning, other.meaning)) {
                return false;
            } else {
                return Intrinsics.a(this.wordPhonetics, other.wordPhonetics);
            }
        }
    }

    /**
     * Mixes language, phonetic and meaning with the multiply-by-31 scheme and adds the
     * wordPhonetics hash last; language.hashCode() and wordPhonetics.hashCode() are called
     * directly, so both must be non-null for hashing.
     */
    @Override
    public int hashCode() {
        return this.wordPhonetics.hashCode() + BuilderHelpers.e(BuilderHelpers.e(this.language.hashCode() * 31, 31, this.phonetic), 31, this.meaning);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuizDictationSpec(language=");
        sb.append(this.language);
        sb.append(", phonetic=");
        sb.append(this.phonetic);
        sb.append(", meaning=");
        sb.append(this.meaning);
        sb.append(", wordPhonetics=");
        sb.append(this.wordPhonetics);
        sb.append(")");
        return sb.toString();
    }
}
