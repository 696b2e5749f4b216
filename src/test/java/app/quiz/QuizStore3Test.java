/*
 * Exercises QuizStore3's named collections and its figure store keyed by hash. The first test
 * shows that a name is trimmed, and that a duplicate name and an eleven-character name are refused
 * with null. It also shows that the conflict check ignores a collection's own id. After
 * initAssetStore, a figure resolves to a file only once its bytes are stored under their SHA-256
 * hex. The second test seeds a figure folder before the activity starts, then checks that the
 * start deletes the ".part" file and keeps the whole one.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.orchard.tv.MainActivity;
import app.policy.KeyValueStore;
import quiz.QuizCollection;
import quiz.QuizRichVisual;

@RunWith(RobolectricTestRunner.class)
public class QuizStore3Test {
    @Test
    public void collectionsKeepUniqueNamesAndFiguresResolveByHash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(context);
        QuizStore3 store = QuizStore3.INSTANCE;

        QuizCollection wrong = store.addCollection(" 错题本 ", null);
        assertEquals("错题本", wrong.name);
        assertNull(store.addCollection("错题本", null));
        // A three-character name was accepted and this eleven-character one is refused, so a
        // length limit lies between them.
        assertNull(store.addCollection("一二三四五六七八九十一", null));
        // An unknown id with a taken name is a conflict, while the owner's own id (next line) is
        // not.
        assertTrue(store.hasNameConflict("错题本", "col-0000000000000000", null));
        assertFalse(store.hasNameConflict("错题本", wrong.id, null));
        assertTrue(store.removeCollection(wrong.id, null));
        assertTrue(store.getCollections(null).isEmpty());

        store.initAssetStore(context);
        // Lookup goes by hash, so the bytes only need to be fixed, not a real image.
        byte[] figure = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        String sha = store.sha256Hex(figure);
        // The visual carries the "sha256:" prefix while storeAsset takes bare hex, so getAssetFile
        // must map the prefixed form to the stored file.
        QuizRichVisual visual = new QuizRichVisual("qb/figure", "sha256:" + sha, "image", "image/png", 1, 1, "", true);
        // Nothing has been stored under this hash yet, so no file is found.
        assertNull(QuizStore3.getAssetFile(visual));
        assertEquals(store.storeAsset(sha, figure), QuizStore3.getAssetFile(visual));
    }

    /** The start opens the figure store: a figure whose write stopped before its rename (.part) goes, a whole one stays. */
    @Test
    public void theStartClearsHalfWrittenFiguresAndKeepsWholeOnes() throws Exception {
        // The folder name is 64 hex characters, the length of a SHA-256 hex digest, placed under
        // the "qb/figure" asset id.
        File figure = new File(RuntimeEnvironment.getApplication().getFilesDir(), "quiz-assets/qb/figure/" + "ab".repeat(32));
        assertTrue(figure.mkdirs());
        File whole = new File(figure, "media.png");
        File half = new File(figure, "media.png.part");
        assertTrue(whole.createNewFile() && half.createNewFile());
        // Clearing ready makes the activity's setup open the store again, this time with the
        // seeded files in place.
        KeyValueStore.ready = false;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(half.exists());
        assertTrue(whole.exists());
    }
}
