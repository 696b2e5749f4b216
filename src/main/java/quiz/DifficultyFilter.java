/*
 * Difficulty filter of a Course; Course.resolveScope maps positions 1 to 3 to EASY, MEDIUM and
 * HARD and keeps the scope's own difficulty for ANY, so the order matters.
 */
package quiz;

public enum DifficultyFilter {
    ANY, EASY, MEDIUM, HARD
}
