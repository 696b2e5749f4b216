/*
 * Stand-in for Compose's Text (BasicText) under its minified name: the text becomes a TextView
 * styled from the TextStyle (colour, size, weight, alignment, line limits).
 */
package C;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public final class k0_2 {
    /** Text(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines) */
    public static void b(String text, a0.Modifier modifier, K0.P_2 style, Object onTextLayout, int overflow,
            boolean softWrap, int maxLines, int minLines, O.Composer composer, int changed, int defaults) {
        show(text, modifier, style, overflow, softWrap, maxLines, minLines, composer, defaults);
    }

    /** Text(annotatedString, modifier, style, overflow, softWrap, maxLines, minLines, inlineContent) */
    public static void a(K0.g_2 text, a0.Modifier modifier, K0.P_2 style, int overflow, boolean softWrap, int maxLines,
            int minLines, Object inlineContent, O.Composer composer, int changed, int defaults) {
        show(text, modifier, style, overflow, softWrap, maxLines, minLines, composer, defaults);
    }

    public static void show(CharSequence text, a0.Modifier modifier, K0.P_2 style, int overflow, boolean softWrap,
            int maxLines, int minLines, O.Composer composer, int defaults) {
        W0.c_2 density = (W0.c_2) composer.k(A0.G0_2.h);
        composer.leaf(0x74657874, TextView::new, tv -> style(tv, text, style, overflow, softWrap, maxLines, minLines, density),
                modifier);
    }

    /** Puts text and style on a TextView. */
    public static void style(TextView tv, CharSequence text, K0.P_2 style, int overflow, boolean softWrap,
            int maxLines, int minLines) {
        style(tv, text, style, overflow, softWrap, maxLines, minLines, W0.c_2.of(tv.getContext()));
    }

    /** The same at the composition's LocalDensity d: an sp is d's fontScale times its density in pixels. */
    static void style(TextView tv, CharSequence text, K0.P_2 style, int overflow, boolean softWrap,
            int maxLines, int minLines, W0.c_2 d) {
        float density = d.density;
        CharSequence shown = text instanceof K0.g_2 ? ((K0.g_2) text).styled(density) : text;
        if (!TextUtils.equals(tv.getText(), shown)) {
            tv.setText(shown);
        }
        K0.P_2 s = style == null ? K0.P_2.DEFAULT : style;
        tv.setTextColor(s.argb(0xFF000000));
        long size = s.a.b;
        if (size != W0.o_2.UNSPECIFIED && size != 0) {
            float v = W0.o_2.c(size);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (W0.o_2.b(size) == W0.o_2.EM ? v * 14f : v) * d.fontScale * density);
        } else {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f * d.fontScale * density);
        }
        O0.x_2 weight = s.a.c;
        tv.setTypeface(null, weight != null && weight.i >= 600 ? android.graphics.Typeface.BOLD
                : android.graphics.Typeface.NORMAL);
        switch (s.b.a) {
            case 3:
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 2:
            case 6:
                tv.setGravity(Gravity.END);
                break;
            default:
                tv.setGravity(Gravity.START);
                break;
        }
        // setSingleLine(false) lifts the line limit, so it comes before maxLines.
        tv.setSingleLine(!softWrap && maxLines == 1);
        if (maxLines > 0 && maxLines < Integer.MAX_VALUE) {
            tv.setMaxLines(maxLines);
        }
        if (minLines > 1) {
            tv.setMinLines(minLines);
        }
        tv.setEllipsize(overflow == 2 ? TextUtils.TruncateAt.END : null);
        tv.setIncludeFontPadding(false);
    }

    /**
     * The link children of a text to place (pairs of placeable and its position, a Function0 of
     * a packed IntOffset, or null for the origin): none while shouldMeasureLinks is false; the
     * children that are placeables otherwise (no text layout places them elsewhere).
     */
    public static java.util.ArrayList k(java.util.List children, W3.a_2 shouldMeasureLinks) {
        if (!Boolean.TRUE.equals(shouldMeasureLinks.b())) {
            return null;
        }
        java.util.ArrayList placements = new java.util.ArrayList();
        for (Object child : children) {
            if (child instanceof x0.X_2) {
                placements.add(new H3.g_2(child, null));
            }
        }
        return placements;
    }

    /** The loaded EmojiCompat, which finds the start of an emoji; none is loaded here. */
    public static EmojiBreaks s() {
        return null;
    }

    /** findFollowingBreak: the index after the character (grapheme) at index, or -1 at the end. */
    public static int o(int index, String text) {
        java.text.BreakIterator it = java.text.BreakIterator.getCharacterInstance();
        it.setText(text);
        return it.following(index);
    }

    /** getEmojiStart(text, offset) */
    public interface EmojiBreaks {
        int b(CharSequence text, int offset);
    }
}
