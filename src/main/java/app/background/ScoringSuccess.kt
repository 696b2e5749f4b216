/*
 * A read-aloud take that was scored: its score out of 100.
 */
package app.background

class ScoringSuccess(@JvmField val score: Int)
