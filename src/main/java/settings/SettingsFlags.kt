/*
 * The home's look-and-feel settings in one place, as the diagnostics report reads them: the
 * effects level, the layout switches (one row, peek at the next row, name plates, all names),
 * the clock's hours and the lock of the home; the others are kept by their own holders
 * (KidsSettings, AppSettings, app.settings.Settings) and read through here. init loads the
 * "settings" preferences once; before it every switch reads its default.
 */
package settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.platform.PlatformInfo
import app.settings.AppSettings
import app.settings.Settings
import app.theme.ContrastMode
import kids.KidsSettings
import wallpaper.AerialQuality

object SettingsFlags {
    /** An Int setting read through current(). */
    class IntChoice(private val read: () -> Int) {
        fun current(): Int = read()
    }

    @JvmField val effects: MutableState<Effect> = mutableStateOf(Effect.Auto)
    @JvmField val oneRow: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val peek: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val plate: MutableState<Boolean> = mutableStateOf(true)
    @JvmField val allNames: MutableState<Boolean> = mutableStateOf(true)
    @JvmField val clockHours: MutableState<ClockHours> = mutableStateOf(ClockHours.Auto)
    @JvmField val photoMinutes = IntChoice { AppSettings.photoMinutes.intValue }

    @JvmField val homeLocked: State<Boolean> = object : State<Boolean> {
        override val value: Boolean get() = KidsSettings.isLocked()
    }

    @JvmField val alwaysMoves: State<Boolean> = object : State<Boolean> {
        override val value: Boolean get() = KidsSettings.alwaysMovesFlow.value == true
    }

    @Volatile private var loaded = false

    @JvmStatic
    fun init(context: Context) {
        if (loaded) return
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        effects.value = Effect.fromId(prefs.getString("effects", null))
        oneRow.value = prefs.getBoolean("one_row_home", false)
        peek.value = prefs.getBoolean("peek_next_row", false)
        plate.value = prefs.getBoolean("home_plate", true)
        allNames.value = prefs.getBoolean("show_all_names", true)
        clockHours.value = ClockHours.fromKey(prefs.getString("clock_hours", null))
        loaded = true
    }

    /** Lite when chosen, or in Auto on a low-end device. */
    @JvmStatic
    fun isLite(): Boolean = when (effects.value) {
        Effect.Lite -> true
        Effect.Full -> false
        Effect.Auto -> PlatformInfo.INSTANCE.isLowEnd()
    }

    @JvmStatic fun focusState(): ContrastMode = KidsSettings.focusStyle()
    @JvmStatic fun columns(): Int = KidsSettings.columns()
    @JvmStatic fun peekEnabled(): Boolean = peek.value
    @JvmStatic fun namesEnabled(): Boolean = allNames.value
    @JvmStatic fun plateEnabled(): Boolean = plate.value
    @JvmStatic fun bootSource(): String? = Settings.bootSource()
    @JvmStatic fun bootApp(): String? = Settings.bootApp()
    @JvmStatic fun cecSwitch(): Boolean = Settings.isCecSwitchEnabled()
    @JvmStatic fun hiddenSources(): Set<String> = Settings.hiddenInputs()
    @JvmStatic fun quality(): AerialQuality = AppSettings.getAerialQuality() ?: AerialQuality.Auto
    @JvmStatic fun weather(): Boolean = KidsSettings.showWeatherEnabled()
    @JvmStatic fun saverClock(): Boolean = KidsSettings.screensaverClockOn()
    @JvmStatic fun saverCaption(): Boolean = KidsSettings.screensaverCaptionOn()
}
