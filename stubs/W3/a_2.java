/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function0 under its minified name: a lambda that the
 * compiled code calls as b(...). Kotlin code hands lambdas in by SAM conversion.
 */
package W3;

public interface a_2 {
    Object b();
}
