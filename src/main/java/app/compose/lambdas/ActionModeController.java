/*
 * Holds a view and its callbacks for an action mode and runs incoming actions one at a time
 * through mutatorMutex. The show and hide actions and the initial state are AccessMode objects
 * bound to this controller.
 */
package app.compose.lambdas;

import android.view.ActionMode;
import android.view.View;

import o.U_2;

public final class ActionModeController implements J.f_2 {
    public ActionMode actionMode;
    public TaskRunnable task;
    public final View view;
    public final W3.c_2 callback;
    public final W3.a_2 config;
    public final U_2 mutatorMutex;
    public final Y.u_2 state;
    public final AccessMode showAction;
    public final AccessMode hideAction;

    public ActionModeController(View view, W3.c_2 callback, W3.a_2 config) {
        this.view = view;
        this.callback = callback;
        this.config = config;
        mutatorMutex = new U_2();
        // The AccessMode codes are 0 for the state value, 1 for showAction and 2 for hideAction.
        state = new Y.u_2(new AccessMode(this, 0));
        showAction = new AccessMode(this, 1);
        hideAction = new AccessMode(this, 2);
    }

    @Override
    public final Object a(J.e_2 action, O3.i_2 continuation) {
        GuardController block = new GuardController(this, action, null, 0);
        Object result = U_2.b(mutatorMutex, block, continuation);
        if (result == N3.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return H3.n_2.a;
    }
}
