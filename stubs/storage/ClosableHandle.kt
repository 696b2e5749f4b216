/*
 * Stand-in for an outside interface under an invented name (DispatchCallable kind 9 closes it):
 * a resource handle that is given back with close (a cursor, a stream, a registration).
 */
package storage

fun interface ClosableHandle {
    fun close()
}
