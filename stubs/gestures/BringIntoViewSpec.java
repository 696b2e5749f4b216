/*
 * Stand-in for BringIntoViewSpec (how a scrollable brings a child into view).
 */
package gestures;

public interface BringIntoViewSpec {
}
