package app.orchard.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import app.sync.AppMenuItem;
import app.sync.ControlCenterState;
import app.sync.NoDialog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    static ComponentName install(String pkg, String label) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo info = new ActivityInfo();
        info.name = cn.getClassName();
        info.packageName = pkg;
        info.exported = true;
        info.nonLocalizedLabel = label;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addOrUpdateActivity(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(cn, filter);
        return cn;
    }

    /** Drives the main looper until the tile labelled label shows (the apps load off the main thread). */
    static View tile(MainActivity activity, String label) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            if (!found.isEmpty()) return found.get(0);
            Thread.sleep(50);
        }
        return null;
    }

    static void press(MainActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeShowsLaunchableAppsAndSelectLaunchesTheFocusedOne() throws Exception {
        ComponentName cartoons = install("com.example.cartoons", "Cartoons");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = tile(activity, "Cartoons");
        assertNotNull("tile for the launchable app", tile);
        assertTrue(tile.requestFocus());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(cartoons, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void menuOpensTheFocusedTilesMenuOrElseTheControlCentre() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View a = tile(activity, "A");
        press(activity, KeyEvent.KEYCODE_MENU);
        assertTrue(activity.getViewModel().getUnlockPrompt() instanceof ControlCenterState);

        activity.getViewModel().unlockPrompt.setValue(NoDialog.INSTANCE);
        assertTrue(a.requestFocus());
        ShadowLooper.idleMainLooper();
        press(activity, KeyEvent.KEYCODE_MENU);
        assertEquals("com.example.a", ((AppMenuItem) activity.getViewModel().getUnlockPrompt()).key);
    }

    @Test
    public void theDpadMovesAPickedUpTile() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(tile(activity, "A").requestFocus());
        assertNotNull(tile(activity, "B"));
        activity.getViewModel().selectedKey.setValue("com.example.a");
        ShadowLooper.idleMainLooper();
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("com.example.a", activity.getViewModel().getSources().get(1).packageName);
    }
}
