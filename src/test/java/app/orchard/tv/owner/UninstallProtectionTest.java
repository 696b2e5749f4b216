package app.orchard.tv.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The uninstall protection page as the manifest names it. */
@RunWith(RobolectricTestRunner.class)
public class UninstallProtectionTest {
    static void settle(UninstallProtectionActivity page) throws InterruptedException {
        // A read the page asked for on resume starts from a coroutine on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3000 && page.uiState.getValue().isLoading(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colour the switch draws mid-track, between the thumb's two places. */
    static int trackColour(UninstallSwitchView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Switching protection on asks for device admin; once the admin is active the page shows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchingOnAsksForDeviceAdminAndShowsIt() throws Exception {
        ActivityController<UninstallProtectionActivity> controller = Robolectric.buildActivity(UninstallProtectionActivity.class).setup();
        UninstallProtectionActivity page = controller.get();
        settle(page);
        assertFalse(page.uiState.getValue().getProtectionEnabled());
        assertEquals(0xFF9E9E9E, trackColour(page.switchView)); // switch_track_off
        page.toggle();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(page).getNextStartedActivity().getAction());
        shadowOf(page.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(page, OwnerAdminReceiver.class));
        controller.pause().resume();
        settle(page);
        assertTrue(page.uiState.getValue().getProtectionEnabled());
        assertEquals("Partly protected: device admin only.", page.statusView.getText().toString());
        assertEquals(0xFF4CAF50, trackColour(page.switchView)); // switch_track_on
        page.toggle();
        settle(page);
        assertFalse(page.uiState.getValue().getProtectionEnabled());
        assertFalse(page.getSystemService(DevicePolicyManager.class).isAdminActive(new ComponentName(page, OwnerAdminReceiver.class)));
        assertEquals("Uninstall protection is off.", page.messageView.getText().toString());
    }

    /** A change that fails shows its error on the page's message line; the page that went follows its state no more. */
    @Test
    public void failedChangeShowsItsMessage() throws Exception {
        ActivityController<UninstallProtectionActivity> controller = Robolectric.buildActivity(UninstallProtectionActivity.class).setup();
        UninstallProtectionActivity page = controller.get();
        settle(page);
        shadowOf(page.getApplication()).checkActivities(true);
        page.toggle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Device admin settings are not available on this TV.", page.messageView.getText().toString());
        controller.pause().stop().destroy();
        page.uiState.setValue(new protection.ProtectionUiState(null, false, false, new protection.StatusMessage("after destroy", true)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Device admin settings are not available on this TV.", page.messageView.getText().toString());
    }
}
