/*
 * Three no-argument actions share one class, and kind, fixed by the constructor, picks which one
 * runs. Kind 0 releases the wallpaper when selectedState holds a value and then passes an
 * AnimatableAction to h4.z_2.t. Kind 1 recomputes MainDispatcherHolder.overlayVisible from several
 * holders and the item's drag phases. Kind 2 handles choosing a member. It either calls onSame
 * when the ids match, or records the selection and then either switches modeState to PIN or passes
 * a SettingsSyncer to h4.z_2.t. The general fields hold different types for each kind.
 */
package app.home;

import android.content.Context;

import app.diagnostics.Logger;
import app.drag.child.ItemState;
import app.policy.FamilyMember;
import app.policy.SwitchProtection;
import app.policy2.FamilyManager;
import app.policy4.MainDispatcherHolder;
import app.policy4.MemberSwitchMigration;
import app.policy4.SwitchProtectionStore;
import app.quiz3.ClockPanelKt;
import app.quiz3.SettingsSyncer;
import app.quiz3.ViewMode;

import j$.time.LocalDateTime;

public final class FlagCheckAction implements W3.a_2 {
    public final int kind;
    /**
     * subject, key, action and scope are reused per kind. Kind 0 stores WallpaperHolder, Context,
     * m.c_2 and h4.x_2. Kind 1 stores three O.a0_2 holders and the ItemState. Kind 2 stores
     * FamilyMember, the current id, onSame and h4.x_2.
     */
    public final Object subject;
    public final Object key;
    public final Object action;
    public final O.a0_2 selectedState;
    public final O.a0_2 textState;
    public final O.a0_2 errorState;
    public final O.a0_2 modeState;
    public final Object scope;
    public final O.a0_2 busyState;

