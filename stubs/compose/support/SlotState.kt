/*
 * Stand-in for the state of a Compose scatter set under an invented name, made from its size, the
 * metadata words and the elements.
 */
package compose.support

class SlotState(size: Int, metadata: LongArray, elements: Array<Any?>)
