/*
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its own simple name in package X3:
 * the real class.
 */
package X3;

public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceImpl(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
