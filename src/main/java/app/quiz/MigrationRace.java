/*
 * SaveResult when the caller's expected revision no longer matches the stored document, which it
 * carries (null when none is stored).
 */
package app.quiz;

import quiz.QuizConfigDocument;

public final class MigrationRace implements SaveResult {
    public final QuizConfigDocument current;

    public MigrationRace(QuizConfigDocument current) {
        this.current = current;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof MigrationRace && java.util.Objects.equals(current, ((MigrationRace) o).current);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(current);
    }

    @Override
    public String toString() {
        return "MigrationRace(current=" + current + ")";
    }
}
