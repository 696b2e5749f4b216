/*
 * Stand-in for Compose's ScrollState under its real name, for Kotlin code: the minified o.g0_2
 * (value a, maxValue d), the one rememberScrollState makes.
 */
@file:JvmName("ScrollStateKt")

package androidx.compose.foundation

typealias ScrollState = o.g0_2
