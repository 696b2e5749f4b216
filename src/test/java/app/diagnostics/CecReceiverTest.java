/*
 * Checks that a one-touch-play broadcast makes the launcher open an HDMI input as a passthrough
 * channel, which input it picks when the id names a CEC device or arrives under another extra, and
 * that kids mode and the CEC setting keep it closed. The TV input service is faked so the receiver
 * sees a fixed list of inputs.
 */
package app.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.tv.TvContract;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.os.Looper;

import app.kids.KidsModeState;
import app.settings.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class CecReceiverTest {
    @Test
    public void oneTouchPlayOpensTheNamedInputUnlessKidsModeOrTheSettingKeepsItClosed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String id = "com.vendor.tv/.HdmiInputService/HW2";
        // The TV's input list: two HDMI inputs, served as the system's TvInputManager would.
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Unsafe unsafe = (Unsafe) unsafeField.get(null);
        TvInputInfo info = (TvInputInfo) unsafe.allocateInstance(TvInputInfo.class);
        set(info, "mId", id);
        set(info, "mType", TvInputInfo.TYPE_HDMI);
        TvInputInfo hdmi1 = (TvInputInfo) unsafe.allocateInstance(TvInputInfo.class);
        set(hdmi1, "mId", "com.vendor.tv/.HdmiInputService/HW1");
        set(hdmi1, "mType", TvInputInfo.TYPE_HDMI);
        // The CEC device behind that port, an input of its own whose parent is the port.
        TvInputInfo device = (TvInputInfo) unsafe.allocateInstance(TvInputInfo.class);
        set(device, "mId", id + "/cec4");
        set(device, "mParentId", id);
        // The manager's service is replaced by a proxy: getTvInputList returns both HDMI ports,
        // getTvInputInfo returns the CEC device for its id, and every other call returns null.
        Class<?> service = Class.forName("android.media.tv.ITvInputManager");
        TvInputManager manager = (TvInputManager) unsafe.allocateInstance(TvInputManager.class);
        set(manager, "mService", Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> method.getName().equals("getTvInputList") ? java.util.Arrays.asList(hdmi1, info)
                        : method.getName().equals("getTvInputInfo") && device.getId().equals(args[0]) ? device : null));
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService(Context.TV_INPUT_SERVICE, manager);

        Intent playOnHdmi2 = new Intent(CecReceiver.ACTION_ONE_TOUCH_PLAY).putExtra("android.media.tv.extra.INPUT_ID", id);
        app.sendBroadcast(playOnHdmi2);
        // Broadcasts are delivered on the main looper, so it must be idled before the started
        // activity can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TvContract.buildChannelUriForPassthroughInput(id), shadowOf(app).getNextStartedActivity().getData());
        // Play from the CEC device opens the port it sits on (a vendor broadcast, the id under its own extra).
        app.sendBroadcast(new Intent(CecReceiver.ACTION_ONE_TOUCH_PLAY).putExtra("input_id", device.getId()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TvContract.buildChannelUriForPassthroughInput(id), shadowOf(app).getNextStartedActivity().getData());
        // The framework's extra comes first: its CEC device's port wins over the input a vendor extra names.
        app.sendBroadcast(new Intent(CecReceiver.ACTION_ONE_TOUCH_PLAY).putExtra("android.media.tv.extra.INPUT_ID", device.getId())
                .putExtra("last_input", hdmi1.getId()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TvContract.buildChannelUriForPassthroughInput(id), shadowOf(app).getNextStartedActivity().getData());

        // A fresh process (nothing has loaded the kids state) while saved kids mode runs: the input is not allowed.
        android.content.SharedPreferences loaded = KidsModeState.prefs;
        // Clearing the cached preferences makes the kids state load again from the saved kids_mode
        // file, as after a process start.
        KidsModeState.prefs = null;
        app.getSharedPreferences("kids_mode", 0).edit().putBoolean("active", true).commit();
        try {
            app.sendBroadcast(playOnHdmi2);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedActivity());
            // The input on the kids allowlist opens in kids mode.
            KidsModeState.prefs = null;
            app.getSharedPreferences("kids_mode", 0).edit().putString("allowed", "input:" + id).commit();
            app.sendBroadcast(playOnHdmi2);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(TvContract.buildChannelUriForPassthroughInput(id), shadowOf(app).getNextStartedActivity().getData());
        } finally {
            // Restores the kids state and the cached preferences so later tests do not run in kids
            // mode.
            KidsModeState.allowedKeys = new java.util.ArrayList<>();
            KidsModeState.active.setValue(false);
            KidsModeState.prefs = loaded;
        }

        // With the CEC switch off the broadcast starts nothing; the finally block turns it back on
        // for other tests.
        Settings.cecSwitchState.setValue(false);
        try {
            app.sendBroadcast(playOnHdmi2);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            Settings.cecSwitchState.setValue(true);
        }
    }

    /**
     * Sets a declared field of the object's own class, private or not; it fails for fields
     * inherited from a superclass.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
