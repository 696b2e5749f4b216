/*
 * Three status levels whose ordinals run 0 (GREEN) to 2 (RED).
 */
package app.quiz3;

public enum StatusColor {
    GREEN,
    ORANGE,
    RED
}
