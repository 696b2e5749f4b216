/*
 * Stand-in for the state of a Compose scatter set under an invented name: its size, the metadata
 * words and the elements.
 */
package compose.support

class SlotState(@JvmField val size: Int, @JvmField val metadata: LongArray, @JvmField val elements: Array<Any?>)
