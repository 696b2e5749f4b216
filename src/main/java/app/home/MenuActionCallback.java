/*
 * Click action for the time-window options. It builds a copy of options with value in the slot
 * picked by kind and passes it to app.kids.KidsModeState.setTimeWindow. KidsGuard.scheduleTick is called
 * only after that update.
 */
package app.home;

public final class MenuActionCallback implements W3.a_2 {

    public final int kind;
    public final app.kids.TimeWindow options;
    public final int value;

    public MenuActionCallback(app.kids.TimeWindow timeWindow, int i, int i2) {
        this.kind = i2;
        this.options = timeWindow;
        this.value = i;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                boolean active = app.kids.KidsModeState.isActive();
                // Kind 0 passes value as breakEvery with mask 47, kind 1 as weekendMinutes
                // with mask 61, and the default as weekdayMinutes with mask 62.
                app.kids.KidsModeState.setTimeWindow(app.kids.TimeWindow.copy$default(this.options, 0, 0, 0, 0, this.value, 0, 47));
                app.policy3.KidsGuard.scheduleTick();
                return H3.n_2.a;
            case 1:
                boolean active2 = app.kids.KidsModeState.isActive();
                app.kids.KidsModeState.setTimeWindow(app.kids.TimeWindow.copy$default(this.options, 0, this.value, 0, 0, 0, 0, 61));
                app.policy3.KidsGuard.scheduleTick();
                return H3.n_2.a;
            case 2:
                app.kids.TimeWindow updated = app.kids.TimeWindow.copy$default(this.options, 0, 0, 0, this.value, 0, 0, 55);
                boolean active3 = app.kids.KidsModeState.isActive();
                // Kind 2 puts value in endMinute (the bedtime). If the copy fails isValid, it is
                // copied again with mask 59 (startMinute 0) before being stored, so the first copy
                // is never stored when it fails isValid.
                app.kids.KidsModeState.setTimeWindow(!updated.isValid() ? app.kids.TimeWindow.copy$default(updated, 0, 0, 0, 0, 0, 0, 59) : updated);
                app.policy3.KidsGuard.scheduleTick();
                return H3.n_2.a;
            default:
                boolean active4 = app.kids.KidsModeState.isActive();
                app.kids.KidsModeState.setTimeWindow(app.kids.TimeWindow.copy$default(this.options, this.value, 0, 0, 0, 0, 0, 62));
                app.policy3.KidsGuard.scheduleTick();
                return H3.n_2.a;
        }
    }
}
