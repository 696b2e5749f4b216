/*
 * Resolves the home's TV inputs to the HDMI devices behind them: hdmiDevice reads an input's
 * HdmiDeviceInfo (a hidden platform call, through DispatchCallable kind 17), or null.
 */
package app.policy3

import android.media.tv.TvInputInfo
import dispatch.DispatchCallable

class HomeInputResolver {
    fun hdmiDevice(input: TvInputInfo): Any? = DispatchCallable(this, input).invoke()
}
