/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function2 under its minified name: a lambda that the
 * compiled code calls as f(...). Kotlin code hands lambdas in by SAM conversion.
 */
package W3;

public interface e_2 {
    Object f(Object p1, Object p2);
}
