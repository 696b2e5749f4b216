/*
 * The parent web page's state as the QR pane shows it: gid is OK while the web admin answers on
 * its own port, NOT_STARTED while it is not running (or, in LoadSession, while it has no address to
 * show), UNREACHABLE while it runs but does not answer.
 */
package remote

enum class ResultStatus { OK, NOT_STARTED, UNREACHABLE }

data class ResultInfo(val gid: ResultStatus)
