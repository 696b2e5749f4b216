/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its minified name: a lambda that the
 * compiled code calls as a(...). Kotlin code hands lambdas in by SAM conversion.
 */
package W3;

public interface c_2 {
    Object a(Object p1);
}
