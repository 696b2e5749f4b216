/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function3 under its minified name: a lambda that the
 * compiled code calls as e(...). Kotlin code hands lambdas in by SAM conversion.
 */
package W3;

public interface f_2 {
    Object e(Object p1, Object p2, Object p3);
}
