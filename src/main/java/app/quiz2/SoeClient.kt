/*
 * Runs one speech-scoring session over a WebSocket that the class builds by hand on a TLS socket
 * to a fixed host. connect() must run first, because it opens the socket and sets up the streams,
 * does the HTTP upgrade and checks the accept key. awaitHandshake() then waits for the server's
 * first JSON message, sendEnd() tells the server that input is finished, and readResult() reads
 * until a final message and turns it into a score or failure. All three reads share one deadline
 * set at construction. The stage field records which step last began.
 */
package app.quiz2

import app.net.Frame
import app.quiz.AssessErrorCode
import app.quiz.AssessmentScores
import app.quiz.QuizFailure
import app.quiz.QuizOutcome
import app.quiz.QuizScore
import app.quiz.SpeechApiUtil
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.EOFException
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * One instance serves one session: the 40-second budget starts when the object is constructed, not
 * when connect() is called.
 */
class SoeClient(private val requestTarget: String) : AutoCloseable {
    /**
     * socket, input and output stay null until connect(); the read and send helpers treat a null
     * stream as end of stream or not connected.
     */
    private var socket: java.net.Socket? = null
    private var input: BufferedInputStream? = null
    private var output: BufferedOutputStream? = null
    // Total time budget for the whole session
    private val deadlineNanos = System.nanoTime() + 40_000_000_000L
    /**
     * Updated at the start of each step, so after an exception it names the step that failed.
     */
    @JvmField var stage = "init"

