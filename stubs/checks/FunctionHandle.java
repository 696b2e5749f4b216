/*
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (a bound function reference) under an
 * invented name: the real class.
 */
package checks;

public abstract class FunctionHandle extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionHandle(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
