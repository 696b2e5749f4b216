/*
 * Stand-in for the string-concatenation helpers that Kotlin's compiler emits for string templates,
 * under the name the code uses: the pieces appended in order.
 */
package concat;

public final class ConcatHelpers {
    /** builder + value + end */
    public static String closeWith(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** a + b + c + d + e */
    public static String concatFields(String a, int b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
