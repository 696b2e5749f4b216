/*
 * Where a Course takes questions from: the preset banks only, or all sources.
 */
package quiz;

public enum CloudMode {
    PRESET, ALL
}
