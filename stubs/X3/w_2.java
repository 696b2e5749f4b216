/*
 * Stand-in for kotlin.jvm.internal.TypeIntrinsics under its minified name.
 */
package X3;

public final class w_2 {
    /** beforeCheckcastToFunctionOfArity(value, arity) */
    public static Object c(int arity, Object value) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }
}
