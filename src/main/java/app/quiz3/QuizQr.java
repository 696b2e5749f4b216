/*
 * Value holder for a QR display: a nullable url, a nullable h0.g_2 bitmap and a loading flag. Two
 * holders are equal only when all three match.
 */
package app.quiz3;

public final class QuizQr {
    public final String url;
    public final h0.g_2 bitmap;
    public final boolean loading;

    public QuizQr(String str, h0.g_2 bitmap, boolean z) {
        this.url = str;
        this.bitmap = bitmap;
        this.loading = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizQr)) {
            return false;
        }
        QuizQr quizQr = (QuizQr) obj;
        if (!X3.j_2.a(this.url, quizQr.url)) {
            return false;
        }
        if (X3.j_2.a(this.bitmap, quizQr.bitmap)) {
            return this.loading == quizQr.loading;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // hashCode maps a null url and a null bitmap to 0. For example, all null with loading
        // false gives (0 * 31 + 0) * 31 + 1237 = 1237.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        h0.g_2 bitmap = this.bitmap;
        return ((hashCode + (bitmap != null ? bitmap.hashCode() : 0)) * 31) + (this.loading ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "QuizQr(url=" + this.url + ", bitmap=" + this.bitmap + ", loading=" + this.loading + ")";
    }
}
