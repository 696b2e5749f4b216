/*
 * The sizes the pattern layout settled on: the glyph font size, the hint font size, and one
 * glyph's width and height per font-size unit.
 */
package app.quiz3;

public final class PinLayoutMetrics {
    public final float fontSize;
    public final float hintFontSize;
    public final float charWidth;
    public final float charHeight;

    public PinLayoutMetrics(float fontSize, float hintFontSize, float charWidth, float charHeight) {
        this.fontSize = fontSize;
        this.hintFontSize = hintFontSize;
        this.charWidth = charWidth;
        this.charHeight = charHeight;
    }
}
