/*
 * Stand-in for kotlin.jvm.internal.Lambda (and FunctionReferenceImpl, which the minified code
 * builds under the same name) under its minified name: the base of compiled lambdas, the real
 * Lambda of the given arity. A function reference's owner, name and signature are not kept.
 */
package X3;

public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public h_2(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity);
    }

    /** A bound reference's receiver (CallableReference.receiver); null when unbound. */
    public Object j;

    /** A bound reference: the receiver is kept as j. */
    public h_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int mask) {
        super(arity);
        this.j = receiver;
    }
}
