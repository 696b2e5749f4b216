/*
 * Records quiz milestones as one log line of name=value fields under the QuizTelemetry tag; a call
 * with no fields marks a start.
 */
package app.telemetry

import android.util.Log

object QuizTelemetry {
    fun record(vararg fields: Pair<String, Any?>) {
        Log.i("QuizTelemetry", if (fields.isEmpty()) "start" else fields.joinToString(" ") { "${it.first}=${it.second}" })
    }
}
