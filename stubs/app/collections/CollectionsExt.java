/*
 * Stand-in for kotlin.collections' helpers under an invented name: those of
 * kbridge.Collections, which hand on to the real functions.
 */
package app.collections;

public final class CollectionsExt extends kbridge.Collections {
}
