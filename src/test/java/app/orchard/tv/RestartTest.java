package app.orchard.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import app.orchard.tv.guard.HomeGuardService;
import app.orchard.tv.policy.esc.EscBackService;

/** The manifest's services bound, unbound and bound again in one process, as the system does it. */
@RunWith(RobolectricTestRunner.class)
public class RestartTest {
    /** The input-device listeners that InputManager holds for the process. */
    static List<?> inputDeviceListeners() throws Exception {
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.hardware.input.InputManagerGlobal"), "getInstance");
        return ReflectionHelpers.getField(global, "mInputDeviceListeners");
    }

    /**
     * The guard and the Escape service take their input-device listener back as they go, so a new bind
     * leaves one each; the guard takes its receivers and settings observers back too.
     */
    @Test
    public void servicesBoundAgainLeaveNoListenerBehind() throws Exception {
        int before = inputDeviceListeners().size();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.Uri adb = android.provider.Settings.Global.getUriFor(android.provider.Settings.Global.ADB_ENABLED);
        int receivers = shadowOf(app).getRegisteredReceivers().size();
        int observers = shadowOf(app.getContentResolver()).getContentObservers(adb).size();
        for (int i = 0; i < 2; i++) {
            ServiceController<HomeGuardService> guard = Robolectric.buildService(HomeGuardService.class).create();
            ReflectionHelpers.callInstanceMethod(guard.get(), "onServiceConnected");
            guard.destroy();
            ServiceController<EscBackService> esc = Robolectric.buildService(EscBackService.class).create();
            esc.get().onServiceConnected();
            esc.destroy();
        }
        assertEquals(before, inputDeviceListeners().size());
        assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
        assertEquals(observers, shadowOf(app.getContentResolver()).getContentObservers(adb).size());
    }
}
