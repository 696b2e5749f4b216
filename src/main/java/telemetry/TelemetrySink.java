/*
 * Where the guard's usage and study-focus events go. sendUsage and sendStudyFocus put an event in
 * its persisted upload queue (rule usage under rule_usage_queue_v1, study focus through
 * StudyFocusStorage), where the cloud reporters pick it up. An implementer is a listener that
 * LocalPolicy holds as usageSink or studyFocusSink; LocalPolicy only sends while one is attached.
 */
package telemetry;

import app.policy.KeyValueStore;
import app.policy.RuleUsageEvent;
import app.policy.StudyFocusEvent;
import app.policy.UsageJournal;
import app.storage.StudyFocusStorage;

import json.UsageJson;

public interface TelemetrySink {
    /** Told each event once it is queued. */
    void onEvent(Object event);

    /**
     * The stored rule-usage queue, one journal of kind 0. Its counter goes on after the highest
     * stored seq, so an event recorded while an upload is in flight carries a newer seq.
     */
    static UsageJournal loadUsageQueue() {
        String raw = KeyValueStore.ready ? KeyValueStore.getString("rule_usage_queue_v1", null) : null;
        java.util.List events = UsageJson.fromJsonArray(raw);
        long next = 1L;
        for (Object event : events) {
            next = Math.max(next, ((RuleUsageEvent) event).seq + 1L);
        }
        return new UsageJournal(events, next, 0);
    }

    static void sendUsage(RuleUsageEvent event) throws org.json.JSONException {
        synchronized (TelemetrySink.class) {
            UsageJournal queue = loadUsageQueue();
            queue.recordSession(event);
            KeyValueStore.putString("rule_usage_queue_v1", UsageJson.toJsonArray(queue.sortedEntries()).toString());
            KeyValueStore.sync();
        }
        TelemetrySink sink = app.policy2.LocalPolicy.usageSink;
        if (sink != null) {
            sink.onEvent(event);
        }
    }

    static void sendStudyFocus(StudyFocusEvent event) {
        // The journal is the one the reporter uploads from, under its monitor.
        synchronized (app.policy4.StudyFocusReporter.INSTANCE) {
            UsageJournal queue = StudyFocusStorage.INSTANCE.load();
            queue.recordAction(event);
            StudyFocusStorage.INSTANCE.save(queue);
        }
        TelemetrySink sink = app.policy2.LocalPolicy.studyFocusSink;
        if (sink != null) {
            sink.onEvent(event);
        }
    }
}