    public FlagCheckAction(FamilyMember member, String currentId, W3.a_2 onSame, O.a0_2 selectedState,
            O.a0_2 textState, O.a0_2 errorState, O.a0_2 modeState, h4.x_2 scope, O.a0_2 busyState) {
        kind = 2;
        subject = member;
        key = currentId;
        action = onSame;
        this.selectedState = selectedState;
        this.textState = textState;
        this.errorState = errorState;
        this.modeState = modeState;
        this.scope = scope;
        this.busyState = busyState;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        // Starts true. Kind 0 returns it boxed, so false means nothing was held. Kind 1 copies it
        // into overlayVisible. Kind 2 treats it as "a PIN is required" and clears it when the
        // member may switch without one.
        boolean result = true;
        switch (kind) {
            case 0:
                {
                    h4.x_2 coroutineScope = (h4.x_2) scope;
                    WallpaperHolder holder = (WallpaperHolder) subject;
                    Context context = (Context) key;
                    m.c_2 animatable = (m.c_2) action;
                    // An empty selectedState means nothing is released, nothing is passed to
                    // h4.z_2.t, and the result is false.
                    if ((H1.t_2) selectedState.getValue() == null) {
                        result = false;
                    } else {
                        Logger.log("video wallpaper lets go as PlanYourTV stops");
                        // The release call receives all of the held holders and the context, and
                        // only after it returns is the AnimatableAction (code 7) passed to
                        // h4.z_2.t.
                        ThumbnailRequestKt.restorePicture(coroutineScope, selectedState, holder, textState, context,
                                errorState, modeState, busyState);
                        h4.z_2.t(coroutineScope, null, new AnimatableAction(animatable, null, 7), 3);
                    }
                    return result;
                }
            case 1:
                {
                    ItemState itemState = (ItemState) scope;
                    O.Q0_2 selected = selectedState;
                    O.Q0_2 text = textState;
                    O.Q0_2 error = errorState;
                    O.Q0_2 mode = modeState;
                    O.Q0_2 busy = busyState;
                    O.Q0_2 subjectState = (O.a0_2) subject;
                    O.Q0_2 keyState = (O.a0_2) key;
                    O.a0_2 actionState = (O.a0_2) action;
                    // Stays set while any of the tracked states is active.
                    if (!(Boolean) selected.getValue() && !(Boolean) text.getValue() && !(Boolean) error.getValue()
                            && !(Boolean) mode.getValue() && (Integer) busy.getValue() == null
                            && !(Boolean) subjectState.getValue() && !(Boolean) keyState.getValue()
                            && !ClockPanelKt.getSecondFlag(actionState) && !itemState.isDragging()
                            && !itemState.isDropping() && !itemState.isSettling()) {
                        result = false;
                    }
                    // Ends up true when any Boolean holder is true, busy is non-null,
                    // ClockPanelKt.getSecondFlag is true, or the item is dragging, dropping or
                    // settling. It is false only when none of these hold. A null in any Boolean
                    // holder throws when it is unboxed.
                    MainDispatcherHolder.overlayVisible = result;
                    return H3.n_2.a;
                }
            default:
                {
                    FamilyMember member = (FamilyMember) subject;
                    String currentId = (String) key;
                    W3.a_2 onSame = (W3.a_2) action;
                    h4.x_2 coroutineScope = (h4.x_2) scope;
                    // When X3.j_2.a reports a match between userId and currentId, only onSame
                    // runs and no holder is touched.
                    if (X3.j_2.a(member.userId, currentId)) {
                        onSame.b();
                    } else {
                        // The selection is recorded, the text is emptied and the error cleared
                        // before the protection check, so these hold even when the PIN screen
                        // follows.
                        selectedState.setValue(member);
                        textState.setValue("");
                        errorState.setValue(null);
                        // Prefers the member record stored in FamilyManager, so the restriction
                        // fields are read from it. The passed-in member is the fallback, and the
                        // sync below is still given the passed-in one.
                        FamilyMember stored = FamilyManager.findMember(member.userId);
                        if (stored == null) {
                            stored = member;
                        }
                        LocalDateTime time = LocalDateTime.now();
                        // Decides whether switching to this member needs a PIN first.
                        if (SwitchProtectionStore.migrated) {
                            SwitchProtection config = SwitchProtectionStore.config;
                            if (config.required) {
                                int day = time.getDayOfWeek().getValue();
                                int hourMinutes = time.getHour() * 60;
                                if (config.isProtectedAt(day, time.getMinute() + hourMinutes)) {
                                    result = false;
                                }
                            } else {
                                result = false;
                            }
                        } else if (!MemberSwitchMigration.legacyGuardActive) {
                            if (stored.switchPinRequired) {
                                boolean withinWindow;
                                if (SwitchProtectionStore.migrated) {
                                    SwitchProtection config = SwitchProtectionStore.config;
                                    if (!config.required) {
                                        withinWindow = false;
                                    } else {
                                        int day = time.getDayOfWeek().getValue();
                                        int hourMinutes = time.getHour() * 60;
                                        if (!config.isProtectedAt(day, time.getMinute() + hourMinutes)) {
                                            withinWindow = false;
                                        } else {
                                            withinWindow = true;
                                        }
                                    }
                                } else if (MemberSwitchMigration.legacyGuardActive) {
                                    withinWindow = false;
                                } else {
                                    int day = time.getDayOfWeek().getValue();
                                    int hourMinutes = time.getHour() * 60;
                                    int minuteOfDay = time.getMinute() + hourMinutes;
                                    int endMinute = stored.switchPinExemptEndMinute;
                                    int startMinute = stored.switchPinExemptStartMinute;
                                    // The window holds only for a day from 1 to 7 listed in
                                    // switchPinExemptDays, startMinute from 0 to 1439, endMinute
                                    // from 1 to 1440, start below end, and start <= minute < end.
                                    // Because start must be below end, a window cannot wrap past
                                    // midnight. With start 480 and end 1200, 19:59 (1199) is inside
                                    // and 20:00 (1200) is outside.
                                    if (!stored.switchPinRequired || 1 > day || day >= 8
                                            || !stored.switchPinExemptDays.contains(day)
                                            || startMinute < 0 || startMinute >= 1440 || 1 > endMinute
                                            || endMinute >= 1441 || startMinute >= endMinute
                                            || minuteOfDay < startMinute || minuteOfDay >= endMinute) {
                                        withinWindow = false;
                                    } else {
                                        withinWindow = true;
                                    }
                                }
                                // A restricted member needs a PIN only outside the window. An
                                // unrestricted member never needs one in this branch.
                                result = !withinWindow;
                            } else {
                                result = false;
                            }
                        }
                        if (result) {
                            // In the PIN path no sync is started, and busy and the error holder
                            // are left as they are.
                            modeState.setValue(ViewMode.PIN);
                        } else {
                            // The global protection config is passed on only after migration.
                            // Before that, SettingsSyncer receives null.
                            SwitchProtection protection = SwitchProtectionStore.migrated ? SwitchProtectionStore.config : null;
                            boolean unlocked = MemberSwitchMigration.isMemberUnlocked(stored);
                            // busy is set to TRUE and the error cleared before the SettingsSyncer
                            // is handed to h4.z_2.t. The SettingsSyncer receives the same holders,
                            // so it can update them when it finishes.
                            busyState.setValue(Boolean.TRUE);
                            errorState.setValue(null);
                            h4.z_2.t(coroutineScope, null, new SettingsSyncer(member, protection, false, unlocked, onSame,
                                    busyState, textState, modeState, errorState, null), 3);
                        }
                    }
                    return H3.n_2.a;
                }
        }
    }

    public FlagCheckAction(h4.x_2 scope, O.a0_2 selectedState, WallpaperHolder holder, O.a0_2 textState,
            Context context, O.a0_2 errorState, O.a0_2 modeState, O.a0_2 busyState, m.c_2 animatable) {
        kind = 0;
        this.scope = scope;
        this.selectedState = selectedState;
        subject = holder;
        this.textState = textState;
        key = context;
        this.errorState = errorState;
        this.modeState = modeState;
        this.busyState = busyState;
        action = animatable;
    }

    public FlagCheckAction(ItemState itemState, O.a0_2 selectedState, O.a0_2 textState, O.a0_2 errorState,
            O.a0_2 modeState, O.a0_2 busyState, O.a0_2 subjectState, O.a0_2 keyState, O.a0_2 actionState) {
        kind = 1;
        scope = itemState;
        this.selectedState = selectedState;
        this.textState = textState;
        this.errorState = errorState;
        this.modeState = modeState;
        this.busyState = busyState;
        subject = subjectState;
        key = keyState;
        action = actionState;
    }
}
