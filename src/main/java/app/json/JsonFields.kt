/*
 * Field readers for the stored JSON documents. nonBlankString gives a field's string only when it
 * is present, not JSON null and not blank; optionalString gives a present, non-null field's string
 * as it is (blank included) and null otherwise.
 */
package app.json

import org.json.JSONObject

object JsonFields {
    @JvmStatic
    fun nonBlankString(name: String, json: JSONObject): String? = optionalString(name, json)?.takeIf { it.isNotBlank() }

    @JvmStatic
    fun optionalString(name: String, json: JSONObject): String? = if (!json.has(name) || json.isNull(name)) null else json.optString(name)
}
