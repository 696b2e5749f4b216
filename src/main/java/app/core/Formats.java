/*
 * Shared static helpers with no state of their own, in unrelated groups. Composer call sequences
 * pair a group key or flags with a spacer, a string looked up from resId or node settings. Density
 * conversions move between sp, dp and pixels, including packed two-float sizes. There are also
 * string builders, case conversion and JSON helpers, and mappings such as describeState and
 * mergeStyles. Several helpers take two composer arguments and call each only for its own step, so
 * callers may pass the same instance twice.
 */
package app.core;

import quiz.ResourceLimit;

import O.f0_2;
import O.n0_2;

import app.flow.BacklightReader;
import app.quiz2.Cleared;
import app.quiz2.FailedWithCode;
import app.quiz2.SessionState;
import app.quiz2.Started;
import app.text.BuilderHelpers;

import u.Z_2;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Formats {

    /**
     * Passes policy with z0.j_2.f to O.b_2.F on composer, then locals with z0.j_2.e on composer2,
     * in that order, and returns z0.j_2.g. setNodeLayoutPolicyAndLocals does the same for a u.r
     * policy.
     */
    public static z0.h_2 setNodePolicyAndLocals(O.s_2 composer, Z_2 policy, O.s_2 composer2, n0_2 locals) {
        O.b_2.F(composer, z0.j_2.f, policy);
        O.b_2.F(composer2, z0.j_2.e, locals);
        return z0.j_2.g;
    }

    /**
     * Calls c0 with key on composer before adding the spacer through composer2. The size goes into
     * d_2.d, whereas addSizedSpacerAndGetString uses d_2.l.
     */
    public static void startGroupAndAddSpacer(float size, int key, O.s_2 composer, O.s_2 composer2, a0.m_2 modifier) {
        composer.c0(key);
        u.c_2.d(composer2, androidx.compose.foundation.layout.d_2.d(modifier, size));
    }

    /**
     * Passes the three flags to q, one call each, in the fixed order dims, dimsStreq, pinCount.
     */
    public static void setFlags(O.s_2 composer, boolean dims, boolean dimsStreq, boolean pinCount) {
        composer.q(dims);
        composer.q(dimsStreq);
        composer.q(pinCount);
    }

    public static void addEntry(String message, String types, Integer suppCode, Integer entries, ArrayList target) {
        target.add(new ResourceLimit(message, types, suppCode, entries));
    }

    public static boolean isNotNull(O.c_2 value) {
        return value != null;
    }

    public static String addSizedSpacerAndGetString(float size, int resId, O.s_2 composer, O.s_2 composer2, a0.m_2 modifier) {
        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifier, size));
        return i3.r.m0(resId, composer2);
    }

    /**
     * locale is only checked under localeLabel; the conversion itself uses targetLocale. The
     * result is checked under resultLabel before it is returned. lowerCaseChecked follows the same
     * pattern.
     */
    public static String upperCaseChecked(Locale locale, String localeLabel, String text, Locale targetLocale, String resultLabel) {
        X3.j_2.d(localeLabel, locale);
        String upper = text.toUpperCase(targetLocale);
        X3.j_2.d(resultLabel, upper);
        return upper;
    }

    /**
     * Maps each known SessionState to a label: STARTED, CLEARED, or FAILED( followed by the code
     * and ). Any other state type throws F0.e_2 instead of returning a fallback.
     */
    public static String describeState(SessionState state) {

        if (state.equals(Started.INSTANCE)) {
            return "STARTED";
        }

        if (state.equals(Cleared.INSTANCE)) {
            return "CLEARED";
        }

        if (state instanceof FailedWithCode) {
            return BuilderHelpers.concat("FAILED(", ((FailedWithCode) state).code, ")");
        }

        throw new F0.e_2(0);
    }

    /**
     * Combines two styles case by case. For brush over brush, next's first field is kept with
     * next's alpha, or with current's alpha when next's alpha is NaN. A brush next replaces a
     * non-brush current, and a non-brush next never replaces a brush current. Two non-brushes go
     * through next.c with current wrapped in A.b_2.
     */
    public static V0.o_2 mergeStyles(V0.o_2 current, V0.o_2 next) {
        boolean nextIsBrush = next instanceof V0.b_2;
        if (nextIsBrush && current instanceof V0.b_2) {
            V0.b_2 nextBrush = (V0.b_2) next;
            float alpha = nextBrush.b;
            return new V0.b_2(nextBrush.a, Float.isNaN(alpha) ? ((V0.b_2) current).b : alpha);
        }
        if (nextIsBrush && !(current instanceof V0.b_2)) {
            return next;
        }
        if (!nextIsBrush && current instanceof V0.b_2) {
            return current;
        }
        return next.c(new A.b_2(current, 21));
    }

    /**
     * The pixels from density.B are rounded to the nearest int with Math.round, so 2.5 becomes 3;
     * an infinite value returns Integer.MAX_VALUE.
     */
    public static int roundToPx(float dp, W0.c_2 density) {
        float px = density.B(dp);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    /**
     * Returns first unchanged when second is a0.m_2.a, which avoids a wrapper; otherwise both go
     * into a0.j_2, with first ahead of second.
     */
    public static a0.p_2 combineModifiers(a0.p_2 first, a0.p_2 second) {
        if (second == a0.m_2.a) {
            return first;
        }
        return new a0.j_2(first, second);
    }

    /**
     * A unit that is not sp is reported through W0.i_2.b first. When density.o() is at least
     * 1.03F, a converter from X0.b_2.a is used if one exists. Otherwise the W0.o_2.c value of sp
     * is multiplied by density.o().
     */
    public static float spToDp(long sp, W0.c_2 density) {
        // 4294967296L is the sp unit type
        if (!W0.p_2.a(W0.o_2.b(sp), 4294967296L)) {
            W0.i_2.b("Only Sp can convert to Px");
        }
        float[] table = X0.b_2.a;
        float value;
        float scale;
        if (density.o() >= 1.03F) {
            X0.a_2 converter = X0.b_2.a(density.o());
            value = W0.o_2.c(sp);
            if (converter != null) {
                return converter.b(value);
            }
            scale = density.o();
        } else {
            value = W0.o_2.c(sp);
            scale = density.o();
        }
        return scale * value;
    }

    /**
     * The high 32 bits and the low 32 bits each hold a float bit pattern. Each is passed through
     * density.o0, and the pair is packed again with BacklightReader.packFloats.
     */
    public static long toDpSize(long size, W0.c_2 density) {
        // 9205357640488583168L marks an unspecified size
        if (size != 9205357640488583168L) {
            return BacklightReader.packFloats(density.o0(Float.intBitsToFloat((int) (size >> 32))),
                    density.o0(Float.intBitsToFloat((int) (size & 0xffffffffL))));
        }
        return 9205357640488583168L;
    }

    public static float spToPx(long sp, W0.c_2 density) {
        if (!W0.p_2.a(W0.o_2.b(sp), 4294967296L)) {
            W0.i_2.b("Only Sp can convert to Px");
        }
        return density.B(density.K(sp));
    }

    /**
     * Width goes into the high 32 bits and height into the low 32. Masking height with 0xffffffffL
     * stops its sign-extended bits from overwriting width when the two are ORed.
     */
    public static long toSize(long dpSize, W0.c_2 density) {
        if (dpSize != 9205357640488583168L) {
            float width = density.B(W0.h_2.b(dpSize));
            float height = density.B(W0.h_2.a(dpSize));
            return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        }
        return 9205357640488583168L;
    }

    /**
     * Works in the opposite direction to spToDp: it uses the converter's a method when one is
     * available, else dp divided by density.o(). The result carries the same unit constant that
     * spToDp checks for.
     */
    public static long dpToSp(float dp, W0.c_2 density) {
        float[] table = X0.b_2.a;
        if (density.o() >= 1.03F) {
            X0.a_2 converter = X0.b_2.a(density.o());
            return BacklightReader.pack(converter != null ? converter.a(dp) : dp / density.o(), 4294967296L);
        }
        return BacklightReader.pack(dp / density.o(), 4294967296L);
    }

    /**
     * Folds the upper half into the lower half with XOR, as Long.hashCode does. Example:
     * 0x100000001L XOR 1 is 0x100000000L, whose low 32 bits are 0.
     */
    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }

    /**
     * Calls c0 with key and q with flag, then returns the F0.e_2 without throwing it; the caller
     * decides to throw.
     */
    public static F0.e_2 groupAndMakeError(int key, O.s_2 composer, boolean flag) {
        composer.c0(key);
        composer.q(flag);
        return new F0.e_2(0);
    }

    /**
     * Passes message to w0.a_2.c and returns a new F0.e_2 instead of throwing it.
     */
    public static F0.e_2 reportAndMakeError(String message) {
        w0.a_2.c(message);
        return new F0.e_2(0);
    }

    /**
     * The f0_2 handed to composer.m0 is the same instance that is returned, so the caller holds
     * exactly what the composer received.
     */
    public static f0_2 rememberNewState(int value, O.s_2 composer) {
        f0_2 state = new f0_2(value);
        composer.m0(state);
        return state;
    }

    public static String addSpacerAndGetString(float size, int resId, O.s_2 composer, O.s_2 composer2, a0.m_2 modifier) {
        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, size));
        return i3.r.m0(resId, composer2);
    }

    /**
     * Calls c0 with key, fetches the string for resId through composer2, then calls q with false.
     * groupedStringWithFlag does the same with a flag chosen by the caller.
     */
    public static String groupedString(O.s_2 composer, int key, int resId, O.s_2 composer2) {
        composer.c0(key);
        String text = i3.r.m0(resId, composer2);
        composer.q(false);
        return text;
    }

    public static String groupedStringWithFlag(O.s_2 composer, int key, int resId, O.s_2 composer2, boolean flag) {
        composer.c0(key);
        String text = i3.r.m0(resId, composer2);
        composer.q(flag);
        return text;
    }

    /**
     * Example: the arguments "size ", 3, 4, "x" give size 3x4.
     */
    public static String joinWithTwoInts(String prefix, int first, int second, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String joinWithInt(String prefix, int number, String first, String second, String third) {
        return new StringBuilder(prefix).append(number).append(first).append(second).append(third).toString();
    }

    /**
     * A whole value drops its fraction (2.0F gives 2); any other keeps it (2.5F gives 2.5).
     */
    public static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    /**
     * Adds the spacer of the given height through composer, then returns the state's current
     * value.
     */
    public static Object spacedValue(a0.Modifier modifier, float size, O.s_2 composer, O.Q0_2 state) {
        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, size));
        return state.getValue();
    }

    public static String join2(String first, String second) {
        return first + second;
    }

    public static String join3(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the builder it is given, so the caller's builder keeps the number and the char.
     * The returned string is the builder's whole content, not just the appended part.
     */
    public static String appendIntAndChar(StringBuilder builder, int number, char suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String lowerCaseChecked(Locale locale, String localeLabel, String text, Locale targetLocale, String resultLabel) {
        X3.j_2.d(localeLabel, locale);
        String lower = text.toLowerCase(targetLocale);
        X3.j_2.d(resultLabel, lower);
        return lower;
    }

    /**
     * optString returns fallback when name is missing. The value is checked under label, and its
     * W0 result is returned as a String.
     */
    public static String optTrimmedString(JSONObject object, String name, String fallback, String label) {
        String value = object.optString(name, fallback);
        X3.j_2.d(label, value);
        return f4.h_2.W0(value).toString();
    }

    public static StringBuilder builderWithLong(long number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    /**
     * JSONObject.put returns the object itself, so the result is a new object holding that single
     * entry.
     */
    public static JSONObject jsonBoolean(String name, boolean value) throws JSONException {
        return new JSONObject().put(name, value);
    }

    public static z0.h_2 setNodeLayoutPolicyAndLocals(O.s_2 composer, u.r policy, O.s_2 composer2, n0_2 locals) {
        O.b_2.F(composer, z0.j_2.f, policy);
        O.b_2.F(composer2, z0.j_2.e, locals);
        return z0.j_2.g;
    }
}
