/*
 * Stand-in for an outside interface under an invented name (DispatchCallable kind 8 calls it):
 * something that opens a database Cursor on demand (a query not yet run).
 */
package storage

import android.database.Cursor

fun interface CursorSource {
    fun openCursor(): Cursor?
}
