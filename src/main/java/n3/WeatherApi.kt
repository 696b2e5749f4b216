/*
 * The weather lookups' HTTP side: the application context they read assets from, and fetchUrl,
 * which GETs a URL (through the run's endpoint setting) and returns the body as text, failing on
 * any non-2xx status.
 */
package n3

import android.content.Context
import app.policy4.CloudEndpoints
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object WeatherApi {
    @JvmField
    var app: Context? = null

    @JvmStatic
    fun fetchUrl(url: String): String {
        val connection = URL(CloudEndpoints.url(url)).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 8000
        try {
            val status = connection.responseCode
            if (status !in 200..299) throw IOException("HTTP $status")
            return connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
