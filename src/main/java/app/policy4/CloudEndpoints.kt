/*
 * Resolves the cloud addresses written into the code against the run's settings. The system
 * property orchard.backend (for example http://127.0.0.1:8080) replaces the scheme, host and port
 * of every HTTPS address of the backend, the service host, the policy host and the geocoding
 * service; orchard.mqtt (for example tcp://127.0.0.1:1883) replaces an ssl:// broker address.
 * Without a setting each address is returned as written.
 */
package app.policy4

object CloudEndpoints {
    private val HOSTS = setOf("www.backend.example", "policy.example", "www.service.example", "geocoding-api.open-meteo.com")

    @JvmStatic
    fun url(address: String): String {
        if (address.startsWith("ssl://")) {
            return System.getProperty("orchard.mqtt")?.takeIf { it.isNotBlank() } ?: address
        }
        val override = System.getProperty("orchard.backend")?.takeIf { it.isNotBlank() } ?: return address
        val rest = address.substringAfter("://", "")
        val host = rest.substringBefore('/').substringBefore(':')
        if (host !in HOSTS) return address
        val path = if (rest.contains('/')) rest.substring(rest.indexOf('/')) else ""
        return override.trimEnd('/') + path
    }
}
