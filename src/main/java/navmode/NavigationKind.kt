/*
 * The system navigation styles, as Android's navigation_mode setting numbers them (0 three
 * buttons, 1 two buttons, 2 gestures), and UNKNOWN when it cannot be told.
 */
package navmode

enum class NavigationKind { THREE_BUTTON, TWO_BUTTON, GESTURE, UNKNOWN }
