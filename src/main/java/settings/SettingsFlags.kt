/*
 * The home's look-and-feel settings in one place, as the diagnostics report reads them: the
 * effects level, the layout switches (one row, peek at the next row, name plates, all names),
 * the clock's hours and the lock of the home; the others are kept by their own holders
 * (KidsSettings, AppSettings, app.settings.Settings) and read through here. init loads the
 * "settings" preferences once; before it every switch reads its default. The choose*, set* and
 * apply* calls (the adb switchboard, ConfigReceiver) set a switch and store it at once.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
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

    @JvmField val largeClock: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val clockRight: MutableState<Boolean> = mutableStateOf(false)
    /** How many apps a preview shows; held in memory only. */
    @JvmField val previewApps: MutableState<Int> = mutableStateOf(0)

    @Volatile private var loaded = false
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        KidsSettings.init(context)
        if (AppSettings.app == null) AppSettings.init(context)
        if (loaded) return
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        this.prefs = prefs
        effects.value = Effect.fromId(prefs.getString("effects", null))
        oneRow.value = prefs.getBoolean("one_row_home", false)
        peek.value = prefs.getBoolean("peek_next_row", false)
        plate.value = prefs.getBoolean("home_plate", true)
        allNames.value = prefs.getBoolean("show_all_names", true)
        clockHours.value = ClockHours.fromKey(prefs.getString("clock_hours", null))
        largeClock.value = prefs.getBoolean("large_clock", false)
        clockRight.value = prefs.getBoolean("clock_right", false)
        loaded = true
    }

    private fun choose(state: MutableState<Boolean>, key: String, value: Boolean) {
        state.value = value
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic fun chooseLargeClock(value: Boolean) = choose(largeClock, "large_clock", value)
    @JvmStatic fun chooseClockRight(value: Boolean) = choose(clockRight, "clock_right", value)
    @JvmStatic fun chooseOneRowHome(value: Boolean) = choose(oneRow, "one_row_home", value)
    @JvmStatic fun choosePeekNextRow(value: Boolean) = choose(peek, "peek_next_row", value)
    @JvmStatic fun chooseHomePlate(value: Boolean) = choose(plate, "home_plate", value)
    @JvmStatic fun chooseShowAllNames(value: Boolean) = choose(allNames, "show_all_names", value)
    @JvmStatic fun chooseScreensaverClock(value: Boolean) = AppSettings.INSTANCE.chooseScreensaverClock(value)
    @JvmStatic fun chooseScreensaverCaption(value: Boolean) = AppSettings.INSTANCE.chooseScreensaverCaption(value)
    @JvmStatic fun setHomeColumns(count: Int) = KidsSettings.setColumns(count)
    @JvmStatic fun applyAerialQuality(quality: AerialQuality) = AppSettings.INSTANCE.chooseAerialQuality(quality)

    @JvmStatic
    fun applyEffect(effect: Effect) {
        effects.value = effect
        prefs?.edit()?.putString("effects", effect.id)?.apply()
    }

    /** Sets or (null) removes the kids PIN, and whether it is entered with the arrow keys. */
    @JvmStatic
    fun setPin(pin: String?, arrows: Boolean) {
        KidsSettings.setPin(pin)
        KidsSettings.pinArrowsFlow.value = arrows
        KidsSettings.prefs?.edit()?.putBoolean("pin_arrows", arrows)?.apply()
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
