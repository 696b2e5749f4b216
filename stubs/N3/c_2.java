/*
 * Stand-in for the coroutine that createCoroutineUnintercepted builds around a suspend function
 * when the completion has a context, under its minified name: same as b_2.
 */
package N3;

public final class c_2 extends b_2 {
    public c_2(M3.c_2 completion, M3.h_2 context, W3.e_2 function, Object receiver) {
        super(completion, receiver, function);
    }
}
