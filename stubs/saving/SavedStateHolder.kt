/*
 * Stand-in for a saveable state registry's owner under an invented name: its registry puts every
 * value it holds into a Bundle when the state is saved.
 */
package saving

import android.os.Bundle

class SavedStateHolder(@JvmField val registry: Registry) {
    class Registry {
        @JvmField val values = LinkedHashMap<String, () -> Bundle?>()

        fun saveInto(bundle: Bundle) {
            for ((key, provider) in values) provider()?.let { bundle.putBundle(key, it) }
        }
    }
}
