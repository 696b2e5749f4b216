/*
 * A resource handle that is given back with close (a cursor, a stream, a registration).
 */
package storage

fun interface ClosableHandle {
    fun close()
}
