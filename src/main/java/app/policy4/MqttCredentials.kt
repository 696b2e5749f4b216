/*
 * The MQTT sign-in the backend hands a bound device: its device number as user name and a gm_
 * password.
 */
package app.policy4

data class MqttCredentials(val username: String, val password: String)
