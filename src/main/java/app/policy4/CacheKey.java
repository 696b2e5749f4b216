/*
 * Names the cache partition that belongs to the current child: ChildCacheKey for a child,
 * NoCacheKey when no child is active.
 */
package app.policy4;

public interface CacheKey {
}
