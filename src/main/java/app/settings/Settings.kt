/*
 * The home screen's own settings in observable state: the boot target (an app key or an input id,
 * never both) and the pinned inputs, kept in the "settings" preferences (init loads them once from
 * the application context; the view model writes the state first and the preference after it);
 * the hidden inputs, whether every input is listed, whether a CEC one touch play switches input,
 * the restricted switch, the home-row limit and whether actions ask for the parent PIN.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

object Settings {
    @JvmStatic
    lateinit var app: Context

    @JvmField
    val bootAppState: MutableState<String?> = mutableStateOf(null)

    @JvmField
    val bootSourceState: MutableState<String?> = mutableStateOf(null)

    @JvmField
    val pinnedSourcesState: MutableState<Set<String>> = mutableStateOf(emptySet())

    @JvmField
    val hiddenInputsState: MutableState<Set<String>> = mutableStateOf(emptySet())

    @JvmField
    val showAllInputsState: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val restrictedState: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val pinRequiredState: MutableState<Boolean> = mutableStateOf(false)

    /** Tiles shown on the home row; 0 or less shows all. */
    @JvmField
    val homeRowLimit: MutableIntState = mutableIntStateOf(0)

    /** Whether an HDMI-CEC one touch play opens the input it names (CecInputSwitcher). */
    @JvmField
    val cecSwitchState: MutableState<Boolean> = mutableStateOf(true)

    @JvmStatic
    fun init(context: Context) {
        if (::app.isInitialized) return
        app = context.applicationContext
        val prefs = app.getSharedPreferences("settings", 0)
        bootAppState.value = prefs.getString("boot_app", null)
        bootSourceState.value = prefs.getString("boot_source", null)
        pinnedSourcesState.value = prefs.getStringSet("pinned_sources", null)?.toSet() ?: emptySet()
    }

    @JvmStatic
    fun bootApp(): String? = bootAppState.value

    @JvmStatic
    fun bootSource(): String? = bootSourceState.value

    @JvmStatic
    fun pinnedSources(): Set<String> = pinnedSourcesState.value

    @JvmStatic
    fun hiddenInputs(): Set<String> = hiddenInputsState.value

    @JvmStatic
    fun showAllInputs(): Boolean = showAllInputsState.value

    @JvmStatic
    fun isPinRequired(): Boolean = pinRequiredState.value

    @JvmStatic
    fun isCecSwitchEnabled(): Boolean = cecSwitchState.value

    /** How many home-row tiles are loaded first, before the rest. */
    @JvmStatic
    fun preloadCount(): Int = 12
}
