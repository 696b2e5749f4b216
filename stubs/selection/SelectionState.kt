/*
 * Stand-in for a text selection's layout node under an invented name: the selection it last
 * worked out (cleared when the text changes) and the View it draws in.
 */
package selection

class SelectionState(@JvmField val view: android.view.View?) {
    @JvmField var cachedSelection: Any? = null
}
