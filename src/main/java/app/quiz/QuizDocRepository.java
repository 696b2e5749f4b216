/*
 * Holds the app's one QuizDocStore, sealed with QuizCipher, and finds the active cloud plan: the
 * learner bound under quiz.doc.active.learner and that learner's cached cloud document.
 */
package app.quiz;

import app.policy.KeyValueStore;

public abstract class QuizDocRepository {
    private static final String ACTIVE_LEARNER_KEY = "quiz.doc.active.learner";

    public static final QuizDocStore store = new QuizDocStore(
            text -> QuizCipher.encrypt((String) text), text -> QuizCipher.decrypt((String) text));

    /** The active learner's cloud document, or null when none is bound or cached. */
    public static ActiveCloudQuizDocument resolveActiveDocument() {
        String raw = KeyValueStore.getString(QuizStore3.userScopedKey(ACTIVE_LEARNER_KEY), null);
        long learnerId;
        try {
            learnerId = raw == null ? 0L : Long.parseLong(raw.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (learnerId <= 0L) {
            return null;
        }
        CloudQuizDocument cloud = store.loadCloudDocument(learnerId);
        return cloud == null ? null : new ActiveCloudQuizDocument(learnerId, cloud);
    }

    /** Caches the learner's cloud document and makes it the active plan; false when a write fails. */
    public static boolean activate(long learnerId, CloudQuizDocument cloud) throws org.json.JSONException {
        synchronized (store.lock) {
            return store.saveCloudDocument(learnerId, cloud) && store.saveActiveDocument(cloud.document)
                    && KeyValueStore.commitString(QuizStore3.userScopedKey(ACTIVE_LEARNER_KEY), String.valueOf(learnerId));
        }
    }
}
