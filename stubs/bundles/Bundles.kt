/*
 * Stand-in for androidx.core's bundleOf: a Bundle holding the given pairs (null values, strings,
 * numbers, booleans, Parcelables and Serializables).
 */
package bundles

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object Bundles {
    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle {
        val bundle = Bundle(pairs.size)
        for ((key, value) in pairs) {
            // Byte, Short, Char and arrays fall through to putSerializable in this stub, whereas
            // androidx's bundleOf stores them with their own typed puts.
            when (value) {
                null -> bundle.putString(key, null)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
            }
        }
        return bundle
    }
}
