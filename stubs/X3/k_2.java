/*
 * Stand-in for kotlin.jvm.internal.Lambda under a second minified name: the real Lambda of the
 * given arity.
 */
package X3;

public abstract class k_2 extends kotlin.jvm.internal.Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}
