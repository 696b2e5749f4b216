/*
 * Value pairing an AnswerKind with a list of chosen indices; equality compares the kind by
 * identity and the list element by element.
 */
package quiz;

import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;

/** 解析后的作答：答案类型与选中的下标。 */
public final class ParsedAnswer {

    @NonNull public final AnswerKind kind;

    @NonNull public final List<Integer> indices;

    public ParsedAnswer(@NonNull AnswerKind kind, @NonNull List<Integer> indices) {
        this.kind = kind;
        // The list is kept as passed, and order counts, so [0, 2] and [2, 0] are different
        // answers.
        this.indices = indices;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof ParsedAnswer
                && kind == ((ParsedAnswer) o).kind
                && Objects.equals(indices, ((ParsedAnswer) o).indices);
    }

    @Override
    public int hashCode() {
        // The enum's hash is identity-based, so this value should not be persisted across runs.
        int result = kind.hashCode();
        result = 31 * result + indices.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ParsedAnswer(kind=" + kind + ", indices=" + indices + ")";
    }
}
