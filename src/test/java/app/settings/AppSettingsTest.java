package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.orchard.tv.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    @Test
    public void screensaverChoicesOutsideTheOptionsAreIgnoredAndTheRestSurviveARestart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(AppSettings.getScreensaverMinutes());

        AppSettings.INSTANCE.chooseScreensaverMinutes(7);
        assertNull(AppSettings.getScreensaverMinutes());

        AppSettings.INSTANCE.chooseScreensaverMinutes(15);
        AppSettings.INSTANCE.chooseBackStartsScreensaver(true);
        AppSettings.init(activity);
        assertEquals(Integer.valueOf(15), AppSettings.getScreensaverMinutes());
        assertTrue(AppSettings.backStartsScreensaver.getValue());
    }
}
