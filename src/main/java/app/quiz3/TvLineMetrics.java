/*
 * Holds four text-sizing floats for a TV layout as an immutable value, with field-by-field
 * equality, hashing and a readable string form.
 */
package app.quiz3;

import app.support.ComposeRuntime;

public final class TvLineMetrics {

public final float fontSize;

public final float hintFontSize;

public final float glyphDpPerSp;

public final float lineHeightDpPerSp;

    public TvLineMetrics(float fontSize, float hintFontSize, float glyphDpPerSp, float lineHeightDpPerSp) {
        this.fontSize = fontSize;
        this.hintFontSize = hintFontSize;
        this.glyphDpPerSp = glyphDpPerSp;
        this.lineHeightDpPerSp = lineHeightDpPerSp;
    }

    @Override
    public final boolean equals(Object other) {

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with the bit patterns that hashCode reads.
        if (this == other) return true;
            if (!(other instanceof TvLineMetrics)) return false;
            TvLineMetrics tvLineMetrics = (TvLineMetrics) other;
            return Float.compare(this.fontSize, tvLineMetrics.fontSize) == 0 && Float.compare(this.hintFontSize, tvLineMetrics.hintFontSize) == 0 && Float.compare(this.glyphDpPerSp, tvLineMetrics.glyphDpPerSp) == 0 && Float.compare(this.lineHeightDpPerSp, tvLineMetrics.lineHeightDpPerSp) == 0;
    }

    @Override
    public final int hashCode() {
        // The fontSize bits times 31 seed the hash, the two middle fields are folded in through
        // ComposeRuntime.hashFloat, and the lineHeightDpPerSp bits are added last.
        int seed = Float.floatToIntBits(this.fontSize) * 31;
        int withHint = ComposeRuntime.hashFloat(this.hintFontSize, seed, 31);
        int withGlyph = ComposeRuntime.hashFloat(this.glyphDpPerSp, withHint, 31);
        return Float.floatToIntBits(this.lineHeightDpPerSp) + withGlyph;
    }

    @Override
    public final String toString() {
        return "TvLineMetrics(fontSize=" + this.fontSize + ", hintFontSize=" + this.hintFontSize + ", glyphDpPerSp=" + this.glyphDpPerSp + ", lineHeightDpPerSp="
                + this.lineHeightDpPerSp + ")";
    }
}
