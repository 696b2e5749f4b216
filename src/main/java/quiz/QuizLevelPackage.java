/*
 * Immutable package that groups a named list of local question sources with an enabled flag.
 * equals, hashCode and toString cover all four fields, and the two static patterns hold the
 * accepted id formats.
 */
package quiz;

import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;

/** 题库包。 */
public final class QuizLevelPackage {
    /**
     * The pattern text must match the whole string: 1 to 40 letters, digits, underscores or
     * hyphens. "pkg_01" fits, while an empty or 41-character id does not.
     */
    public static final X3.t_2 ID_PATTERN = new X3.t_2("^[A-Za-z0-9_-]{1,40}$");
    /**
     * Requires the literal "col-" prefix followed by 1 to 40 of the same characters, so "col-a"
     * fits and "col-" alone does not; "col-a" also fits ID_PATTERN.
     */
    public static final X3.t_2 COLLECTION_ID_PATTERN =
            new X3.t_2("^col-[A-Za-z0-9_-]{1,40}$");

    @NonNull public final String id;
    @NonNull public final String name;
    @NonNull public final List<ItemRef> sources;
    public final boolean enabled;

    public QuizLevelPackage(@NonNull String id,
                            @NonNull String name,
                            @NonNull List<ItemRef> sources,
                            boolean enabled) {
        this.id = id;
        this.name = name;
        this.sources = sources;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof QuizLevelPackage
                && Objects.equals(id, ((QuizLevelPackage) o).id)
                && Objects.equals(name, ((QuizLevelPackage) o).name)
                && Objects.equals(sources, ((QuizLevelPackage) o).sources)
                && enabled == ((QuizLevelPackage) o).enabled;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + Objects.hashCode(name);
        result = 31 * result + Objects.hashCode(sources);
        result = 31 * result + (enabled ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        return "QuizLevelPackage(id=" + id + ", name=" + name + ", sources=" + sources
                + ", enabled=" + enabled + ")";
    }
}
