/*
 * Looks a place name up in the city list shipped as the asset weather/cities.json (an array of
 * {name, latitude, longitude}); the first entry whose name equals the trimmed query, ignoring
 * case, wins, and null means no match. A missing or unreadable list throws, so the caller can
 * fall back to the network search.
 */
package n3

import android.content.Context
import org.json.JSONArray

object CityLookup {
    fun findCity(context: Context, name: String): CityInfo? {
        val list = JSONArray(context.assets.open("weather/cities.json").bufferedReader(Charsets.UTF_8).use { it.readText() })
        val query = name.trim()
        for (i in 0 until list.length()) {
            val city = list.getJSONObject(i)
            if (city.getString("name").equals(query, ignoreCase = true)) {
                return CityInfo(city.getString("name"), city.getDouble("latitude"), city.getDouble("longitude"))
            }
        }
        return null
    }
}
