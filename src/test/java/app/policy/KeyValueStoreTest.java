package app.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.orchard.tv.MainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store the app opens at start writes its values to the MMKV file in the files dir. */
@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {
    @Test
    public void startOpensTheFileBackedStore() throws Exception {
        // Static state outlives a test in the same JVM: start from a store not yet opened.
        KeyValueStore.ready = false;
        KeyValueStore.mmkv = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(KeyValueStore.ready);
        KeyValueStore.putString("guard_note", "kept");
        KeyValueStore.sync();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mmkv/mmkv.default");
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("\"guard_note\":\"kept\""));
    }

    /** Values an earlier version kept in the "policy" preferences are carried into the store at its first opening. */
    @Test
    public void firstOpeningCarriesTheLegacyPreferencesOver() {
        KeyValueStore.ready = false;
        KeyValueStore.mmkv = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("policy", 0).edit().putString("legacy_note", "carried").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("carried", KeyValueStore.getString("legacy_note", null));
    }
}
