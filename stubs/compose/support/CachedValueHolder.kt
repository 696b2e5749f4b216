/*
 * Stand-in for ComposableLambdaImpl under the name the compose support helpers use: the composable
 * lambda stand-in W.e_2.
 */
package compose.support

typealias CachedValueHolder = W.e_2
