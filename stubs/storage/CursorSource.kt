/*
 * Something that opens a database Cursor on demand (a query not yet run).
 */
package storage

import android.database.Cursor

fun interface CursorSource {
    fun openCursor(): Cursor?
}
