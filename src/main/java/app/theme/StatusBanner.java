/*
 * Draws the launcher's status icons: as a composable (Icon, icon, show, render, draw: a glyph in
 * the tint at the given size, named for accessibility), onto a Canvas (drawIcon), and text into a
 * bitmap draw scope (drawTo). cache keeps rendered text bitmaps.
 */
package app.theme;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Each composable entry point ends in Icon, and both Icon and drawIcon get their text from glyph.
 * A new icon name therefore needs only a case in glyph to show up on every path.
 */
public final class StatusBanner {
    /** Rendered text bitmaps by text and size. */
    public static final LruCache<Object, Object> cache = new LruCache<>(64);

    private StatusBanner() {
    }

    /** The glyph that stands for an icon. */
    public static String glyph(Object icon) {
        // Matching uses String.valueOf, so enum constants such as GuardIcon.Shield or
        // AppIconType.Play match by their constant names, and plain strings work too. A null icon
        // becomes the empty name.
        String name = icon == null ? "" : String.valueOf(icon);
        // Names are case-sensitive, and Cloud and CloudFog share one glyph.
        switch (name) {
            case "Shield": return "\u26E8";
            case "Cloud": case "CloudFog": return "\u2601";
            case "CloudSun": return "\u26C5";
            case "CloudRain": return "\u2614";
            case "CloudSnow": return "\u2744";
            case "CloudBolt": return "\u26A1";
            case "Sun": return "\u2600";
            case "Moon": return "\u263E";
            case "Play": return "\u25B6";
            case "ChevronRight": return "\u203A";
            case "ChevronLeft": return "\u2039";
            case "Check": return "\u2713";
            case "Power": return "\u23FB";
            case "Trash": return "\u2716";
            case "Pencil": return "\u270E";
            case "Gear": return "\u2699";
            case "Home": return "\u2302";
            case "Info": return "\u2139";
            case "Folder": return "\u25A4";
            case "Move": return "\u2725";
            case "Offline": return "\u2298";
            case "EyeSlash": return "\u25CC";
            case "Kids": return "\u263A";
            case "Photo": return "\u25A3";
            case "Input": return "\u21E5";
            case "Globe": return "\u25CE";
            case "Calendar": return "\u25A6";
            case "Cast": return "\u25AD";
            case "Bag": return "\u25A2";
            // Any name without a case, including the empty name from null, falls back to this
            // glyph instead of failing.
            default: return "\u25CF";
        }
    }

    /** An icon as a composable: the glyph in tint at size dp. */
    public static void Icon(Object icon, long tint, float size, a0.Modifier modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        // The update lambda sets every property each time it runs, so a change in tint, size or
        // rotation reaches the TextView being updated.
        composer.leaf(0x69636f6e, TextView::new, tv -> {
            tv.setText(glyph(icon));
            // The content description is the icon's name rather than its glyph, so screen readers
            // speak the name.
            tv.setContentDescription(String.valueOf(icon));
            tv.setTextColor(h0.t_2.argb(tint));
            // The text is 80% of the box so the glyph fits inside the size-dp area with a margin:
            // size 24 gives 19.2 dp text. Turning font padding off and centring the gravity keep
            // it in the middle.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size * 0.8f);
            tv.setGravity(Gravity.CENTER);
            tv.setIncludeFontPadding(false);
            tv.setRotation(rotation);
        }, androidx.compose.foundation.layout.d_2.i(modifier == null ? a0.m_2.a : modifier, size));
    }

    /**
     * icon, show, render and draw are plain aliases of Icon with identical arguments.
     */
    public static void icon(Object icon, long tint, float size, a0.Modifier modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        Icon(icon, tint, size, modifier, rotation, composer, changed, defaults);
    }

    public static void show(Object icon, long tint, float size, a0.Modifier modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        Icon(icon, tint, size, modifier, rotation, composer, changed, defaults);
    }

    public static void render(Object icon, long tint, float size, a0.Modifier modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        Icon(icon, tint, size, modifier, rotation, composer, changed, defaults);
    }

    public static void draw(Object icon, long tint, float size, a0.Modifier modifier, float rotation, O.Composer composer,
            int changed, int defaults) {
        Icon(icon, tint, size, modifier, rotation, composer, changed, defaults);
    }

    /** Draws the icon's glyph centred on canvas in color. */
    public static void drawIcon(Canvas canvas, Object icon, long color) {
        // A new Paint is made on each call, so nothing is shared between draws.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(h0.t_2.argb(color));
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        // The glyph height is half the shorter side: a 200 by 120 canvas gives 60 px text.
        p.setTextSize(Math.min(w, h) * 0.5f);
        p.setTextAlign(Paint.Align.CENTER);
        // Paint ascent is negative, so subtracting half of descent plus ascent moves the baseline
        // down until the glyph's middle sits at the centre. For example, ascent -40 and descent 10
        // put the baseline at h/2 + 15.
        canvas.drawText(glyph(icon), w / 2f, h / 2f - (p.descent() + p.ascent()) / 2f, p);
    }
}
