/*
 * Stand-in for kotlin.collections.IntIterator under its minified name: the real abstract class
 * (by way of the invented name I3.IntIterator).
 */
package I3;

public abstract class A_2 extends IntIterator {
}
