/*
 * Stand-in for a text input service's owner under an invented name: the View that takes the
 * keyboard's input.
 */
package input

class ControlOwner(@JvmField val view: android.view.View)
