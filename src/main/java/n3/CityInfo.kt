/*
 * A place from the city list: its name and coordinates.
 */
package n3

class CityInfo(@JvmField val name: String, @JvmField val latitude: Double, @JvmField val longitude: Double)
