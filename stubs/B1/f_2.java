/*
 * Stand-in for one of R8's merged helper classes under its minified name: the small out-of-line
 * pieces that Kotlin's toString/hashCode/string templates, getSharedPreferences(...).edit(), a
 * remembered FocusRequester and the quiz parser's error list were compiled into.
 */
package B1;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class f_2 {
    /** A content length kept in the cache, or -1 when it is unknown. */
    public static long c(Object length) {
        return length instanceof Number ? ((Number) length).longValue() : -1L;
    }

    /** hashCode step of a data class: (hash + s.hashCode()) * factor, a null string counting 0. */
    public static int e(int hash, int factor, String s) {
        return (hash + (s == null ? 0 : s.hashCode())) * factor;
    }

    /** context.getSharedPreferences(name, mode).edit() */
    public static SharedPreferences.Editor f(Context context, String name, int mode, String what) {
        return context.getSharedPreferences(name, mode).edit();
    }

    /** A FocusRequester remembered in the composer's current slot. */
    public static f0.s_2 g(O.s_2 composer) {
        f0.s_2 requester = new f0.s_2();
        composer.m0(requester);
        return requester;
    }

    public static String j(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String k(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String n(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder p(String a, String b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder q(String a, String b, String c, long d) {
        return new StringBuilder(a).append(b).append(c).append(d);
    }

    public static void t(int index, String field, String code, List errors) {
        errors.add(new quiz.QuizImportError(index, field, code));
    }

    public static void z(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static void A(StringBuilder sb, String a, long b, String c) {
        sb.append(a).append(b).append(c);
    }

    public static void B(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /** Logs prefix + value + suffix to the app's log. */
    public static void E(String prefix, Object value, String suffix) {
        app.diagnostics.Logger.log(prefix + value + suffix);
    }
}
