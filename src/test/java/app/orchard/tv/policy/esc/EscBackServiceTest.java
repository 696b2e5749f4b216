package app.orchard.tv.policy.esc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.IAccessibilityServiceClient;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.content.Intent;
import android.hardware.input.InputManager;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EscBackServiceTest {
    /** The accessibility manager's side of the binding: it keeps the service's info (copied each way, as over binder) and the last key result. */
    private AccessibilityServiceInfo systemInfo = new AccessibilityServiceInfo();
    private Boolean keyResult;

    private static AccessibilityServiceInfo copy(AccessibilityServiceInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AccessibilityServiceInfo copy = AccessibilityServiceInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** A key as the system hands it on: to the service only while its info asks to filter keys, else the system keeps it (false). */
    private boolean key(IAccessibilityServiceClient client, KeyEvent event) throws Exception {
        if ((systemInfo.flags & AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS) == 0) {
            return false;
        }
        keyResult = null;
        client.onKeyEvent(event, 7);
        shadowOf(Looper.getMainLooper()).idle();
        return keyResult;
    }

    /** A device comes (1), goes (2) or changes (3): every InputManager listener hears of it on its looper. */
    private static void tell(int what, int deviceId) {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(EscBackServiceTest.class.getClassLoader(), "android.hardware.input.InputManagerGlobal"), "getInstance");
        for (Object listener : (List<?>) ReflectionHelpers.getField(global, "mInputDeviceListeners")) {
            ((Handler) listener).obtainMessage(what, deviceId, 0).sendToTarget();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static InputDevice device(int id, int keyboardType, boolean external, int sources) {
        return new InputDevice.Builder().setId(id).setName("kb" + id).setKeyboardType(keyboardType).setExternal(external).setSources(sources).build();
    }

    /** Bound as the system binds it, the service asks for keys only while an external alphabetic keyboard is attached; then Escape's first press is Back. */
    @Test
    public void anAttachedKeyboardsEscapeBecomesBackOnceAndOtherKeysPass() throws Exception {
        EscBackService service = Robolectric.buildService(EscBackService.class).create().get();
        IAccessibilityServiceConnection connection = (IAccessibilityServiceConnection) Proxy.newProxyInstance(
                IAccessibilityServiceConnection.class.getClassLoader(), new Class<?>[] {IAccessibilityServiceConnection.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getServiceInfo": return copy(systemInfo);
                        case "setServiceInfo": systemInfo = copy((AccessibilityServiceInfo) args[0]); return null;
                        case "setOnKeyEventResult": keyResult = (Boolean) args[0]; return null;
                        case "asBinder": return new Binder();
                        default: return null;
                    }
                });
        IAccessibilityServiceClient client = IAccessibilityServiceClient.Stub.asInterface(
                service.onBind(new Intent(AccessibilityService.SERVICE_INTERFACE)));
        int keyboard = InputDevice.SOURCE_KEYBOARD;
        InputManager inputManager = service.getSystemService(InputManager.class);
        // An external alphabetic keyboard is attached when the service is bound: Escape is filtered.
        shadowOf(inputManager).addInputDevice(device(6, InputDevice.KEYBOARD_TYPE_ALPHABETIC, true, keyboard));
        client.init(connection, 5, new Binder());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(key(client, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));
        // Held down: the repeats are swallowed without another Back.
        assertTrue(key(client, new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE, 1)));
        assertTrue(key(client, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ESCAPE)));
        assertFalse(key(client, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
        assertEquals(1, shadowOf(service).getGlobalActionsPerformed().size());
        assertEquals(AccessibilityService.GLOBAL_ACTION_BACK, (int) shadowOf(service).getGlobalActionsPerformed().get(0));

        // With the screen off Escape goes on to the system.
        shadowOf(service.getSystemService(android.os.PowerManager.class)).turnScreenOn(false);
        assertFalse(key(client, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));
        assertEquals(1, shadowOf(service).getGlobalActionsPerformed().size());
        shadowOf(service.getSystemService(android.os.PowerManager.class)).turnScreenOn(true);

        // Device 6 turns out a gamepad with keys; a virtual keyboard, a remote's non-alphabetic keys and a
        // built-in keyboard come: none is a keyboard, so keys are left to the system.
        shadowOf(inputManager).removeInputDevice(6);
        shadowOf(inputManager).addInputDevice(device(6, InputDevice.KEYBOARD_TYPE_ALPHABETIC, true, keyboard | InputDevice.SOURCE_GAMEPAD));
        tell(3, 6);
        assertFalse(key(client, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));
        shadowOf(inputManager).addInputDevice(device(-1, InputDevice.KEYBOARD_TYPE_ALPHABETIC, true, keyboard));
        shadowOf(inputManager).addInputDevice(device(2, InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC, true, keyboard));
        shadowOf(inputManager).addInputDevice(device(3, InputDevice.KEYBOARD_TYPE_ALPHABETIC, false, keyboard));
        tell(1, 3);
        assertFalse(key(client, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));

        // A keyboard plugged in is filtered, and unplugged is not.
        shadowOf(inputManager).addInputDevice(device(7, InputDevice.KEYBOARD_TYPE_ALPHABETIC, true, keyboard));
        tell(1, 7);
        assertTrue(key(client, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));
        assertEquals(2, shadowOf(service).getGlobalActionsPerformed().size());
        shadowOf(inputManager).removeInputDevice(7);
        tell(2, 7);
        assertFalse(key(client, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)));
    }
}
