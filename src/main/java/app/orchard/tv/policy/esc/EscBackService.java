/*
 * Decides for each Escape key event whether the system keeps it or it is consumed and turned into
 * a global Back. Separately, key-event filtering is switched on or off depending on whether a
 * physical alphabetic keyboard is present. updateKeyboardFilter scans the input devices and
 * rewrites the service info flags while holding the service's own lock. onKeyEvent maps screen
 * state, key action and repeat count to a KeyEventPolicy value. The framework delivers keys to
 * onKeyEvent only while the filter flag is set.
 */
package app.orchard.tv.policy.esc;

import app.policy.KeyEventPolicy;

import errors.IllegalBranchException;

import H3.i_2;

import app.policy3.InputDeviceRelay;

import X3.j_2;

import app.diagnostics.Logger;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

import r0.c_2;

// Accessibility service that turns a hardware keyboard's Escape into a global
// Back action. Key filtering is only requested while such a keyboard is attached.
public final class EscBackService extends AccessibilityService {
    // Whether key filtering was last requested for an attached keyboard.
    public boolean keyboardAttached;

    public static final int noFlags = 0;

    // Rescans the keyboards whenever an input device comes or goes; registered on connect, removed on destroy.
    public final InputDeviceRelay deviceRelay;

    public EscBackService() {
        deviceRelay = new InputDeviceRelay(this, 1);
    }

    public final void updateKeyboardFilter() {
        Object result;
        try {
            int[] deviceIds = InputDevice.getDeviceIds();
            j_2.d("getDeviceIds(...)", deviceIds);
            boolean found = false;
            for (int deviceId : deviceIds) {
                InputDevice device = InputDevice.getDevice(deviceId);
                // A physical alphabetic keyboard that is not also a D-pad.
                if (device != null && !device.isVirtual() && device.getKeyboardType() == 2 && (Build.VERSION.SDK_INT < 29 || device.isExternal()) && !device.supportsSource(1025)) {
                    found = true;
                    break;
                }
            }
            result = Boolean.valueOf(found);
        } catch (Throwable th) {
            result = c_2.r(th);
        }
        Throwable error = H3.j_2.a(result);
        if (error != null) {
            Log.w("AerialGuard", "could not list input devices", error);
        }
        boolean booleanValue = ((Boolean) (result instanceof i_2 ? Boolean.FALSE : result)).booleanValue();
        synchronized (this) {
            AccessibilityServiceInfo serviceInfo = getServiceInfo();
            // Before the service is connected there is no info: nothing changes and
            // keyboardAttached keeps its old value, so a later call tries again.
            if (serviceInfo == null) {
                return;
            }
            int flags = serviceInfo.flags & (~AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS);
            if (booleanValue) {
                flags |= AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;
            }
            // Nothing is pushed when neither the flag nor the remembered state changed, so
            // repeated scans do not call setServiceInfo and log every time.
            if (flags == serviceInfo.flags && booleanValue == this.keyboardAttached) {
                return;
            }
            serviceInfo.flags = flags;
            setServiceInfo(serviceInfo);
            this.keyboardAttached = booleanValue;
            Log.i("AerialGuard", booleanValue ? "keyboard attached; Escape is filtered" : "no keyboard; keys left to the system");
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        j_2.e("event", keyEvent);
        // 111 is KEYCODE_ESCAPE; every other key returns false and goes on to the system.
        if (keyEvent.getKeyCode() != 111) {
            return false;
        }
        Object systemService = getSystemService("power");
        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        // Without a PowerManager the screen is treated as on, so Escape is still consumed.
        boolean isInteractive = powerManager == null ? true : powerManager.isInteractive();
        boolean keyDown = keyEvent.getAction() == 0;
        int repeatCount = keyEvent.getRepeatCount();
        // Escape passes through while the screen is off; otherwise it is swallowed,
        // and its first key-down becomes Back.
        int ordinal = (!isInteractive ? KeyEventPolicy.PASS_THROUGH
                : keyDown && repeatCount == 0 ? KeyEventPolicy.SWALLOW_AND_BACK : KeyEventPolicy.SWALLOW)
                .ordinal();
        // Ordinal 0 hands the key back to the system, 1 consumes it with no action, and 2 consumes
        // it and performs Back. A key-down with repeat count 0 selects SWALLOW_AND_BACK, while
        // later repeats and the key-up select SWALLOW.
        if (ordinal == 0) {
            return false;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new IllegalBranchException(0);
            }
            Log.i("AerialGuard", "Escape taken as Back");
            I3.m_2 logLevel = Logger.buffer;
            Logger.log("esc: Escape taken as Back");
            // Action 1 is GLOBAL_ACTION_BACK. A false result is only logged, and the key stays
            // consumed.
            if (!performGlobalAction(1)) {
                Log.w("AerialGuard", "Back was not performed");
            }
        }
        return true;
    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        Log.i("AerialGuard", "phone shell; a keyboard's Escape stays with the system");
        ((InputManager) getSystemService(INPUT_SERVICE)).registerInputDeviceListener(deviceRelay, null);
        updateKeyboardFilter();
    }

    @Override
    public final void onDestroy() {
        ((InputManager) getSystemService(INPUT_SERVICE)).unregisterInputDeviceListener(deviceRelay);
        super.onDestroy();
    }
}
