/*
 * Feeds RemoteQuizConfig values through QuizConfigSync.applyRemoteConfig with rising and falling
 * versions and reads back what QuizStore2 kept. A newer version is stored and an older one is
 * ignored. A pending EDIT-mode local change blocks a newer version and sets conflict, while a
 * pending BINDING change gives way. A READY session picks up the newer config.
 */
package app.quiz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.KeyValueStore;
import app.quiz.QuizStore2;
import app.quiz.QuizStore4;
import quiz.ItemEditMode;
import quiz.QuizSyncState;
import quiz.RemoteQuizConfig;
import quiz.SourceType;

@RunWith(RobolectricTestRunner.class)
public class QuizConfigSyncTest {
    /**
     * Builds a LOCAL-source config for device TV-1 in which only the version, the enabled switch
     * and pullCount vary between calls.
     */
    private static RemoteQuizConfig remote(long version, boolean enabled, int pullCount) {
        return new RemoteQuizConfig("TV-1", 7L, enabled, SourceType.LOCAL, pullCount, 5, 60, 5, true, 60, null, false,
                new JSONObject(), version, 0L, 0L, false, "cloud");
    }

    @Test
    public void newerRemoteConfigIsAppliedOlderIgnoredAndLocalEditsConflict() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(context);
        QuizStore4.host = context;

        // Version 3, disabled, pullCount 7: this first config is stored as it is.
        QuizConfigSync.applyRemoteConfig(remote(3L, false, 7));
        assertEquals(3L, QuizStore2.loadSourceConfig().configVersion);
        assertFalse(app.quiz.QuizSettings.isEnabled()); // the parent centre's quiz switch shows it
        // Kept as the challenge config, which the quiz documents are first made from (QuizDocStore).
        assertEquals(7, new org.json.JSONObject(KeyValueStore.getString(app.quiz.QuizStore3.INSTANCE.userScopedKey("quiz.challengeConfig"), "{}")).getInt("pullCount"));

        // Version 2 is lower than the stored 3, so both the version and the disabled switch stay
        // as they were.
        QuizConfigSync.applyRemoteConfig(remote(2L, true, 9));
        assertEquals(3L, QuizStore2.loadSourceConfig().configVersion);
        assertFalse(QuizStore2.isEnabled());

        // This sync state is flagged as holding an EDIT-mode local change, so version 4 only marks
        // a conflict and leaves version 3 in place.
        QuizStore2.saveSyncState(new QuizSyncState(true, false, ItemEditMode.EDIT, null, 1L));
        QuizConfigSync.applyRemoteConfig(remote(4L, true, 9));
        assertTrue(QuizStore2.loadSyncState().conflict);
        assertEquals(3L, QuizStore2.loadSourceConfig().configVersion);

        // A pending binding edit gives way to a config the cloud sends.
        QuizStore2.saveSyncState(new QuizSyncState(true, false, ItemEditMode.BINDING, null, 1L));
        QuizConfigSync.applyRemoteConfig(new RemoteQuizConfig("TV-1", 7L, true, SourceType.CLOUD, 9, 5, 60, 5, true, 60, null, false,
                new JSONObject(), 5L, 0L, 0L, false, "cloud"));
        assertEquals(5L, QuizStore2.loadSourceConfig().configVersion);
        // Applying the cloud config also clears the pending-local flag.
        assertFalse(QuizStore2.loadSyncState().pendingLocal);

        // A session made but not begun takes the newer config.
        assertTrue(QuizStore2.saveSession(((quiz.QuizSuccess) quiz.SessionJsonCodec.parseSession(app.quiz.QuizStore2Test.sessionJson("READY").toString())).session));
        QuizConfigSync.applyRemoteConfig(remote(6L, true, 8));
        assertEquals(8, QuizStore2.loadSession().session.config.pullCount);
    }
}
