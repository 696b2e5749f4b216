/*
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under an invented name. Its users also
 * implement a Function0 stand-in, whose kotlin.Function<Object> clashes in Java with the real
 * class's raw kotlin.Function, so it stands alone.
 */
package runtime;

public abstract class FunctionReferenceBase {
    public FunctionReferenceBase(int arity, Class<?> owner, String name, String signature, int flags) {
    }
}
