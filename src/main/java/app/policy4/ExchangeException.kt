/*
 * The error a backend reply raises in ProtectionRepository.performRequest: the HTTP status, the
 * body's own code (the HTTP status when the body has none), and the server's message as detail
 * for API-level failures only.
 */
package app.policy4

import java.io.IOException

class ExchangeException(
    message: String,
    val httpCode: Int,
    val apiCode: Int,
    val detail: String?,
) : IOException(message)
