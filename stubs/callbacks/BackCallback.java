/*
 * Stand-in for a back-press callback under the name the activity code uses: invoking it runs the
 * action it was made with (the target, a function of no arguments).
 */
package callbacks;

public class BackCallback implements app.garden.funcs.SuspendFunction0 {
    public final Object target;

    public BackCallback(Object target, int kind) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return O.Fn.call(target);
    }
}
