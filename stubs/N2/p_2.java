/*
 * Stand-in for media3's SimpleCache under its minified name: the type of CacheManager.currentCache,
 * the media cache of the current child. Nothing calls a member of it.
 */
package N2;

public final class p_2 {
}
