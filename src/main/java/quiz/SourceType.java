/*
 * The two source values a QuizSourceConfig can hold; toJson writes them lowercased.
 */
package quiz;

public enum SourceType {
    LOCAL,
    CLOUD
}
