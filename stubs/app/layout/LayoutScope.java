/*
 * Stand-in for Compose's MeasureScope under the name the home screen's layout lambdas use (x0.M_2
 * implements it): layout(width, height, alignmentLines, placementBlock) gives the MeasureResult.
 */
package app.layout;

public interface LayoutScope {
    x0.L_2 layout(int width, int height, Object alignmentLines, Object placementBlock);
}
