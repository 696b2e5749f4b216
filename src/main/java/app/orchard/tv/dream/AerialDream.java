/*
 * Runs a screensaver dream that shows compose content and ends itself on the first real key press.
 * Starting and stopping the dream set a shared static reference to the running instance, register
 * and drop a screen-off receiver, and move the lifecycle registry. The decor view exposes that
 * registry so the content can observe it. Key events go to an audio key handler first. Other keys
 * are tracked as down/up pairs, and the wake key code and time are written to static fields of
 * MainActivity, which keep their values across dreams.
 */
package app.orchard.tv.dream;

import dispatch.DispatchCallable;

import views.WrongRowState;

import app.policy.AudioDeviceHandle;

import helpers.IdValidator;

import owners.BootStamp;

import app.player.PlayerState;

import activation.Activation;

import X3.j_2;

import core.AvailabilityState;
import app.diagnostics.Logger;

import android.content.ClipboardManager;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.service.dreams.DreamService;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.orchard.tv.MainActivity;

import app.home.VersionState;

import screens.DreamContent;

import compose.support.ColumnScopeContent;

import theme.LocalHighContrast;

import java.util.HashSet;

import remote.AppEnvironment;

import contextsetup.ContextSetup;

import results.ResultUtils;

public final class AerialDream extends DreamService implements LifecycleOwner, BootStamp {
    /**
     * Points at the dream that is currently dreaming. It is set in onDreamingStarted, and stop or
     * detach clear it only while it still names this instance, so an older dream never clears a
     * newer one's reference.
     */
    public static AerialDream currentDream;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this, true);
    public final AudioDeviceHandle keyHandler;
    /**
     * Key codes whose down event this dream has seen, so an up with no matching down can be told
     * apart from the up of a press made here.
     */
    public final HashSet pressedKeys;
    public final IdValidator screenOffReceiver;
    /**
     * Uptime in milliseconds at which dreaming started; the early-Back filter measures its
     * three-second window from this value.
     */
    public long startTime;
    public final Activation holder = new Activation(this, new DispatchCallable(this, 7));

    @Override
    public final Activation getViewModelStore() {
        return this.holder;
    }

    public AerialDream() {
        this.keyHandler = new AudioDeviceHandle(29);
        this.pressedKeys = new HashSet();
        // Far in the past, so the early-Back check below never applies before dreaming starts
        this.startTime = -4611686018427387904L;
        this.screenOffReceiver = new IdValidator(this, 2);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        j_2.e("event", keyEvent);
        boolean isWakeKey = true;
        // A Back key from no real device shortly after the dream starts does not end it
        if (keyEvent.getKeyCode() == 4 && keyEvent.getDeviceId() <= 0 && SystemClock.uptimeMillis() - this.startTime < 3000) {
            // Only the down event is logged, but both down and up are consumed, because the method
            // always returns true.
            if (keyEvent.getAction() == 0) {
                Logger.e("dream: Back from no device (" + keyEvent.getDeviceId() + ") " + (SystemClock.uptimeMillis() - this.startTime) + " ms in; not ending it");
            }
        } else if (!this.keyHandler.handleKeyEvent(keyEvent)) {
            if (keyEvent.getAction() == 0) {
                this.pressedKeys.add(Integer.valueOf(keyEvent.getKeyCode()));
            } else if (!keyEvent.isCanceled() && !this.pressedKeys.remove(Integer.valueOf(keyEvent.getKeyCode())) && keyEvent.getKeyCode() != MainActivity.dreamWakeKeyCode) {
                Logger.e("dream: " + KeyEvent.keyCodeToString(keyEvent.getKeyCode()) + " lifted with no press; ending it");
                finish();
                return true;
            }
            // Only the first down of a press wakes the dream; auto-repeat downs have a repeat
            // count above zero and fall through. Storing the key code means its up is not later
            // treated as an unmatched lift.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0) {
                MainActivity.lastWakeTime = keyEvent.getEventTime();
                MainActivity.dreamWakeKeyCode = keyEvent.getKeyCode();
                String keyCodeToString = KeyEvent.keyCodeToString(keyEvent.getKeyCode());
                long eventTime = keyEvent.getEventTime();
                int deviceId = keyEvent.getDeviceId();
                StringBuilder message = app.text.BuilderHelpers.q("dream woken by ", keyCodeToString, " at ", eventTime);
                message.append(" from device ");
                message.append(deviceId);
                Logger.e(message.toString());
                finish();
            }
            // When a non-canceled up matches the stored wake key, the stored code becomes -1. For
            // example, after a wake by key 23, the up of 23 clears it, so a later unmatched up of
            // 23 ends a dream again.
            if (keyEvent.getAction() == 1 && !keyEvent.isCanceled()) {
                if (keyEvent.getKeyCode() != MainActivity.dreamWakeKeyCode) {
                    isWakeKey = false;
                }
                if (isWakeKey) {
                    MainActivity.dreamWakeKeyCode = -1;
                }
            }
        }
        // Every key is consumed, so none reaches the superclass key handling.
        return true;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    @Override
    public final Object getSystemService(String name) {
        j_2.e("name", name);
        Object systemService = super.getSystemService(name);
        // When the platform has no service for the name, only "clipboard" gets a fallback, taken
        // from AvailabilityState; any other name still returns null.
        if (systemService == null) {
            if (name.equals("clipboard")) {
                return (ClipboardManager) AvailabilityState.clipboardManager.getValue();
            }
        }
        return systemService;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Interactive mode lets key events reach dispatchKeyEvent instead of waking the dream
        // directly.
        setInteractive(true);
        setFullscreen(true);
        VersionState versionState = VersionState.current;
        // Any player held by the current VersionState is paused, stopped and loses its surface, so
        // playback does not go on underneath the dream.
        if (versionState != null) {
            PlayerState player = (PlayerState) versionState.player;
            if (player != null) {
                player.pause();
                player.stop();
                player.clearVideoSurfaceView(null);
            }
        }
        AppEnvironment environment = AppEnvironment.INSTANCE;
        AppEnvironment.ensureInit(this);
        AppEnvironment.configure(this);
        ContextSetup setup = ContextSetup.INSTANCE;
        ContextSetup.apply(this);
        float fontScale = LocalHighContrast.dpiScaleUp(getResources().getDisplayMetrics());
        WrongRowState composeView = new WrongRowState(this);
        // The content is built with the display-based scale from LocalHighContrast.dpiScaleUp.
        DreamContent content = new DreamContent(fontScale, this);
        composeView.setContent(new ColumnScopeContent(1440784981, content, true));
        setContentView(composeView);
        View decorView = getWindow().getDecorView();
        j_2.d("getDecorView(...)", decorView);
        // The compose view finds its lifecycle owner through the view tree, so the decor view must
        // name this service as owner. setContentView must run first so the decor view holds the
        // content.
        ViewTreeLifecycleOwner.set(decorView, this);
        View decorView2 = getWindow().getDecorView();
        j_2.d("getDecorView(...)", decorView2);
        decorView2.setTag(2131165299, this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.holder.restore(null);
        this.lifecycleRegistry.g(Lifecycle.State.CREATED);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Same same-instance check as in onDreamingStopped, so a newer dream's reference survives
        // this one being detached.
        if (currentDream == this) {
            currentDream = null;
        }
        this.lifecycleRegistry.c("setCurrentState");
        this.lifecycleRegistry.e(Lifecycle.State.DESTROYED);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDreamingStarted() {
        super.onDreamingStarted();
        // Reset on every start, so the early-Back window counts from this dreaming session.
        this.startTime = SystemClock.uptimeMillis();
        currentDream = this;
        // The home reads this as it comes back from the screensaver.
        MainActivity.screensaverWasActive = true;
        this.lifecycleRegistry.c("setCurrentState");
        this.lifecycleRegistry.e(Lifecycle.State.RESUMED);
        // A registration failure goes to ResultUtils.failure instead of escaping
        // onDreamingStarted.
        try {
            registerReceiver(this.screenOffReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
        } catch (Throwable throwable) {
            ResultUtils.failure(throwable);
        }
    }

    @Override
    public final void onDreamingStopped() {
        if (currentDream == this) {
            currentDream = null;
        }
        // unregisterReceiver throws when the receiver is not registered, for instance after the
        // registration above failed. The try keeps that from escaping, so the lifecycle update and
        // the super call still run.
        try {
            unregisterReceiver(this.screenOffReceiver);
        } catch (Throwable throwable) {
            ResultUtils.failure(throwable);
        }
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry.d.compareTo(Lifecycle.State.CREATED) >= 0) {
            registry.c("setCurrentState");
            registry.e(Lifecycle.State.CREATED);
        }
        super.onDreamingStopped();
    }
}
