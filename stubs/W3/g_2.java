/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function4 under its minified name: a lambda that the
 * compiled code calls as i(...). Kotlin code hands lambdas in by SAM conversion.
 */
package W3;

public interface g_2 {
    Object i(Object p1, Object p2, Object p3, Object p4);
}
