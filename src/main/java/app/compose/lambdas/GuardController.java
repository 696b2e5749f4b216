/*
 * One showing of the text action menu, run under the controller's mutex (ActionModeController.a):
 * it posts the start of the action mode to the controller's view (TaskRunnable kind 0) with a menu
 * whose end clears the controller's action mode and closes the session. A mode still showing is
 * ended first through the controller's hide action.
 */
package app.compose.lambdas;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class GuardController extends O3.i_2 implements W3.c_2 {
    public final ActionModeController controller;
    public final J.e_2 action;
    public final int kind;

    public GuardController(ActionModeController controller, J.e_2 action, M3.c_2 continuation, int kind) {
        super(1, continuation);
        this.controller = controller;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object a(Object completion) {
        return ((GuardController) k((M3.c_2) completion, null)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new GuardController(controller, action, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        controller.hideAction.a(controller.actionMode);
        MenuSession session = new MenuSession();
        ActionMenu menu = new ActionMenu() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu items) {
                controller.actionMode = mode;
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu items) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                if (controller.actionMode == mode) {
                    controller.actionMode = null;
                }
                session.close();
            }
        };
        controller.task = new TaskRunnable(controller, menu, session, 0);
        controller.view.post(controller.task);
        return H3.n_2.a;
    }
}
