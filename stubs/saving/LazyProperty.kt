/*
 * Stand-in for a saveable delegated property under an invented name: its current value and the
 * resolver that saves (resolves) it under the property.
 */
package saving

class LazyProperty(@JvmField val resolver: Resolver, @JvmField var value: Any?) {
    fun interface Resolver {
        fun resolve(property: LazyProperty, value: Any): Any?
    }
}
