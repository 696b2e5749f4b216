/*
 * Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl under its minified name, as
 * the compiled code sees it: a continuation with k(completion, value) as create. The real base
 * class sits under O3.c_2; this is the type the code tests and casts to.
 */
package O3;

public interface a_2 extends M3.c_2 {
    /** create(value, completion), arguments in the minified order. */
    default M3.c_2 k(M3.c_2 completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
