/*
 * The persisted queue of study-focus events waiting for upload: one UsageJournal of kind 1,
 * kept under study_focus_queue_v1 in the key-value store. load returns the one shared journal
 * (read from storage the first time), so the telemetry sink that records events and the reporter
 * that uploads them work on the same queue; save writes it back, each event as toJson gives it.
 */
package app.storage

import app.policy.FocusAction
import app.policy.KeyValueStore
import app.policy.StudyFocusEvent
import app.policy.UsageJournal
import org.json.JSONArray
import org.json.JSONObject

object StudyFocusStorage {
    private var journal: UsageJournal? = null

    @Synchronized
    fun load(): UsageJournal {
        journal?.let { return it }
        val events = ArrayList<StudyFocusEvent>()
        var sequence = 1L
        val raw = if (KeyValueStore.ready) KeyValueStore.getString("study_focus_queue_v1", null) else null
        if (raw != null) {
            runCatching {
                val json = JSONObject(raw)
                sequence = json.optLong("sequence", 1L)
                val array = json.optJSONArray("events") ?: JSONArray()
                for (i in 0 until array.length()) {
                    val e = array.getJSONObject(i)
                    events += StudyFocusEvent(
                        e.getString("sessionId"), FocusAction.valueOf(e.getString("action")), e.getLong("learnerId"),
                        e.getString("studyPackage"), e.getLong("plannedSeconds"), e.getLong("studiedSeconds"),
                        if (e.isNull("endReason")) null else e.getString("endReason"), e.getLong("seq"),
                    )
                }
            }
        }
        return UsageJournal(events, sequence, 1).also { journal = it }
    }

    /** One event as stored and as uploaded (the upload drops seq). */
    @JvmStatic
    fun toJson(e: StudyFocusEvent): JSONObject =
        JSONObject().put("sessionId", e.sessionId).put("action", e.action.name).put("learnerId", e.learnerId)
            .put("studyPackage", e.studyPackage).put("plannedSeconds", e.plannedSeconds)
            .put("studiedSeconds", e.studiedSeconds).put("endReason", e.endReason ?: JSONObject.NULL).put("seq", e.seq)

    @Synchronized
    fun save(queue: UsageJournal) {
        journal = queue
        if (!KeyValueStore.ready) return
        val array = JSONArray()
        for (value in queue.entries.values) {
            array.put(toJson(value as StudyFocusEvent))
        }
        KeyValueStore.putString("study_focus_queue_v1", JSONObject().put("sequence", queue.sequence).put("events", array).toString())
        KeyValueStore.sync()
    }
}
