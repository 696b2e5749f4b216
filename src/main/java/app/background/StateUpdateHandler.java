/*
 * Runs one of four callbacks on a shared SessionSnapshot owner, chosen by kind when the handler is built. The
 * callbacks store a Boolean in owner.q, apply a P0.t_2 text change to the owner's state and
 * listeners, or pass a click's value to owner.r.b.
 */
package app.background;

public final class StateUpdateHandler implements W3.c_2 {
    /**
     * Fixed at construction. Values 0, 1 and 2 pick a case, and any other value runs the default
     * branch.
     */
    public final int kind;
    public final SessionSnapshot owner;

    public StateUpdateHandler(SessionSnapshot owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a(Object p0) {
        switch (this.kind) {
            case 0: {
                Boolean value = (Boolean) p0;
                this.owner.q.setValue(value);
                return H3.n_2.a;
            }
            case 1: {
                SessionSnapshot manager = this.owner;
                O.i0_2 holder = manager.focused;
                P0.t_2 change = (P0.t_2) p0;
                String key = change.a.j_3;
                K0.g_2 item = manager.j;
                // A different text hides the handles and any shown toolbar
                if (!X3.j_2.a(key, item != null ? item.j_3 : null)) {
                    EdgeFlow handleState = EdgeFlow.None;
                    manager.handle.setValue(handleState);
                    if ((Boolean) holder.getValue()) {
                        holder.setValue(Boolean.FALSE);
                    } else {
                        manager.cursorHandleShown.setValue(Boolean.FALSE);
                    }
                }

                // f and e get the same K0.O_2.b value before the change reaches u, so u sees the
                // state after both have run.
                long offset = K0.O_2.b;
                manager.f(offset);
                manager.e(offset);
                manager.u.a(change);
                O.s0_2 scope = manager.b;
                O.y_2 callback = scope.a;
                // The callback is optional. If it is null, no one is notified.
                if (callback != null) {
                    callback.s(scope, null);
                }

                return H3.n_2.a;
            }
            case 2: {
                P0.i_2 click = (P0.i_2) p0;
                this.owner.r.b(click.a);
                return H3.n_2.a;
            }
            // Makes the same call as case 2, but returns the result of owner.r.b instead of
            // H3.n_2.a.
            default: {
                P0.i_2 click = (P0.i_2) p0;
                return this.owner.r.b(click.a);
            }
        }
    }
}
