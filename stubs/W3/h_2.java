/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function5 under its minified name: a lambda that the
 * compiled code calls as h(...). Kotlin code hands lambdas in by SAM conversion.
 */
package W3;

public interface h_2 {
    Object h(Object p1, Object p2, Object p3, Object p4, Object p5);
}
