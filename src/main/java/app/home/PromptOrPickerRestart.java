/*
 * Restart lambda of two TimerScreens composables, chosen by the constructor used: kind 0 replays
 * animatedPrompt, kind 1 candidatePicker, with the call's arguments, when the runtime re-runs that
 * scope (bit 0 of changed set, as for every restart).
 */
package app.home;

import java.util.List;

import app.kids.TileData;

public final class PromptOrPickerRestart implements W3.e_2 {
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Object first;
    public final W3.a_2 second;
    public final int changed;

    public PromptOrPickerRestart(TileData tileData, boolean busy, W3.c_2 onParent, W3.a_2 onLeave, int changed) {
        this.kind = 0;
        this.subject = tileData;
        this.flag = busy;
        this.first = onParent;
        this.second = onLeave;
        this.changed = changed;
    }

    public PromptOrPickerRestart(boolean visible, List candidates, W3.a_2 onStart, W3.a_2 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.subject = candidates;
        this.flag = visible;
        this.first = onStart;
        this.second = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        if (this.kind == 0) {
            TimerScreens.animatedPrompt((TileData) this.subject, this.flag, (W3.c_2) this.first, this.second,
                    (O.s_2) composer, O.b_2.I(this.changed | 1));
        } else {
            TimerScreens.candidatePicker(this.flag, (List) this.subject, (W3.a_2) this.first, this.second,
                    (O.s_2) composer, O.b_2.I(this.changed | 1));
        }
        return H3.n_2.a;
    }
}
