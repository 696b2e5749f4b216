/*
 * Stand-in for a minified class of Compose layout composables: Spacer, Box with content, and the
 * flow rows (children wrap in a LinearLayout row here).
 */
package u;

public final class c_2 {
    /** Spacer(modifier) */
    public static void d(O.Composer composer, a0.Modifier modifier) {
        composer.leaf(0x737063, Spacer::new, v -> {
        }, modifier);
    }

    /** As Compose's Spacer, room only in an axis its modifier sizes (a plain View takes all its parent offers). */
    static final class Spacer extends android.view.View {
        Spacer(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(getSuggestedMinimumHeight(), heightSpec));
        }
    }

    /** Box(modifier, contentAlignment) { content(BoxScope) } */
    public static void box(O.Composer composer, a0.Modifier modifier, a0.h_2 alignment, Object content) {
        composer.c0(0x626f78);
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, l_2.d(alignment, false));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, modifier));
        if (content != null) {
            O.Fn.call(content, o_2.a, composer, 0);
        }
        composer.s();
        composer.q(false);
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, ...) { content } */
    public static void b(a0.Modifier modifier, f_2 horizontal, f_2 vertical, Object alignment, int maxItems, int maxLines,
            Object content, O.Composer composer, int changed, int defaults) {
        row(composer, modifier, horizontal, content);
    }

    /** FlowRow with a vertical alignment */
    public static void c(a0.Modifier modifier, Object horizontal, Object vertical, a0.g_2 alignment, int maxItems,
            Object overflow, Object content, O.Composer composer, int changed) {
        row(composer, modifier, horizontal instanceof f_2 ? (f_2) horizontal : h_2.a, content);
    }

    static void row(O.Composer composer, a0.Modifier modifier, f_2 arrangement, Object content) {
        composer.c0(0x666c6f);
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, new Z_2(arrangement, android.view.Gravity.TOP));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, modifier));
        if (content != null) {
            O.Fn.call(content, a0_2.a, composer, 0);
        }
        composer.s();
        composer.q(false);
    }

    /** BoxWithConstraints(modifier, contentAlignment) { content(BoxWithConstraintsScope) } */
    public static void a(a0.Modifier modifier, a0.h_2 alignment, Object content, O.Composer composer, int changed, int defaults) {
        android.content.res.Configuration c = composer.context.getResources().getConfiguration();
        float density = composer.context.getResources().getDisplayMetrics().density;
        androidx.compose.foundation.layout.c_2 scope = new androidx.compose.foundation.layout.c_2(
                c.screenWidthDp, c.screenHeightDp, density);
        box(composer, modifier, alignment == null ? a0.c_2.i : alignment,
                (W3.f_2) (s, cm, ch) -> O.Fn.call(content, scope, cm, ch));
    }

    /** WindowInsets.asPaddingValues: no system insets under the stand-in */
    public static Padding e(Object insets, O.Composer composer) {
        return new Padding();
    }

    /** Padding values of insets: all zero. */
    public static final class Padding {
        /** bottom */
        public float a() {
            return 0f;
        }
    }
}
