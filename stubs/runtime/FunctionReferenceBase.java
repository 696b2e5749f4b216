/*
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under an invented name. Its users also
 * implement a Function0 stand-in, whose kotlin.Function<Object> clashes in Java with the real
 * class's raw kotlin.Function, so it stands alone and keeps only the reference's arity and name.
 */
package runtime;

public abstract class FunctionReferenceBase {
    public final int arity;
    public final String name;

    public FunctionReferenceBase(int arity, Class<?> owner, String name, String signature, int flags) {
        this.arity = arity;
        this.name = name;
    }
}
