/*
 * Stand-in for kotlin.collections' helpers under an invented name: those of
 * kbridge.Collections, which hand on to the real functions.
 */
package collections;

public final class CollectionSizes extends kbridge.Collections {
}
