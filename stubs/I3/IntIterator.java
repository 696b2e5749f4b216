/*
 * Stand-in for kotlin.collections.IntIterator under an invented name: the real abstract class (by way of the
 * invented name collections.IntIterator).
 */
package I3;

public abstract class IntIterator extends collections.IntIterator {
}
