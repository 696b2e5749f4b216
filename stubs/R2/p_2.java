/*
 * Stand-in for a minified class of outlined composer sequences and small helpers that R8 put
 * together: start a group and read a string resource, close several groups, start a Row/Column
 * node, Spacer then string, and string helpers.
 */
package R2;

public final class p_2 {
    /** start group key, stringResource(id), end group */
    public static String o(O.Composer composer, int key, int id, O.Composer same) {
        composer.c0(key);
        String s = composer.context.getString(id);
        composer.q(false);
        return s;
    }

    /** start group key, stringResource(id), end(isNode) */
    public static String p(O.Composer composer, int key, int id, O.Composer same, boolean isNode) {
        composer.c0(key);
        String s = composer.context.getString(id);
        composer.q(isNode);
        return s;
    }

    /** three ends in a row */
    public static void C(O.Composer composer, boolean a, boolean b, boolean c) {
        composer.q(a);
        composer.q(b);
        composer.q(c);
    }

    /** start group key, end it, and the error of an impossible branch */
    public static RuntimeException k(int key, O.Composer composer, boolean isNode) {
        composer.c0(key);
        composer.q(isNode);
        return new IllegalStateException("unexpected branch");
    }

    /** Spacer(height) then start group key */
    public static void B(float space, int key, O.Composer composer, O.Composer same, a0.Modifier modifier) {
        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, space));
        composer.c0(key);
    }

    /** Spacer(height) then stringResource(id) */
    public static String n(float space, int id, O.Composer composer, O.Composer same, a0.Modifier modifier) {
        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, space));
        return composer.context.getString(id);
    }

    public static String F(float space, int id, O.Composer composer, O.Composer same, a0.Modifier modifier) {
        return n(space, id, composer, same, modifier);
    }

    /** a Row node just started (its caller opened it): sets its policy and locals; returns the compound-key setter */
    public static z0.h_2 A(O.Composer composer, u.Z_2 policy, O.Composer same, O.n0_2 locals) {
        return node(composer, policy, locals);
    }

    /** a Column node just started (its caller opened it): sets its policy and locals; returns the compound-key setter */
    public static z0.h_2 z(O.Composer composer, u.r policy, O.Composer same, O.n0_2 locals) {
        return node(composer, policy, locals);
    }

    private static z0.h_2 node(O.Composer composer, Object policy, O.n0_2 locals) {
        O.b_2.F(composer, z0.j_2.f, policy);
        O.b_2.F(composer, z0.j_2.e, locals);
        return z0.j_2.g;
    }

    /** the applier is the UI applier */
    public static boolean E(Object applier) {
        return applier instanceof O.s_2;
    }

    /** fold a compound key into an int */
    public static int j(long key) {
        return (int) (key ^ (key >>> 32));
    }

    public static IllegalStateException l(String message) {
        return new IllegalStateException(message);
    }

    public static String q(String a, int b, int c, String d) {
        return a + b + d + c;
    }

    public static String t(String a, String b, String c) {
        return a + b + c;
    }

    /** toUpperCase(locale) */
    public static String G(java.util.Locale locale, String root, String s, java.util.Locale same, String note) {
        return s.toUpperCase(locale);
    }

    /** toLowerCase(locale) */
    public static String v(java.util.Locale locale, String root, String s, java.util.Locale same, String note) {
        return s.toLowerCase(locale);
    }

    /** optString */
    public static String w(org.json.JSONObject json, String key, String fallback, String note) {
        return json.optString(key, fallback);
    }

    /** String plus: a then b. */
    public static String s(String a, String b) {
        return a + b;
    }
}
