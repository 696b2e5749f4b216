/*
 * Whether this app is the TV's home app: not default, default, or default but another home app
 * is still installed and may come back.
 */
package app.model

enum class DefaultLauncherState { NotDefault, Default, DefaultWithRival }
