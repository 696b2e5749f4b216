/*
 * Stand-in for Guava's ImmutableList under its minified name: an unmodifiable list.
 */
package p3;

import java.util.AbstractList;

public abstract class E_2 extends AbstractList {
}