    fun connect() {
        stage = "tcpConnect"
        // The orchard.soe setting (host:port) points the session at a plain-TCP server.
        val standIn = System.getProperty("orchard.soe")
        if (standIn != null) {
            val plain = java.net.Socket()
            socket = plain
            plain.connect(InetSocketAddress(standIn.substringBeforeLast(':'), standIn.substringAfterLast(':').toInt()), 10_000)
            plain.soTimeout = 30_000
            input = BufferedInputStream(plain.getInputStream())
            output = BufferedOutputStream(plain.getOutputStream())
        } else {
        val created = SSLSocketFactory.getDefault().createSocket() as SSLSocket
        socket = created
        // Connecting has a 10-second limit of its own, separate from the read timeout set below.
        created.connect(InetSocketAddress("soe.cloud.tencent.com", 443), 10_000)
        stage = "tlsHandshake"
        // Set before the handshake, so the TLS handshake and every later read throw
        // SocketTimeoutException after 30 seconds of silence.
        created.soTimeout = 30_000
        created.startHandshake()
        stage = "hostnameVerify"
        // A raw SSLSocket does not check the certificate's host name by itself, so the default
        // HTTPS verifier is applied to the finished session.
        val verifier = HttpsURLConnection.getDefaultHostnameVerifier()
        if (!verifier.verify("soe.cloud.tencent.com", created.session)) {
            throw SSLPeerUnverifiedException("SOE hostname verification failed")
        }
        input = BufferedInputStream(created.getInputStream())
        output = BufferedOutputStream(created.getOutputStream())
        }
        stage = "wsUpgrade"

        // 16 random bytes encode to a 24-character Base64 key, which the server must hash back in
        // its reply.
        val keyBytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val key = SpeechApiUtil.encodeBase64(keyBytes)
        val request = buildString {
            append("GET $requestTarget HTTP/1.1\r\n")
            append("Host: soe.cloud.tencent.com\r\n")
            append("Upgrade: websocket\r\n")
            append("Connection: Upgrade\r\n")
            append("Sec-WebSocket-Key: $key\r\n")
            append("Sec-WebSocket-Version: 13\r\n")
            // The empty line made by the final "\r\n\r\n" ends the request headers.
            append("User-Agent: PlanYourTV\r\n\r\n")
        }
        (output ?: throw QuizException("SOE socket is not connected")).apply {
            write(request.toByteArray(Charsets.US_ASCII))
            flush()
        }

        var status: String? = null
        // Header names are lowercased for lookup; a repeated header keeps only its last value.
        val headers = linkedMapOf<String, String>()
        while (true) {
            // Reads up to the blank line that ends the response headers; the first line read is
            // taken as the status line.
            val line = readHeaderLine() ?: throw EOFException("SOE handshake ended early")
            if (line.isEmpty()) break
            if (status == null) {
                status = line
            } else {
                val separator = line.indexOf(':')
                // Lines with no colon, or one at position zero, are skipped.
                if (separator > 0) {
                    headers[line.substring(0, separator).trim().lowercase(Locale.ROOT)] =
                        line.substring(separator + 1).trim()
                }
            }
        }
        // For "HTTP/1.1 101 Switching Protocols" the second space-separated token is "101"; any
        // other code, or no status line, rejects the upgrade.
        val statusCode = status?.split(' ')?.getOrNull(1)
        if (statusCode != "101") {
            throw QuizException("SOE upgrade rejected: ${status ?: "no status"}")
        }
        // The server must answer with the hashed key
        val digest = MessageDigest.getInstance("SHA-1")
            .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray(Charsets.US_ASCII))
        // The expected value is the Base64 SHA-1 of the sent key joined with the fixed WebSocket
        // GUID, compared exactly.
        if (headers["sec-websocket-accept"] != SpeechApiUtil.encodeBase64(digest)) {
            throw QuizException("SOE upgrade accept mismatch")
        }
    }

    fun sendEnd() {
        stage = "sendEnd"
        // Opcode 1 marks a text frame.
        sendFrame(1, """{"type":"end"}""".toByteArray(Charsets.UTF_8))
    }

    /**
     * Returns at the first text message whose code is 0. A close frame ends the wait with an
     * error, a ping gets a pong with the same payload, and other opcodes are ignored. The deadline
     * is checked only between frames, so a read that blocks is limited by the 30-second socket
     * timeout.
     */
    fun awaitHandshake() {
        stage = "handshakeMessage"
        while (System.nanoTime() <= deadlineNanos) {
            val frame = readFrame()
            when (frame.opcode) {
                1 -> {
                    val body = frame.payload.toString(Charsets.UTF_8)
                    val response = SpeechApiUtil.parseScoreResponse(body)
                        ?: throw QuizException("SOE handshake is not JSON")
                    if (response.code != 0) throw SoeException(response.code)
                    return
                }
                8 -> throw QuizException("SOE closed during handshake")
                9 -> sendFrame(10, frame.payload)
            }
        }
        throw SocketTimeoutException("SOE total deadline exceeded")
    }

    /**
     * Text messages may carry partial results before the final one. Only the latest non-null
     * result is kept, and the final message decides the outcome.
     */
    fun readResult(): QuizOutcome {
        stage = "readResult"
        // The last result seen is kept until the final message arrives
        var lastResult: AssessmentScores? = null
        var raw: String? = null
        while (System.nanoTime() <= deadlineNanos) {
            val frame = readFrame()
            when (frame.opcode) {
                1 -> {
                    val response = SpeechApiUtil.parseScoreResponse(frame.payload.toString(Charsets.UTF_8))
                        ?: throw QuizException("SOE result is not JSON")
                    if (response.code != 0) throw SoeException(response.code)
                    val latest = response.result
                    if (latest != null) {
                        raw = response.rawResult
                        lastResult = latest
                    }
                    if (response.isFinal) {
                        val result = lastResult ?: run {
                            Log.e("TencentSoe", "SOE final message carried no result: ${raw ?: "none"}")
                            // A final message with no result is treated as a malformed response
                            // and marked cacheable, unlike the audio failure below.
                            return QuizFailure(AssessErrorCode.INVALID_RESPONSE, cacheable = true, null)
                        }
                        val accuracy = result.accuracy
                        val suggestedScore = result.suggestedScore
                            ?.takeIf { !(it < 0.0) && (accuracy == null || !(accuracy < 0.0)) }
                            ?: run {
                                Log.w("TencentSoe", "SOE reported no usable pronunciation: $raw")
                                return QuizFailure(AssessErrorCode.INVALID_AUDIO, cacheable = false, null)
                            }
                        // Math.round gives a Long: 87.5 becomes 88 and is kept, while 100.6
                        // becomes 101 and is rejected as out of range.
                        val score = Math.round(suggestedScore).toInt().takeIf { it in 0..100 } ?: run {
                            Log.e("TencentSoe", "SOE score is out of range: $raw")
                            return QuizFailure(AssessErrorCode.INVALID_RESPONSE, cacheable = true, null)
                        }
                        return QuizScore(score, accuracy, result.fluency, result.completion)
                    }
                }
                8 -> {
                    // The close code is the first two payload bytes in big-endian order: 0x03 0xE8
                    // gives 1000.
                    val code = if (frame.payload.size >= 2) {
                        ((frame.payload[0].toInt() and 0xff) shl 8) or (frame.payload[1].toInt() and 0xff)
                    } else {
                        null
                    }
                    val reason = if (frame.payload.size > 2) {
                        frame.payload.copyOfRange(2, frame.payload.size).toString(Charsets.UTF_8).take(200)
                    } else {
                        ""
                    }
                    Log.w("TencentSoe", "SOE closed before a final result: ${code?.let { "code=$it reason=$reason" } ?: "empty"}")
                    throw EOFException("SOE closed before a final result")
                }
                9 -> sendFrame(10, frame.payload)
            }
        }
        throw SocketTimeoutException("SOE total deadline exceeded")
    }

    /**
     * Joins a fragmented message into one payload and reports the opcode of its first frame.
     */
    private fun readFrame(): Frame {
        var opcode = 0
        var fragmented = false
        var payload = ByteArray(0)
        do {
            val first = readByte()
            val second = readByte()
            val final = first and 0x80 != 0
            val frameOpcode = first and 0x0f
            if (!fragmented) opcode = frameOpcode
            val masked = second and 0x80 != 0
            var length = (second and 0x7f).toLong()
            when (length) {
                // Length 126 means the real length follows as 16 bits, and 127 means 64 bits.
                126L -> length = ((readByte() shl 8) or readByte()).toLong()
                127L -> {
                    length = 0L
                    repeat(8) { length = (length shl 8) or readByte().toLong() }
                }
            }
            // The 8 MiB cap is checked before the payload array is allocated.
            if (length > 8 * 1024 * 1024) throw QuizException("SOE frame too large: $length")
            val mask = if (masked) ByteArray(4) { readByte().toByte() } else null
            val data = ByteArray(length.toInt())
            var offset = 0
            while (offset < data.size) {
                val read = input?.read(data, offset, data.size - offset) ?: -1
                if (read < 0) throw EOFException("SOE frame ended early")
                offset += read
            }
            if (mask != null) {
                // "i and 3" cycles through the four mask bytes, the same as i mod 4.
                for (i in data.indices) data[i] = (data[i].toInt() xor mask[i and 3].toInt()).toByte()
            }
            payload += data
            // A control frame at the start is returned on its own
            if (!fragmented && frameOpcode >= 8) break
            // From the second frame on, the opcode stays as first read, because continuation
            // frames carry opcode 0.
            fragmented = true
        } while (!final)
        return Frame(opcode, payload)
    }

    /**
     * Always sends a single frame with the FIN bit set; the 0x80 in the length byte marks the
     * payload as masked.
     */
    fun sendFrame(opcode: Int, payload: ByteArray) {
        val stream = output ?: throw QuizException("SOE socket is not connected")
        stream.write(0x80 or opcode)
        // Client frames are always masked
        when {
            payload.size <= 125 -> stream.write(0x80 or payload.size)
            payload.size <= 65_535 -> {
                // A 200-byte payload is sent as 0xFE followed by 0x00 0xC8.
                stream.write(0x80 or 126)
                stream.write((payload.size ushr 8) and 0xff)
                stream.write(payload.size and 0xff)
            }
            else -> {
                stream.write(0x80 or 127)
                for (shift in 56 downTo 0 step 8) {
                    stream.write(((payload.size.toLong() ushr shift) and 0xff).toInt())
                }
            }
        }
        // A fresh random mask is drawn for every frame.
        val mask = ByteArray(4).also { SecureRandom().nextBytes(it) }
        stream.write(mask)
        for (i in payload.indices) stream.write(payload[i].toInt() xor mask[i and 3].toInt())
        stream.flush()
    }

    /**
     * Returns one header line without its CRLF, mapping each byte to one char. A lone CR is kept
     * in the text. At end of stream it returns the partial line, or null if nothing was read.
     */
    private fun readHeaderLine(): String? {
        val line = StringBuilder()
        while (true) {
            val value = input?.read() ?: return null
            if (value < 0) return line.takeIf { it.isNotEmpty() }?.toString()
            if (value == 13) {
                val next = input?.read() ?: return line.toString()
                if (next == 10) return line.toString()
                line.append('\r').append(next.toChar())
            } else {
                line.append(value.toChar())
            }
            // Caps a single line at 8192 chars so a server that never sends a line break cannot
            // grow the buffer without limit.
            if (line.length > 8192) throw QuizException("SOE header line too long")
        }
    }

    /**
     * Turns end of stream, or a missing stream, into EOFException, so frame parsing never sees -1.
     */
    private fun readByte(): Int {
        val value = input?.read() ?: -1
        if (value < 0) throw EOFException("SOE stream ended")
        return value
    }

    override fun close() {
        // Sends an empty close frame if connect() got as far as the streams. Each step runs in its
        // own runCatching, so a failed send still lets the socket close.
        runCatching { if (output != null) sendFrame(8, ByteArray(0)) }
        runCatching { socket?.close() }
    }

}
