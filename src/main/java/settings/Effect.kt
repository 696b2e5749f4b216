/*
 * How much of the home's visual effects (glass, motion, glow) are drawn: Auto decides by the
 * device (lite on a low-end box), Full always draws them, Lite draws the cheap ones only. id is
 * the value the config broadcast sends and the settings keep; label is how reports show it.
 */
package settings

enum class Effect(@JvmField val id: String, @JvmField val label: String) {
    Auto("auto", "auto"),
    Full("full", "full"),
    Lite("lite", "lite");

    companion object {
        @JvmStatic
        fun fromId(id: String?): Effect = entries.firstOrNull { it.id == id } ?: Auto
    }
}
