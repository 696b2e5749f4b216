/*
 * Helpers that suspend a caller until something happens: a snapshot condition turns true, two
 * minutes of uptime pass, background loading ends, or a fixed 220 ms pause elapses.
 */
package app.home

import android.os.SystemClock
import androidx.compose.runtime.snapshotFlow
import app.quiz3.QuizComposables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Suspends until the observed condition holds, then reports false.
 */
suspend fun pollingVariant0(
    condition: () -> Boolean
): Boolean {
    // snapshotFlow re-runs the condition whenever snapshot state it reads changes, and first
    // suspends until it yields true.
    snapshotFlow { condition() }.first { it }
    return false
}

/**
 * Suspends until two minutes have passed since the provided start time, then reports true.
 */
suspend fun pollingVariant1(
    startTimeProvider: () -> Long
): Boolean {
    while (true) {
        val elapsed = SystemClock.uptimeMillis() - startTimeProvider()
        if (elapsed >= 120000L) return true
        // Sleeps only the remaining time, e.g. 30000 ms elapsed gives a 90000 ms delay; the loop
        // re-reads the provider in case the start time moved.
        delay(120000L - elapsed)
    }
}

/**
 * Runs the background work on the IO dispatcher, then hands the callback on.
 */
suspend fun pollingVariant2(
    callback: () -> Unit
) {
    // withContext suspends until loading finishes, so dismissAndReset runs only after it.
    withContext(Dispatchers.IO) { loadInBackground() }
    QuizComposables.dismissAndReset(callback)
}

/**
 * Runs the action after a short pause.
 */
suspend fun pollingVariant3(
    action: () -> Unit
) {
    delay(220)
    action()
}

suspend fun pollingVariant4(
    action: () -> Unit
) {
    // If the coroutine is cancelled during the delay, the action never runs.
    delay(220)
    action()
}

suspend fun pollingVariant5(
    action: () -> Unit
) {
    delay(220)
    action()
}

/**
 * The background part of closing a quiz: rebuilds the quiz state from the store off the main
 * thread, so the rebuild that dismissAndReset then makes finds the store already read.
 */
private fun loadInBackground() {
    app.quiz.QuizStore.INSTANCE.buildState()
}
