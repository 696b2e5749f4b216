/*
 * Stand-in for the node of a bring-into-view modifier: it holds the scroll spec (scroll); Android
 * brings focused Views into view itself.
 */
package scrolling;

public class LatestBringIntoViewNode extends modifier.ModifierNode {
    public gestures.BringIntoViewSpec scroll;

    public LatestBringIntoViewNode(gestures.BringIntoViewSpec scroll) {
        this.scroll = scroll;
    }
}
