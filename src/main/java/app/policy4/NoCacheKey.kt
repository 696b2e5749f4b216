/*
 * The cache key in force while no child is active (policy not loaded, no data source, or a
 * parent override): the shared default partition.
 */
package app.policy4

object NoCacheKey : CacheKey
