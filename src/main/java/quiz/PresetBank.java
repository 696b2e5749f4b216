/*
 * The question banks bundled with the app (QuizSeedBank's assets) that a PresetScope can name.
 */
package quiz;

public enum PresetBank {
    SEED, SEED_MULTI, PARENT_FUN, READ_ALOUD
}
