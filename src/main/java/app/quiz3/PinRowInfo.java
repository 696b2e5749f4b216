/*
 * What the pattern layout measures of one row: how many digit slots and literal tokens it holds,
 * and the hint shown under it ("" for none).
 */
package app.quiz3;

public final class PinRowInfo {
    public final int slotCount;
    public final int literalCount;
    public final String hint;

    public PinRowInfo(int slotCount, int literalCount, String hint) {
        this.slotCount = slotCount;
        this.literalCount = literalCount;
        this.hint = hint;
    }
}
