/*
 * How the home clock counts hours: as the system does (auto), or always 12 or 24. key is the
 * stored value (clock_hours in the "settings" preferences).
 */
package settings

enum class ClockHours(@JvmField val key: String) {
    Auto("auto"),
    Twelve("12"),
    TwentyFour("24");

    companion object {
        @JvmStatic
        fun fromKey(key: String?): ClockHours = entries.firstOrNull { it.key == key } ?: Auto
    }
}
