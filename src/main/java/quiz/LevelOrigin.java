/*
 * Two constants, CLOUD and LOCAL, held in QuizLevelDoc.origin.
 */
package quiz;

/**
 * 题库层来源。
 */
public enum LevelOrigin {
    CLOUD, LOCAL
}
