/*
 * Three fixed content kinds, with no fields or behaviour attached.
 */
package app.quiz3;

public enum ContentKind {
    HIDDEN,
    LOCAL_WEB,
    MINI_PROGRAM
}
