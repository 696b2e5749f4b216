/*
 * How the home clock counts hours: as the system does (auto), or always 12 or 24. key is the
 * stored value (clock_hours in the "settings" preferences). The clock reads the ordinal: 1 is
 * 24-hour, 2 is 12-hour.
 */
package settings

enum class ClockHours(@JvmField val key: String) {
    Auto("auto"),
    TwentyFour("24"),
    Twelve("12");

    companion object {
        @JvmStatic
        fun fromKey(key: String?): ClockHours = entries.firstOrNull { it.key == key } ?: Auto
    }
}
