/*
 * Stand-in for a scrolling list's layout node under an invented name: the scroll value it last
 * worked out (cleared when the list changes) and the View it draws in.
 */
package selection

class ScrollTracker(@JvmField val view: android.view.View?) {
    @JvmField var cachedScroll: Any? = null
}
