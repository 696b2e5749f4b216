/*
 * Stand-in for Compose's Modifier under its real name, as Kotlin code uses it: an interface whose
 * companion is the empty modifier, so `Modifier` is also a value. It is the same type as a0.p_2
 * (which extends this name), rooted in a0.Modifier; every modifier value is an a0.p_2.
 */
package androidx.compose.ui

import java.util.function.Consumer

interface Modifier : a0.Modifier {
    /** The empty modifier (as a0.m_2.a): no elements; then gives the other modifier. */
    companion object : a0.p_2 {
        override fun forEachElement(sink: Consumer<a0.p_2>) {
        }

        override fun d(other: a0.Modifier?): a0.p_2 = a0.m_2.a.d(other)
    }
}
