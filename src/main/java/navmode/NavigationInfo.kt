/*
 * One reading of the system navigation mode: its kind, where it was read (a setting's name, a
 * probed resource) and the raw value found there.
 */
package navmode

data class NavigationInfo(val kind: NavigationKind, val source: String, val raw: String?)
