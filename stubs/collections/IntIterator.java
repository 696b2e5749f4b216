/*
 * Stand-in for kotlin.collections.IntIterator under an invented name: the real abstract class.
 */
package collections;

public abstract class IntIterator extends kotlin.collections.IntIterator {
}
