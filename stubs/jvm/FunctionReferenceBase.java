/*
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under an invented name: X3.h_2, the
 * minified Lambda that the compiled code also builds references on (the real FunctionReferenceImpl
 * is raw in Java and clashes with the W3 function types that references implement).
 */
package jvm;

public abstract class FunctionReferenceBase extends X3.h_2 {
    public FunctionReferenceBase(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
