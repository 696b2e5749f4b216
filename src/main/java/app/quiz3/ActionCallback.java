/*
 * Runs one small action on a single observable holder, with the action picked by a mode number
 * fixed at construction. Most modes write a constant (null, TRUE or FALSE) directly, some delegate
 * to ClockPanelKt flag setters, one flips a boolean, and one reads lock state instead of writing.
 * Every mode returns H3.n_2.a except the lock query, which returns a Boolean.
 */
package app.quiz3;

public final class ActionCallback implements W3.a_2 {
    public final int mode;
    public final O.a0_2 state;

    /**
     * Any int is accepted for mode. Values outside 0–28 reach the default branch and write FALSE,
     * and the holder must contain the kind of value the chosen branch expects.
     */
    public ActionCallback(int mode, O.a0_2 state) {
        this.mode = mode;
        this.state = state;
    }

    @Override // W3.a_2
    public final Object b() {
        // Several modes share identical bodies (for example, 3 to 8 all clear the fourth flag), so
        // the mode number identifies the caller rather than a distinct behaviour.
        switch (this.mode) {
            case 0:
                this.state.setValue(null);
                return H3.n_2.a;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return H3.n_2.a;
            case 2:
                // Modes 2 to 13 write through ClockPanelKt setters instead of calling setValue on
                // the holder directly.
                ClockPanelKt.setThirdFlag(this.state, false);
                return H3.n_2.a;
            case 3:
                ClockPanelKt.setFourthFlag(this.state, false);
                return H3.n_2.a;
            case 4:
                ClockPanelKt.setFourthFlag(this.state, false);
                return H3.n_2.a;
            case 5:
                ClockPanelKt.setFourthFlag(this.state, false);
                return H3.n_2.a;
            case 6:
                ClockPanelKt.setFourthFlag(this.state, false);
                return H3.n_2.a;
            case 7:
                ClockPanelKt.setFourthFlag(this.state, false);
                return H3.n_2.a;
            case 8:
                ClockPanelKt.setFourthFlag(this.state, false);
                return H3.n_2.a;
            case 9:
                ClockPanelKt.setEighthFlag(this.state, true);
                return H3.n_2.a;
            case 10:
                ClockPanelKt.setEighthFlag(this.state, true);
                return H3.n_2.a;
            case 11:
                ClockPanelKt.setEighthFlag(this.state, false);
                return H3.n_2.a;
            case 12:
                ClockPanelKt.setEighthFlag(this.state, true);
                return H3.n_2.a;
            case 13:
                ClockPanelKt.setEighthFlag(this.state, false);
                return H3.n_2.a;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return H3.n_2.a;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return H3.n_2.a;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return H3.n_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return H3.n_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return H3.n_2.a;
            case 19:
                O.a0_2 state = this.state;
                // Flips the stored boolean. The unboxing throws NullPointerException if the holder
                // contains null, so this mode needs a Boolean already stored.
                state.setValue(!(Boolean) state.getValue());
                return H3.n_2.a;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return H3.n_2.a;
            case 21:
                // The only branch that reads rather than writes: it returns true when
                // PinScreenKt.isLocked reports the holder as unlocked.
                return Boolean.valueOf(!PinScreenKt.isLocked(this.state));
            case 22:
                // Like mode 0, this clears the holder to null rather than to FALSE.
                this.state.setValue(null);
                return H3.n_2.a;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return H3.n_2.a;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return H3.n_2.a;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return H3.n_2.a;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return H3.n_2.a;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return H3.n_2.a;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return H3.n_2.a;
            // Catches every mode not listed, negative ones included.
            default:
                this.state.setValue(Boolean.FALSE);
                return H3.n_2.a;
        }
    }
}
