/*
 * Relays all three InputManager device callbacks (added, changed and removed) to one accessibility
 * service, and never reads the device id. The kind chosen at construction fixes the cast used in
 * every callback. The service passed in must therefore be a HomeGuardService when kind is 0 and an
 * EscBackService otherwise, or each callback fails with a ClassCastException.
 */
package app.policy3;

import android.accessibilityservice.AccessibilityService;
import android.hardware.input.InputManager;

import app.orchard.tv.guard.HomeGuardService;
import app.orchard.tv.policy.esc.EscBackService;

/** Forwards every input device change to the owning service; kind 0 is HomeGuardService, any other kind EscBackService. */
public final class InputDeviceRelay implements InputManager.InputDeviceListener {
    /**
     * Read on every callback; any value other than 0, negative ones included, takes the
     * EscBackService path.
     */
    public final int kind;
    public final AccessibilityService service;

    public InputDeviceRelay(AccessibilityService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onInputDeviceAdded(int deviceId) {
        switch (this.kind) {
            case 0:
                ((HomeGuardService) this.service).refreshInputDevices();
                return;
            default:
                ((EscBackService) this.service).updateKeyboardFilter();
                return;
        }
    }

    @Override
    public final void onInputDeviceChanged(int deviceId) {
        switch (this.kind) {
            case 0:
                ((HomeGuardService) this.service).refreshInputDevices();
                return;
            default:
                ((EscBackService) this.service).updateKeyboardFilter();
                return;
        }
    }

    @Override
    public final void onInputDeviceRemoved(int deviceId) {
        switch (this.kind) {
            case 0:
                ((HomeGuardService) this.service).refreshInputDevices();
                return;
            default:
                ((EscBackService) this.service).updateKeyboardFilter();
                return;
        }
    }
}
