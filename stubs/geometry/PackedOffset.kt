/*
 * Stand-in for Compose's Offset under an invented name, made from x and y as two float bit patterns
 * in one long (x high, y low).
 */
package geometry

class PackedOffset(packed: Long)
