/*
 * Stand-in for MeasureScope under its minified name: layout(width, height, alignmentLines,
 * placementBlock) gives a MeasureResult.
 */
package x0;

public class M_2 extends q_2 implements app.layout.LayoutScope {
    /** layout */
    public L_2 i0(int width, int height, Object alignmentLines, Object placementBlock) {
        return new L_2(width, height);
    }

    @Override
    public L_2 layout(int width, int height, Object alignmentLines, Object placementBlock) {
        return i0(width, height, alignmentLines, placementBlock);
    }
}
