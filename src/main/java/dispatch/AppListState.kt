/*
 * One checkable row of an app list: whether it is checked and the listener told when the user
 * flips it (with the new value).
 */
package dispatch

class AppListState(@JvmField val checked: Boolean, @JvmField val checkedListener: OnCheckedChange) {
    fun interface OnCheckedChange {
        fun onCheckedChange(checked: Boolean)
    }
}
