/*
 * One observer type serves five unrelated lifecycle reactions picked by kind. first and second
 * carry the objects each kind needs and are cast inside its branch, so pairing a kind with the
 * wrong objects throws ClassCastException at the first event. Kind 0 binds a ListenerEvent at
 * ON_CREATE, 1 and 3 set an int state to 1 on stop or resume, 2 pauses and resumes a
 * player (PlayerState), and the default kind acquires and releases quiz audio focus.
 */
package app.belverix;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.policy4.QuizAudioFocus;

import bridge.ActivityBridge;

import app.support.ComposeRuntime;

import coroutines.Coroutines;

import functions.Producer;

import app.garden.GardenApkUpdater;
import garden.SwapHelpers;

import jvm.Preconditions;
import jvm.RegistrationFlag;

import state.MutableIntState;
import state.MutableState;
import state.State;

import app.player.PlayerState;
import app.player.ViewSetter;

import java.util.Set;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object first;
    public final Object second;

    public LifecycleDispatcher(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ListenerEvent listenerEvent = (ListenerEvent) first;
                    ListenerSet componentActivity = (ListenerSet) second;
                    // state must be set before dispatch, so the pending value is delivered against
                    // the newly created bridge.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        listenerEvent.state = ActivityBridge.create(componentActivity);
                        listenerEvent.dispatch(listenerEvent.pending);
                    }
                    return;
                }
            case 1:
                {
                    State state = (MutableState) first;
                    MutableIntState counter = (MutableIntState) second;
                    // The state holds a Producer whose result is unboxed as Boolean. The counter
                    // is set only on ON_STOP when that result is true.
                    if (event == Lifecycle.Event.ON_STOP && (Boolean) ((Producer) state.getValue()).produce()) {
                        ComposeRuntime.setInt(counter, 1);
                    }
                    return;
                }
            case 2:
                {
                    State state = (MutableState) first;
                    State activeState = (MutableState) second;
                    switch (event) {
                        case ON_STOP:
                            {
                                ViewSetter value = (ViewSetter) state.getValue();
                                // The state may be null before a monitor is attached, so null is
                                // skipped.
                                if (value != null) {
                                    ((PlayerState) value).pause();
                                }
                                break;
                            }
                        case ON_START:
                            // Stopping always pauses the monitor, but starting resumes it only
                            // while activeState is true.
                            if ((Boolean) activeState.getValue()) {
                                ViewSetter value = (ViewSetter) state.getValue();
                                if (value != null) {
                                    ((PlayerState) value).play();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    return;
                }
            case 3:
                {
                    Context context = (Context) first;
                    MutableIntState counter = (MutableIntState) second;
                    if (event == Lifecycle.Event.ON_RESUME) {
                        ComposeRuntime.setInt(counter, 1);
                        Set gardenPackages = GardenApkUpdater.gardenPackages;
                        Preconditions.checkNotNullParameter("context", context);
                        Context applicationContext = context.getApplicationContext();
                        // The work is launched on GardenApkUpdater.scope with the application
                        // context rather than the one passed in.
                        Coroutines.launch(GardenApkUpdater.scope, null, new SwapHelpers(applicationContext, null, 1), 3);
                    }
                    return;
                }
            default:
                {
                    RegistrationFlag flag = (RegistrationFlag) first;
                    Context context = (Context) second;
                    switch (event) {
                        case ON_START:
                            // The registered flag pairs each acquire with one release. Repeated
                            // ON_START events without an ON_STOP acquire focus only once.
                            if (!flag.registered) {
                                QuizAudioFocus.hold(context);
                                flag.registered = true;
                            }
                            break;
                        case ON_STOP:
                            if (flag.registered) {
                                QuizAudioFocus.release();
                                flag.registered = false;
                            }
                            break;
                        default:
                            break;
                    }
                    return;
                }
        }
    }
}
