/*
 * Five bank sources, with ALL listed alongside the four concrete kinds.
 */
package app.quiz;

public enum BankSource {
    COURSE_AI,
    BUILT_IN,
    PRIVATE_AI,
    CUSTOM,
    ALL,
}
