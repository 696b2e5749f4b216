/*
 * What the app knows about the TV it runs on: the models the profile is meant for, whether the
 * device is a television set (which never reports the picture_backlight setting as a brightness
 * control) and whether its brightness is locked against changes. A profile sent with the config
 * broadcast (device_profile) is kept in the "system" preferences and wins (origin ThisTv);
 * otherwise the built-in profile follows the device's own features (BuiltIn); a kept profile that
 * no longer parses falls back to the built-in one with origin None. load caches its answer until
 * cached is cleared.
 */
package app.diagnostics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import org.json.JSONArray
import org.json.JSONObject

class DeviceProfile(
    @JvmField val models: List<String>,
    @JvmField val television: Boolean,
    @JvmField val brightnessLocked: Boolean,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("models", JSONArray(models))
        .put("television", television)
        .put("brightnessLocked", brightnessLocked)

    companion object {
        @JvmField
        @Volatile
        var cached: Pair<DeviceProfile, InputOrigin>? = null

        /** Reads a profile; a value of the wrong type throws, so a bad profile is refused. */
        @JvmStatic
        fun parse(json: JSONObject): DeviceProfile {
            val models = if (json.has("models")) json.getJSONArray("models") else null
            return DeviceProfile(
                if (models == null) emptyList() else List(models.length()) { models.getString(it) },
                if (json.has("television")) json.getBoolean("television") else false,
                if (json.has("brightnessLocked")) json.getBoolean("brightnessLocked") else false,
            )
        }

        fun builtIn(context: Context): DeviceProfile {
            val pm = context.packageManager
            val tv = pm.hasSystemFeature("android.hardware.type.television") || pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            return DeviceProfile(listOf(Build.MODEL), tv, false)
        }

        @JvmStatic
        fun load(context: Context): Pair<DeviceProfile, InputOrigin> {
            cached?.let { return it }
            val saved = context.getSharedPreferences("system", 0).getString("device_profile", null)
            val loaded = if (saved == null) {
                builtIn(context) to InputOrigin.BuiltIn
            } else {
                runCatching { parse(JSONObject(saved)) to InputOrigin.ThisTv }.getOrElse { builtIn(context) to InputOrigin.None }
            }
            cached = loaded
            return loaded
        }

        @JvmStatic
        fun get(context: Context): DeviceProfile = load(context).first
    }
}
