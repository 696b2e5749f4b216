/*
 * Which answer kinds a Course admits; READ_ALOUD and DICTATION make Course.resolveScope apply
 * their difficulty filters.
 */
package quiz;

public enum AnswerKindFilter {
    ANY, CHOICE, READ_ALOUD, DICTATION
}
