/*
 * Reward modes; CurriculumValidator branches on their ordinal positions, so the order matters.
 */
package quiz;

public enum RewardMode {
    DIFFICULTY_SECONDS,
    FLAT_MINUTES
}
