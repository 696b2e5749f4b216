/*
 * Stand-in for a minified class that R8 filled with small top-level functions: text units (sp,
 * em), BackHandler, and a few helpers of other libraries that landed beside them.
 */
package O0;

public final class s_2 {
    /** Int.sp */
    public static long H(int value) {
        return W0.o_2.pack(value, W0.o_2.SP);
    }

    /** Double.sp */
    public static long D(double value) {
        return W0.o_2.pack((float) value, W0.o_2.SP);
    }

    /** TextUnit(value, type) */
    public static long O(float value, long type) {
        return W0.o_2.pack(value, type);
    }

    /** Int.em (p) */
    public static long p(int value) {
        return W0.o_2.pack(value, W0.o_2.EM);
    }

    /** checkArithmetic: a TextUnit must be specified */
    public static void n(long unit) {
        if (unit == W0.o_2.UNSPECIFIED) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** checkArithmetic for two units */
    public static void o(long a, long b) {
        n(a);
        n(b);
        if (W0.o_2.b(a) != W0.o_2.b(b)) {
            throw new IllegalArgumentException("Cannot perform operation for " + a + " and " + b);
        }
    }

    /** DpSize(width, height) packed */
    public static long b(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | ((long) Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** Character.isWhitespace-like check of a line break opportunity */
    public static boolean K(char c) {
        return Character.isWhitespace(c);
    }

    /** readText */
    public static String T(java.io.BufferedReader reader) throws java.io.IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[8192];
        int n;
        while ((n = reader.read(buf)) >= 0) {
            sb.append(buf, 0, n);
        }
        return sb.toString();
    }

    /**
     * BackHandler(enabled, onBack): while enabled, the Back key on the focused View tree calls
     * onBack (the stand-in listens on the host View's key events). Bit 1 of defaults leaves enabled
     * at its default, true.
     */
    public static void a(boolean enabled, Object onBack, O.Composer composer, int changed, int defaults) {
        Object slot = composer.Q();
        BackSlot back;
        if (slot instanceof BackSlot) {
            back = (BackSlot) slot;
        } else {
            back = new BackSlot(composer.owner());
            composer.m0(back);
        }
        back.enabled = (defaults & 1) != 0 || enabled;
        back.onBack = onBack;
        back.register();
    }

    /** A registered back handler; the innermost enabled one wins, as in Compose. */
    static final class BackSlot implements O.s_2.Forgettable {
        final O.Recomposition owner;
        boolean enabled;
        Object onBack;

        BackSlot(O.Recomposition owner) {
            this.owner = owner;
        }

        void register() {
            owner.backHandlers.remove(this);
            owner.backHandlers.add(this);
        }

        @Override
        public void forgotten() {
            owner.backHandlers.remove(this);
        }

        boolean handle() {
            if (!enabled) {
                return false;
            }
            O.Fn.call(onBack);
            return true;
        }
    }

    /** True when one of the composition's back handlers is enabled. */
    public static boolean hasEnabledBack(O.Recomposition owner) {
        for (Object h : owner.backHandlers) {
            if (((BackSlot) h).enabled) {
                return true;
            }
        }
        return false;
    }

    /** Offers the Back key to the composition's back handlers, innermost first. */
    public static boolean dispatchBack(O.Recomposition owner) {
        for (int i = owner.backHandlers.size() - 1; i >= 0; i--) {
            if (((BackSlot) owner.backHandlers.get(i)).handle()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The sort key of an int under a mode (the comparator kind 6 of ChainedComparator); the stand-in
     * knows no mode-specific order, so values compare as they are.
     */
    public static Integer R(Enum<?> mode, int value) {
        return Integer.valueOf(value);
    }

    /** synthesizeTypeface(synthesis, typeface, font, requestedWeight, requestedStyle): bold or italic the font lacks */
    public static Object Y(int synthesis, Object typeface, C_2 font, x_2 weight, int style) {
        boolean bold = (synthesis & 1) != 0 && weight.i >= 600 && font.a.i < 600;
        boolean italic = (synthesis & 2) != 0 && style == 1 && font.j != 1;
        if (!(typeface instanceof android.graphics.Typeface) || (!bold && !italic)) {
            return typeface;
        }
        int androidStyle = bold && italic ? android.graphics.Typeface.BOLD_ITALIC : bold ? android.graphics.Typeface.BOLD
                : android.graphics.Typeface.ITALIC;
        return android.graphics.Typeface.create((android.graphics.Typeface) typeface, androidStyle);
    }
}
