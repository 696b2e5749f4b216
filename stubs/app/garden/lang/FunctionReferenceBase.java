/*
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under an invented name: the real class.
 */
package app.garden.lang;

public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
