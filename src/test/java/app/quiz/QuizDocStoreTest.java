/*
 * Checks under Robolectric that the quiz document store, reached through QuizDocRepository,
 * creates a local plan on its first load and persists it under the "quiz.doc.local" key with a
 * "v1:" prefix. It then checks that saves are guarded by revision. The test opens a fresh
 * KeyValueStore and sets QuizStore4.host before it touches the store. A save against the wrong
 * revision is refused. A save against the current revision raises it by one, and a reload returns
 * the saved etag and revision.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.KeyValueStore;
import quiz.HandoffMode;
import quiz.QuizConfigDocument;

@RunWith(RobolectricTestRunner.class)
public class QuizDocStoreTest {
    @Test
    public void localPlanIsCreatedSealedAndSavedByRevision() {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(context);
        QuizStore4.host = context;
        QuizDocStore store = QuizDocRepository.store;
        long now = System.currentTimeMillis();

        LoadResult first = store.loadDocument(now);
        assertTrue(first.toString(), first instanceof DocumentOk);
        QuizConfigDocument doc = ((DocumentOk) first).document;
        assertTrue(doc.documentId.startsWith("quizcfg:local:"));
        assertTrue(KeyValueStore.getString("quiz.doc.local", "").startsWith("v1:"));

        // The base revision here is seven ahead of the stored one, so the save is refused as a
        // MigrationRace. The next save, which passes doc.revision, must still succeed.
        assertTrue(store.saveLocalDocument(doc, doc.revision + 7, HandoffMode.TV_LOCAL_EDIT, now) instanceof MigrationRace);
        SaveResult saved = store.saveLocalDocument(doc, doc.revision, HandoffMode.TV_LOCAL_EDIT, now);
        assertTrue(saved.toString(), saved instanceof ValidDocument);
        assertEquals(doc.revision + 1, ((ValidDocument) saved).document.revision);
        // The document is loaded again from storage rather than taken from the save result, which
        // shows that the etag and the revision were written.
        QuizConfigDocument reloaded = ((DocumentOk) store.loadDocument(now)).document;
        assertEquals(((ValidDocument) saved).document.etag, reloaded.etag);
        assertEquals(doc.revision + 1, reloaded.revision);
    }
}
