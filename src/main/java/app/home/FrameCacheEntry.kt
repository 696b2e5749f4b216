/*
 * One frame kept by FrameCache: the film it belongs to (key), its position and the frame with its
 * frosted copy.
 */
package app.home

import remote.FrameHolder

class FrameCacheEntry(@JvmField val timeMs: Long, @JvmField val key: String, @JvmField val holder: FrameHolder)
