/*
 * Stand-in for kotlin.collections' helpers under an invented name: those of
 * kbridge.Collections, which hand on to the real functions.
 */
package collect;

public final class ListUtils extends kbridge.Collections {
}
