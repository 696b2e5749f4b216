/*
 * Checks that LayoutStore's folders and moves are saved and read back by a new store, and that a
 * folder left with one app gives way to that app.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutStoreTest {
    @Test
    public void foldersAndMovesPersistAndAFolderOfOneDissolves() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutStore store = new LayoutStore(context);
        store.order = Arrays.asList("a", "b", "c", "d");
        store.save();

        // A null folder id makes a new folder named Kids holding b; the returned id is passed
        // again to add c to the same folder.
        String id = store.addToFolder("b", null, "Kids");
        store.addToFolder("c", id, "Kids");
        store.moveItem("a", "d");

        // A new store over the same context reads the saved layout, so each change above was saved
        // as it was made.
        LayoutStore reloaded = new LayoutStore(context);
        assertEquals(Arrays.asList("folder:" + id, "d", "a"), reloaded.order);
        assertEquals(Arrays.asList("b", "c"), reloaded.folderByKey("folder:" + id).apps);
        assertEquals("Kids", reloaded.folderByKey("folder:" + id).folderName);

        // Taking c out leaves b alone: the folder goes and b takes its place.
        java.util.ArrayList<String> order = new java.util.ArrayList<>(reloaded.order);
        // With c taken out, b stands where the folder stood, giving b, d, a.
        reloaded.removeFromFolder("c", order);
        assertEquals(Arrays.asList("b", "d", "a"), order);
        assertNull(reloaded.folderByKey("folder:" + id));
    }
}
