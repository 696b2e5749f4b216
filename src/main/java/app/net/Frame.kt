/*
 * One WebSocket message as SoeClient reads it: the opcode of its first frame and the joined,
 * unmasked payload.
 */
package app.net

class Frame(val opcode: Int, val payload: ByteArray)
