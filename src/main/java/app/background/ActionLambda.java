/*
 * No-argument callbacks of the home screens, chosen by kind, each over the two values it was built
 * with. Kind 20 describes, for the throttled move log, a tile that a drag step passed over while
 * another tile is held; 24 asks the folder handler to put the app into a new folder; 25 opens the
 * folder's details; 10 and 11 are the speech cache's progress callbacks for a phrase (text with
 * its voice, or with a second text), which only acknowledge the step; 26 is a folder grid tile's alpha: the tile being moved is drawn faint (0.35,
 * as on the home row), every other one opaque.
 */
package app.background;

import app.garden.funcs.SuspendFunction0;
import app.launcher.AppEntry;

public final class ActionLambda implements SuspendFunction0 {
    public final Object captured;
    public final int kind;
    public final Object extra;

    public ActionLambda(Object captured, int kind, Object extra) {
        this.captured = captured;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        return b();
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 10:
            case 11:
                return H3.n_2.a;
            case 20:
                return "home move skipped " + ((AppEntry) captured).packageName + ": held " + ((O.a0_2) extra).getValue();
            case 24:
                // A null folder id makes a new folder for the app.
                ((W3.e_2) captured).f(((AppEntry) extra).packageName, null);
                return H3.n_2.a;
            case 25:
                ((W3.c_2) captured).a(extra);
                return H3.n_2.a;
            default: {
                String moving = (String) extra;
                return Float.valueOf(moving != null && moving.equals(((AppEntry) captured).packageName) ? 0.35F : 1.0F);
            }
        }
    }
}
