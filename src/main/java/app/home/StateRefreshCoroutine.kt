/*
 * Loads a film frame into a produceState target.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State

/**
 * Reads map's current value once, at the moment it is called.
 */
internal suspend fun refreshStateTarget(target: ProduceStateScope<Any?>, map: State<h0.g_2?>, selectedValue: g0.c_2, forError: Boolean, map2: MutableState<Any?>, measure: W0.c_2) { target.value = loadFilmFrame(selectedValue, forError, map2, measure, map.value) }
