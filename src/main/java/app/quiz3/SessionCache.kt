/*
 * Holds at most four loaded account results in memory and evicts the least recently used.
 * loadSession checks the map under a lock and loads on the IO dispatcher on a miss. It then stores
 * the result and trims the map back to four.
 */
package app.quiz3

import android.content.Context
import app.policy2.ResourceLoader
import app.graphics.AccountResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the four most recently used loaded sessions, keyed by name. */
class SessionCache {
    /**
     * The true flag makes iteration follow access order, so each cache hit in loadSession also
     * refreshes that entry's recency.
     */
    val sessions = LinkedHashMap<String?, AccountResult>(4, 0.75f, true)

    suspend fun loadSession(
        context: Context,
        key: String?,
    ): AccountResult? {
        synchronized(sessions) {
            val cached = sessions[key]
            if (cached != null) {
                return cached
            }
        }
        // The lock is not held while loading, so two callers missing the same key may both load,
        // and the later put replaces the earlier one. A null load is returned without being
        // cached.
        val result = withContext(Dispatchers.IO) {
            // ResourceLoader kind 2 decodes the asset named key into an image.
            ResourceLoader(context, key, null, 2).invokeSuspend(Unit) as AccountResult?
        } ?: return null

        synchronized(sessions) {
            sessions[key] = result
            while (sessions.size > 4) {
                // Access order puts the least recently used key first.
                val eldest = sessions.keys.firstOrNull() ?: break
                sessions.remove(eldest)
            }
            return result
        }
    }
}
