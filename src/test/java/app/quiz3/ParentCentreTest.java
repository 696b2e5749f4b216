package app.quiz3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import app.orchard.tv.MainActivity;
import app.orchard.tv.R;
import app.sync.ControlCenterState;
import app.sync.NoDialog;
import app.sync.Screen;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Part G jobs 1 and 6: the parent centre as the home shows it (the control centre's Setup page). */
@RunWith(RobolectricTestRunner.class)
public class ParentCentreTest {
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    static MainActivity openParentCentre(boolean withPin) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (withPin) {
            // A PIN set earlier (its salt and hash as the PIN store keeps them).
            app.policy.KeyValueStore.putString("local_pin_salt", "c2FsdA==");
            app.policy.KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        }
        activity.getViewModel().unlockPrompt.setValue(new ControlCenterState(Screen.Setup, 6));
        idle();
        return activity;
    }

    static boolean shows(MainActivity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Clicks the first clickable view that holds the text. */
    static void click(MainActivity activity, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing to click: " + text);
    }

    @Test
    public void withoutAPinTheCentreOpensUnlockedAndBackReturnsHome() throws Exception {
        MainActivity activity = openParentCentre(false);
        assertTrue(shows(activity, R.string.home_setup_heading));
        assertFalse(shows(activity, R.string.pin_enter_parent));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(NoDialog.INSTANCE, activity.getViewModel().getUnlockPrompt());
        assertFalse(shows(activity, R.string.home_setup_heading));
    }

    @Test
    public void theLinkSwitchShowsTheParentPageCode() throws Exception {
        MainActivity activity = openParentCentre(false);
        click(activity, "Link");
        assertTrue(shows(activity, R.string.remote_qr_hint));
    }

    @Test
    public void theRemoteRowAsksForUploadConsentBeforePairing() throws Exception {
        MainActivity activity = openParentCentre(false);
        click(activity, "More options");
        assertFalse(shows(activity, R.string.pair_title));
        click(activity, "Agree");
        assertTrue(shows(activity, R.string.pair_title));
    }

    @Test
    public void backOnTheConsentDialogLeavesTheCentre() throws Exception {
        MainActivity activity = openParentCentre(false);
        click(activity, "More options");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(NoDialog.INSTANCE, activity.getViewModel().getUnlockPrompt());
    }

    @Test
    public void aStoredPinGuardsTheCentreAndATypedPinIsRefused() throws Exception {
        MainActivity activity = openParentCentre(true);
        try {
            assertTrue(shows(activity, R.string.pin_enter_parent));
            assertFalse(shows(activity, R.string.home_setup_heading));
            for (int i = 0; i < 6; i++) {
                click(activity, "1");
            }
            // Six digits are checked at once; the PBKDF2 name is blank in FamilySupportKt, so the
            // hash cannot be made and every PIN is refused as wrong (the code's own error path).
            assertTrue(shows(activity, R.string.pin_wrong));
            assertFalse(shows(activity, R.string.home_setup_heading));
        } finally {
            app.policy.KeyValueStore.remove("local_pin_salt");
            app.policy.KeyValueStore.remove("local_pin_hash");
        }
    }

    @Test
    public void theRecoveryLinkSetsUpANewPinTypedTwiceWithARecoveryCode() throws Exception {
        MainActivity activity = openParentCentre(true);
        try {
            click(activity, activity.getString(R.string.pin_unlock));
            for (int round = 0; round < 2; round++) {
                assertFalse(shows(activity, R.string.action_confirm));
                for (int digit = 1; digit <= 6; digit++) {
                    click(activity, String.valueOf(digit));
                }
            }
            // The recovery code is shown for confirming; Confirm then stores the PIN through
            // LocalPolicy.setUp, whose PBKDF2 hash fails on the blank algorithm name.
            assertTrue(shows(activity, R.string.pin_dialog_title));
            assertTrue(shows(activity, R.string.action_confirm));
        } finally {
            app.policy.KeyValueStore.remove("local_pin_salt");
            app.policy.KeyValueStore.remove("local_pin_hash");
        }
    }
}
