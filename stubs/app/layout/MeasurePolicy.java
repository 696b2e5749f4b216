/*
 * Stand-in for Compose's MeasurePolicy under another name some files use (x0.K_2 is one).
 */
package app.layout;

public interface MeasurePolicy {
}
