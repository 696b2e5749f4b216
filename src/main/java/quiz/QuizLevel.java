/*
 * Names a quiz level by id and display name and attaches an answer scope. The constructor passes
 * only id to X3.j_2.e.
 */
package quiz;

public final class QuizLevel {
    /**
     * The pattern text matches 1 to 40 ASCII letters, digits, underscores or hyphens, for example
     * "unit_3-a" but not "unit 3" or a 41-character id.
     */
    public static final X3.t_2 ID_PATTERN = new X3.t_2("^[A-Za-z0-9_-]{1,40}$");
    public final String id;
    public final String name;
    public final QuizAnswerScope scope;

    public QuizLevel(String id, String name, QuizAnswerScope scope) {
        X3.j_2.e("id", id);
        this.id = id;
        this.name = name;
        this.scope = scope;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuizLevel)) return false;
        QuizLevel that = (QuizLevel) o;
        if (!X3.j_2.a(id, that.id)) return false;
        if (!X3.j_2.a(name, that.name)) return false;
        if (!X3.j_2.a(scope, that.scope)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // name and scope may be null and then hash as 0.
        int r = id.hashCode();
        r = 31 * r + (name == null ? 0 : name.hashCode());
        r = 31 * r + (scope == null ? 0 : scope.hashCode());
        return r;
    }

    @Override
    public String toString() {
        return "QuizLevel(id=" + id + ", name=" + name + ", scope=" + scope + ")";
    }

}
