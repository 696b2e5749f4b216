/*
 * Stand-in for kotlin.jvm.internal.Lambda under an invented name: the real Lambda.
 */
package jvm;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
