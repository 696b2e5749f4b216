/*
 * Holds the View an activity or dream shows its content in (hostView), for code that needs the
 * window's services (the input method) from it.
 */
package status

class ActivityHolder(@JvmField var hostView: Any?)
