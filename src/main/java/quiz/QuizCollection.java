/*
 * Immutable record of a named collection with its id and creation time, giving value equality over
 * all three fields.
 */
package quiz;

public final class QuizCollection {
    // 标识格式，col- 前缀
    public static final X3.t_2 idPattern = new X3.t_2("^col-[A-Za-z0-9_-]{1,40}$");

    public final String id;

    public final String name;

    public final long createdAt;

    public QuizCollection(long createdAt, String id, String name) {
        X3.j_2.e("id", id);
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizCollection)) {
            return false;
        }
        QuizCollection quizCollection = (QuizCollection) obj;
        if (!X3.j_2.a(this.id, quizCollection.id)) {
            return false;
        }
        if (!X3.j_2.a(this.name, quizCollection.name)) {
            return false;
        }
        if (this.createdAt == quizCollection.createdAt) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int e = B1.f_2.e(this.id.hashCode() * 31, 31, this.name);
        long j = this.createdAt;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves, the same
        // folding Long.hashCode uses.
        return e + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuizCollection(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", createdAt=");
        return B1.f_2.n(sb, this.createdAt, ")");
    }
}
