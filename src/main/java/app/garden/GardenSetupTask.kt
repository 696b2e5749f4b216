/*
 * The parent web page's setup check. execute tells whether the web admin is up: NOT_STARTED while
 * ControlHost runs no server, OK when the server answers its own gate request
 * (ControlServer.isServerReachable), UNREACHABLE otherwise. Run as a suspend block (kind 8) it
 * gives the address of the admin's quiz page that the quiz QR code shows, or null while the
 * server is not running.
 */
package app.garden

import android.content.Context
import app.control.ControlHost
import app.core.Formats
import kotlinx.coroutines.CoroutineScope
import remote.ControlServer
import remote.ResultInfo
import remote.ResultStatus

class GardenSetupTask(private val context: Context, kind: Int = 0) : suspend (CoroutineScope) -> String? {
    fun execute(): ResultInfo {
        val server = ControlHost.server
        if (server == null || !server.isAlive) return ResultInfo(ResultStatus.NOT_STARTED)
        return ResultInfo(if (server.isServerReachable()) ResultStatus.OK else ResultStatus.UNREACHABLE)
    }

    override suspend fun invoke(scope: CoroutineScope): String? =
        ControlServer.Companion.q(context)?.let { Formats.join3(it, "quiz", "") }
}
