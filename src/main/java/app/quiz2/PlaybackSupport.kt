/*
 * Plays quiz speech: it turns a quiz item and the saved speech settings into either cache keys for
 * cloud clips or one composed text, fetches audio through QuizTtsCache or CloudRunClient, and
 * plays MP3 files with MediaPlayer or raw PCM with AudioTrack. Every new request first stops
 * current playback and then increments the shared requestId. Coroutines and listeners compare the
 * token they captured against requestId, so older work notices it is stale and stops itself. Entry
 * points re-post themselves to the main looper, which keeps mediaPlayer, pcmTrack, speechJob and
 * the focus fields on one thread. The speaking flow turns true when a request starts and false
 * when that same token finishes or is stopped.
 */
package app.quiz2

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import app.flow.BacklightReader
import app.policy4.QuizAudioFocus
import app.policy4.VoicePolicy
import app.quiz.QuizSpeechSettings
import app.quiz.QuizStore
import app.quiz.QuizStore2
import app.quiz.QuizTtsCache
import app.quiz.SpeechCacheKey
import app.quiz.TextNormalizer
import app.quiz.VoiceCatalog
import app.quiz.VoiceProvider
import quiz.QuizItem
import quiz.QuizSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URI
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A singleton, so all playback state is shared across the process and at most one request counts
 * as current at a time.
 */
internal object PlaybackSupport {
    // Speech playback plumbing: the current MediaPlayer / AudioTrack, the running job and audio focus.
    @JvmField val scope = scopes.ContextScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the player that is preparing or playing. releasePlayer clears it only while it still
     * refers to that same instance.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the track that is currently streaming. releaseTrack clears it only while this field
     * still holds the track it was given.
     */
    var pcmTrack: AudioTrack? = null
    /**
     * speakSequence and the MP3 paths of speakWithConfig and speakText set this job. The DeepSeek
     * job launched by speakWithConfig is never stored here, so it stops through token checks
     * rather than through cancel.
     */
    var speechJob: Job? = null
    /**
     * Serves two purposes: posting work to the main thread, and comparing loopers to detect
     * whether the caller is already on it.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    // Monotonic counter: each speak call increments it before launching and stopSpeaking() increments
    // it too, so work started for an older request can see that it is stale.
    @JvmField val requestId = AtomicLong(0)

    /**
     * Stays true from the start of a request until onPlaybackDone runs for the matching token or
     * stopSpeaking runs.
     */
    private val _speaking = MutableStateFlow(false)
    val speaking: StateFlow<Boolean> = _speaking.asStateFlow()

    /**
     * Plays the single cloud stem clip for a run question. Without a cloud session or a parseable
     * question index, callback(null) fires at once and nothing is stopped.
     */
    fun speakStem(
        context: Context,
        item: QuizItem,
        callback: (Any?) -> Unit,
    ) {
        // After re-posting, the original call returns immediately and the callback fires later
        // from the posted call.
        if (Looper.myLooper() != mainHandler.looper) {
            mainHandler.post { speakStem(context, item, callback) }
            return
        }
        val cloudSession = getCloudConfig()
        val questionIndex = CloudRunClient.parseQuestionIndex(item.questionId)
        if (cloudSession == null || questionIndex == null) {
            Log.w("QuizSpeech", "cloud stem prompt without a run session")
            callback(null)
            return
        }
        // The clip is keyed by questionId rather than by prompt text, so the server resolves what
        // the stem says.
        val stemItem = SpeechCacheKey("stem", 12, item.questionId, null, null)
        speakSequence(
            context = context.applicationContext,
            items = listOf(stemItem),
            request = { key -> CloudRunClient.requestClip(cloudSession, questionIndex, key) },
            callback = callback,
        )
    }

    /**
     * Suspends until the file finishes, fails, is cancelled, or turns stale while preparing. The
     * player is always released before the function returns.
     */
    @JvmStatic
    suspend fun playMp3File(
        file: File,
        token: Long,
    ) {
        val player = MediaPlayer()
        // releasePlayer can be reached from both the cancellation handler and the finally block.
        // This flag lets only the first of those calls tear the player down.
        val released = AtomicBoolean(false)
        // The player is published before preparing so that stopPlayback can stop it while it is
        // still loading.
        mediaPlayer = player
        try {
            player.setAudioAttributes(createAudioAttributes())
            player.setDataSource(file.absolutePath)
            suspendCancellableCoroutine<Unit> { cont ->
                player.setOnPreparedListener { prepared ->
                    if (token == requestId.get()) {
                        prepared.start()
                    } else if (cont.isActive) {
                        cont.resume(Unit)
                    }
                }
                player.setOnCompletionListener {
                    if (cont.isActive) cont.resume(Unit)
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener for the same failure.
                player.setOnErrorListener { _, _, _ ->
                    if (cont.isActive) cont.resume(Unit)
                    true
                }
                // When stopPlayback cancels speechJob, this handler releases the player right away
                // instead of waiting for the finally block.
                cont.invokeOnCancellation { releasePlayer(released, player) }
                player.prepareAsync()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually ends. Swallowing it here would
            // let speakSequence go on to the next item.
            throw e
        } catch (e: Exception) {
            // Other failures, such as an unreadable data source, are only logged, so a sequence
            // carries on with its next clip.
            Log.w("QuizSpeech", "mp3 play failed: ${e.javaClass.simpleName}")
        } finally {
            releasePlayer(released, player)
        }
    }

    /**
     * Returns false when playback never started, and the caller then calls onPlaybackDone itself.
     * When it returns true, the launched coroutine takes over the release and onPlaybackDone.
     */
    fun playPcm(
        context: Context,
        bs: ByteArray,
        token: Long,
    ): Boolean {
        // A stale token is rejected before any audio resources are allocated.
        if (token != requestId.get()) return false

        // The fixed format is 24000 Hz, mono, 16-bit, which makes each frame 2 bytes.
        // awaitPlaybackDrain depends on these same numbers.
        val sampleRate = 24000
        val channelConfig = AudioFormat.CHANNEL_OUT_MONO
        val audioFormat = AudioFormat.ENCODING_PCM_16BIT
        val minBufSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        // getMinBufferSize returns a negative error code when the format is unsupported, so any
        // value of zero or below aborts.
        if (minBufSize <= 0) {
            Log.w("QuizSpeech", "pcm unsupported: $minBufSize")
            return false
        }

        val track =
            try {
                // The buffer is never smaller than 16384 bytes, even when the device minimum is
                // lower.
                AudioTrack(
                    createAudioAttributes(),
                    AudioFormat
                        .Builder()
                        .setEncoding(audioFormat)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelConfig)
                        .build(),
                    maxOf(minBufSize, 16384),
                    AudioTrack.MODE_STREAM,
                    AudioManager.AUDIO_SESSION_ID_GENERATE,
                )
            } catch (e: Exception) {
                Log.w("QuizSpeech", "track create failed: ${e.javaClass.simpleName}")
                return false
            }
        // The constructor can succeed and still leave the track uninitialized. Such a track is
        // released at once and is never published.
        if (track.state != AudioTrack.STATE_INITIALIZED) {
            Log.w("QuizSpeech", "track not initialized: ${track.state}")
            runCatching { track.release() }
            return false
        }

        // The track is published before play() so that stopPlayback can pause and flush it
        // mid-stream.
        pcmTrack = track
        // The focus result is ignored, so audio plays even when focus is refused or already held.
        requestAudioFocus(context)
        try {
            track.play()
        } catch (e: Exception) {
            Log.w("QuizSpeech", "track play failed: ${e.javaClass.simpleName}")
            releaseTrack(track)
            return false
        }

        // This runs on IO because a blocking write holds its thread until the whole array has been
        // queued into the track.
        scope.launch(Dispatchers.IO) {
            // A write that throws, for example after another path paused and flushed the track, is
            // ignored, and the drain wait still runs.
            runCatching { track.write(bs, 0, bs.size, AudioTrack.WRITE_BLOCKING) }
            // A blocking write returns once data is queued, not once it has been heard. Releasing
            // straight away would cut off the tail of the audio.
            awaitPlaybackDrain(track, bs.size, token)
            // The release and the done signal run on main because they touch the shared fields.
            withContext(Dispatchers.Main) {
                releaseTrack(track)
                onPlaybackDone(token)
            }
        }
        return true
    }

    /**
     * Polls every 40 ms while VoicePolicy reports playback, giving up after 2500 ms. A timeout
     * does not fail the call. The result depends only on whether the token is still current.
     */
    @JvmStatic
    suspend fun awaitReady(token: Long): Boolean {
        val deadline = SystemClock.elapsedRealtime() + 2500
        while (VoicePolicy.playing && SystemClock.elapsedRealtime() < deadline) {
            delay(40)
        }
        return token == requestId.get()
    }

    @JvmStatic
    suspend fun awaitPlaybackDrain(
        track: AudioTrack,
        bufferBytes: Int,
        token: Long,
    ) {
        // Each mono 16-bit frame is 2 bytes. For example, 48000 bytes gives 24000 frames and about
        // 1000 ms of audio, so the deadline is 4000 ms from now.
        val expectedFrames = bufferBytes / 2
        val estimatedMs = expectedFrames * 1000L / 24000L
        val deadline = SystemClock.elapsedRealtime() + estimatedMs + 3000L
        // The wait also ends early as soon as a newer request changes requestId.
        while (token == requestId.get() && SystemClock.elapsedRealtime() < deadline) {
            val head =
                try {
                    track.playbackHeadPosition
                } catch (e: Throwable) {
                    // A failed head read counts as 0, so the loop keeps polling until the deadline
                    // instead of returning early.
                    0
                }
            if (head >= expectedFrames) return
            delay(50)
        }
    }

    /**
     * The token is incremented before anything else, so in-flight coroutines see they are stale
     * even before the posted stopPlayback runs.
     */
    @JvmStatic
    fun stopSpeaking() {
        requestId.incrementAndGet()
        _speaking.value = false
        if (Looper.myLooper() == mainHandler.looper) {
            stopPlayback()
        } else {
            mainHandler.post { stopPlayback() }
        }
    }

    /**
     * Only the current token clears speaking. This stops a finishing older request from flipping
     * the flag off while a newer one plays.
     */
    @JvmStatic
    fun onPlaybackDone(token: Long) {
        if (token == requestId.get()) {
            _speaking.value = false
        }
    }

    /**
     * Returns null unless the stored session has source "cloud" and a non-null cloudRunUid.
     */
    fun getCloudConfig(): QuizSession? {
        return QuizStore2.loadSession().session?.takeIf { it.source == "cloud" && it.cloudRunUid != null }
    }

    /**
     * Returns true only when a provider key is stored and the sanitized base URL has the host
     * api.deepseek.com, in any case, with a path that is empty or "/v1" once trailing slashes are
     * trimmed. For example, "/v1/" becomes "/v1" and is accepted, while "/v2" is refused.
     */
    fun isDeepSeekEndpoint(): Boolean {
        if (QuizStore2.loadProviderKey() == null) return false
        val v1Normalized = QuizStore2.sanitizeUrl(QuizStore2.loadProviderMeta().baseUrl)
        // A URL that fails to parse becomes null and gives false.
        val parsed = v1Normalized?.let { runCatching { URI(it) }.getOrNull() }
        val isDeepSeekHost = parsed != null && parsed.host.equals("api.deepseek.com", ignoreCase = true)
        val path = parsed?.path.orEmpty().trimEnd('/')
        return isDeepSeekHost && (path.isEmpty() || path == "/v1")
    }

    /**
     * Gate rules: cloud manual needs hasReadEnabled; cloud automatic also needs enabled; local
     * manual needs initialized and hasReadEnabled; local automatic needs isActive.
     */
    fun canSpeak(
        manual: Boolean,
        cloud: Boolean,
    ): Boolean {
        val savedSpeech = QuizStore2.loadSpeechSettings()
        if (cloud) {
            if (manual) {
                return savedSpeech.hasReadEnabled()
            }
            return savedSpeech.enabled && savedSpeech.hasReadEnabled()
        }
        if (manual) {
            return savedSpeech.initialized && savedSpeech.hasReadEnabled()
        }
        return savedSpeech.isActive()
    }

    /**
     * Items whose id starts with "qb_" are spoken as cloud clips, one key per part. All other
     * items are composed into a single text and sent to speakWithConfig.
     */
    @JvmStatic
    fun speakQuestion(
        context: Context,
        item: QuizItem,
        manual: Boolean,
    ) {
        val list = item.options
        if (Looper.myLooper() != mainHandler.looper) {
            mainHandler.post { speakQuestion(context, item, manual) }
            return
        }
        val savedSpeech = QuizStore2.loadSpeechSettings()
        val readOptions = savedSpeech.readOptions
        val readPrompt = savedSpeech.readPrompt
        if (item.questionId.startsWith("qb_")) {
            // Without a cloud session, any current audio is stopped and nothing new starts.
            val cloudSession = getCloudConfig() ?: return stopSpeaking()
            // Repeats the cloud rules of canSpeak(manual, true) inline.
            val blocked =
                if (manual) {
                    !savedSpeech.hasReadEnabled()
                } else {
                    !savedSpeech.enabled || !savedSpeech.hasReadEnabled()
                }
            val keys: List<SpeechCacheKey> =
                if (blocked) {
                    emptyList()
                } else if (item.isReadAloud()) {
                    listOf(SpeechCacheKey("listen", 12, item.questionId, null, null))
                } else {
                    buildList {
                        if (readPrompt) {
                            add(SpeechCacheKey("stem", 12, item.prompt, null, null))
                        }
                        if (readOptions) {
                            // Every option gets a key, including blank ones. The kind is "option"
                            // followed by BacklightReader.itemKey for that index.
                            list.forEachIndexed { index, option ->
                                add(
                                    SpeechCacheKey(
                                        "option" + BacklightReader.itemKey(item, index),
                                        12,
                                        option,
                                        null,
                                        null,
                                    ),
                                )
                            }
                        }
                    }
                }
            // An empty key list stops speech, so the previous question's audio does not keep
            // playing.
            if (keys.isEmpty()) {
                return stopSpeaking()
            }
            return speakUnifiedItems(
                context = context.applicationContext,
                cloudSession = cloudSession,
                item = item,
                items = keys,
            )
        }
        // Repeats the local rules of canSpeak(manual, false) inline.
        val allowed =
            if (manual) {
                savedSpeech.initialized && savedSpeech.hasReadEnabled()
            } else {
                savedSpeech.isActive()
            }
        val textFor =
            if (allowed) {
                // This flag chooses between English and Chinese labels and selects the
                // normalization mode for every part.
                val needsLatin = TextNormalizer.hasSpeakableText(item)
                val parts = ArrayList<String>(2)
                if (readPrompt) {
                    val speechText = TextNormalizer.normalizeForSpeech(item.prompt, needsLatin)
                    if (speechText.isNotEmpty()) {
                        parts.add((if (needsLatin) "Question: " else "题目：") + speechText)
                    }
                }
                if (readOptions) {
                    val optionTexts =
                        list.mapIndexedNotNull { i, opt ->
                            val speechText = TextNormalizer.normalizeForSpeech(opt, needsLatin).takeIf { it.isNotEmpty() } ?: return@mapIndexedNotNull null
                            // With the English form, a prompt and two options end up as "Question:
                            // <prompt>", then a newline, then "Options: <label0>, <opt0>;
                            // <label1>, <opt1>.".
                            if (needsLatin) "${TextNormalizer.optionLabel(i)}, $speechText" else "选项" + TextNormalizer.optionLabel(i) + "，" + speechText
                        }
                    if (optionTexts.isNotEmpty()) {
                        parts.add(
                            if (needsLatin) {
                                "Options: " + optionTexts.joinToString("; ") + "."
                            } else {
                                optionTexts.joinToString("；") + "。"
                            },
                        )
                    }
                }
                // If every part is dropped, the result is null and the request falls through to
                // stopSpeaking.
                parts.joinToString("\n").takeUnless { it.isBlank() }
            } else {
                null
            }
        if (textFor == null) {
            stopSpeaking()
            return
        }
        speakWithConfig(context.applicationContext, savedSpeech, textFor, "question")
    }

    /**
     * Like speakQuestion, this has a cloud branch that builds keys for "qb_" items and a local
     * branch that composes one text for speakWithConfig. Nothing plays unless readAnswer is set.
     */
    @JvmStatic
    fun speakAnswer(
        context: Context,
        item: QuizItem,
        manual: Boolean,
    ) {
        val explanation = item.explanation
        val opts = item.options
        if (Looper.myLooper() !== mainHandler.looper) {
            mainHandler.post { speakAnswer(context, item, manual) }
            return
        }
        val savedSpeech = QuizStore2.loadSpeechSettings()
        val readAnswer = savedSpeech.readAnswer
        if (item.questionId.startsWith("qb_")) {
            val runConfig = getCloudConfig() ?: return stopSpeaking()
            val answerIndices = item.answerIndices
            // Repeats the cloud rules of canSpeak(manual, true).
            val aBoolean = if (manual) savedSpeech.hasReadEnabled() else (savedSpeech.enabled && savedSpeech.hasReadEnabled())
            var itemsFor: List<SpeechCacheKey> = emptyList()
            if (aBoolean && readAnswer) {
                var answer: AnswerSpeech? = null
                // A non-empty answerIndices list takes the multi-answer path. Otherwise the single
                // answerIndex is used.
                if (answerIndices.isNotEmpty()) {
                    // Indices are put in the order of their BacklightReader.itemKey values, so the
                    // texts and labels come out in the same order.
                    val sorted = answerIndices.sortedWith(compareBy { BacklightReader.itemKey(item, it) })
                    // getOrNull drops out-of-range indices, and blank option texts are filtered
                    // out as well.
                    val answerTexts = sorted.mapNotNull { opts.getOrNull(it)?.trim() }.filter { it.isNotEmpty() }
                    if (answerTexts.isNotEmpty()) {
                        // Letter labels are only sent when every answer index points at an existing option.
                        val labels =
                            if (sorted.all { it >= 0 && it < opts.size }) {
                                // Labels are letters offset from 'A', so indices [0, 2] become
                                // "A,C".
                                sorted.joinToString(",") { ('A' + it).toString() }
                            } else {
                                null
                            }
                        answer = AnswerSpeech(answerTexts.joinToString("；"), labels)
                    }
                } else {
                    val idx = item.answerIndex
                    // A negative or out-of-range answerIndex gives null, and no answer is spoken.
                    val answerOption = opts.getOrNull(idx)?.trim()?.takeIf { it.isNotEmpty() }
                    if (answerOption != null) {
                        // The letter is offset from 'A', so index 3 gives "D".
                        val label = if (idx >= 0 && idx < opts.size) ('A' + idx).toString() else null
                        answer = AnswerSpeech(answerOption, label)
                    }
                }
                if (answer != null) {
                    val list = ArrayList<SpeechCacheKey>(2)
                    itemsFor = list
                    // The answer key carries the letter labels in its last field.
                    list.add(SpeechCacheKey("answerText", 4, answer.text, null, answer.letters))
                    val trimmed = explanation.trim()
                    if (trimmed.isNotEmpty()) {
                        // An explanation is added only when an answer exists, so a bare
                        // explanation is never spoken on its own.
                        list.add(SpeechCacheKey("explanation", 12, trimmed, null, null))
                    }
                }
            }
            // Without an answer, speech stops instead of replaying older audio.
            if (itemsFor.isEmpty()) {
                return stopSpeaking()
            }
            return speakUnifiedItems(context.applicationContext, runConfig, item, itemsFor)
        }
        val aBoolean2 =
            if (manual) {
                savedSpeech.initialized && savedSpeech.hasReadEnabled()
            } else {
                savedSpeech.isActive()
            }
        var str3: String? = null
        if (aBoolean2 && readAnswer) {
            val needsLatin = TextNormalizer.hasSpeakableText(item)
            val items =
                item.resolveAnswerIndices().mapNotNull { j ->
                    opts.getOrNull(j)?.let { TextNormalizer.normalizeForSpeech(it, needsLatin) }?.takeIf { it.isNotEmpty() }?.let { speech ->
                        if (needsLatin) "${TextNormalizer.optionLabel(j)}, $speech" else "选项${TextNormalizer.optionLabel(j)}，$speech"
                    }
                }
            if (items.isNotEmpty()) {
                val itemsFor = ArrayList<String>(2)
                // With the English form and two answers, the text becomes "The correct answer is
                // <l0>, <t0>; <l1>, <t1>.".
                val prefixStr = if (needsLatin) "The correct answer is " else "正确答案是"
                val answerStr = items.joinToString(if (needsLatin) "; " else "；")
                val suffix = if (needsLatin) "." else "。"
                itemsFor.add(prefixStr + answerStr + suffix)
                val speechText = explanation.trim()
                if (speechText.isNotEmpty()) {
                    // The explanation makes its own language choice, which is independent of the
                    // one made for the options.
                    val explanationNeedsLatin = TextNormalizer.isSpeakableWord(speechText)
                    val explanationSpeechText = TextNormalizer.normalizeForSpeech(speechText, explanationNeedsLatin)
                    if (explanationSpeechText.isNotEmpty()) {
                        itemsFor.add(if (explanationNeedsLatin) "Explanation: $explanationSpeechText" else "解题过程：$explanationSpeechText")
                    }
                }
                str3 = itemsFor.joinToString("\n")
            }
        }
        if (str3 == null) {
            return stopSpeaking()
        }
        speakWithConfig(context.applicationContext, savedSpeech, str3, "answer")
    }

    /**
     * Plays the keys in order. Each one comes from the cache first, otherwise from request. The
     * job ends at a stale token or a failed awaitReady check. The callback always fires at the end
     * with the exception that ended the loop, or with null, including after cancellation.
     */
    fun speakSequence(
        context: Context,
        items: List<SpeechCacheKey>,
        request: (SpeechCacheKey) -> Any?,
        callback: ((Any?) -> Unit)?,
    ) {
        // Stopping before incrementing means the cancelled job's finally block runs with the old
        // token, so it cannot clear speaking for the new request.
        stopPlayback()
        val token = requestId.incrementAndGet()
        _speaking.value = true
        appContext = context
        QuizTtsCache.install(context)
        // The set of every key in this sequence is passed to each fetch call. linkedSetOf removes
        // duplicates and keeps their order.
        val cacheKeys = items.mapTo(linkedSetOf(), QuizTtsCache::cacheKey)
        val failure = AtomicReference<Throwable?>(null)
        val job =
            scope.launch {
                try {
                    for (item in items) {
                        if (token != requestId.get()) break
                        // Any request result that is not a File, null included, skips that item
                        // rather than ending the sequence.
                        val file = withContext(Dispatchers.IO) { QuizTtsCache.fetch(context, item, cacheKeys) ?: request(item) as? File } ?: continue
                        if (!awaitReady(token)) break
                        playMp3File(file, token)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A non-cancellation exception ends the whole sequence. It is kept so that the
                    // finally block can pass it to callback.
                    failure.set(e)
                } finally {
                    onPlaybackDone(token)
                    callback?.invoke(failure.get())
                }
            }
        speechJob = job
        // The field is cleared only if no newer job has replaced it by the time this one
        // completes.
        job.invokeOnCompletion { if (speechJob === job) speechJob = null }
    }

    /**
     * The DeepSeek source fetches PCM and plays it through playPcm. Every other source fetches an
     * MP3 keyed by the resolved voice and plays it through playMp3File.
     */
    fun speakWithConfig(
        context: Context,
        settings: QuizSpeechSettings,
        text: String,
        kind: String,
    ) {
        when (settings.source) {
            VoiceProvider.DEEPSEEK -> {
                // When the endpoint check fails, current speech is stopped instead of being left
                // running.
                if (!isDeepSeekEndpoint()) {
                    stopSpeaking()
                    return
                }
                stopPlayback()
                val token = requestId.incrementAndGet()
                _speaking.value = true
                appContext = context
                // This job is not stored, so stopPlayback cannot cancel it. It ends through the
                // token checks in awaitReady and playPcm.
                scope.launch {
                    val pcm = withContext(Dispatchers.IO) { QuizTtsCache.fetchDeepSeekPcm(context, text) }
                    // A missing clip, a stale token or a failed start each end the request here.
                    // When playPcm starts successfully, its own coroutine calls onPlaybackDone
                    // later.
                    if (pcm == null || !awaitReady(token) || !playPcm(context, pcm, token)) {
                        onPlaybackDone(token)
                    }
                }
            }
            else -> {
                val voiceId = settings.voice
                stopPlayback()
                val token = requestId.incrementAndGet()
                _speaking.value = true
                appContext = context
                QuizTtsCache.install(context)
                // An unknown voice id falls back to the fixed default voice id.
                val resolvedVoice = VoiceCatalog.findVoice(voiceId)?.id ?: "zh-CN-XiaoxiaoNeural"
                // The voice id is part of the key, so the same text produces different keys for
                // different voices.
                val cacheKey = SpeechCacheKey(kind, 8, text, "bing:$resolvedVoice", null)
                val cacheKeys = setOf(QuizTtsCache.cacheKey(cacheKey))
                speechJob = scope.launch {
                    try {
                        val file = withContext(Dispatchers.IO) { QuizTtsCache.fetch(context, cacheKey, cacheKeys) }
                        if (file != null && awaitReady(token)) {
                            playMp3File(file, token)
                        }
                    } finally {
                        // The finally block clears speaking for this token even when fetch throws
                        // or the coroutine is cancelled.
                        onPlaybackDone(token)
                    }
                }
            }
        }
    }

    /**
     * Sends cloud keys through speakSequence with no callback. A question id that fails to parse
     * only stops current speech.
     */
    fun speakUnifiedItems(
        context: Context,
        cloudSession: QuizSession,
        item: QuizItem,
        items: List<SpeechCacheKey>,
    ) {
        val questionIndex = CloudRunClient.parseQuestionIndex(item.questionId)
        if (questionIndex == null) {
            Log.w("QuizSpeech", "unified tts item is not a run question")
            stopSpeaking()
            return
        }
        speakSequence(
            context = context,
            items = items,
            request = { key -> CloudRunClient.requestClip(cloudSession, questionIndex, key) },
            callback = null,
        )
    }

    /**
     * Speaks free text with the first English voice. Text that is empty after trimming calls
     * callback(null) right away and leaves current audio untouched. Otherwise the callback fires
     * once the play attempt ends, on the main thread.
     */
    fun speakText(
        context: Context,
        text: String,
        kind: String,
        callback: (Any?) -> Unit,
    ) {
        if (Looper.myLooper() != mainHandler.looper) {
            mainHandler.post { speakText(context, text, kind, callback) }
            return
        }
        val trimmed = text.trim()
        if (trimmed.isEmpty()) {
            callback(null)
            return
        }
        stopPlayback()
        val token = requestId.incrementAndGet()
        _speaking.value = true
        appContext = context
        QuizTtsCache.install(context)
        val voice = VoiceCatalog.englishVoices.first()
        val resolvedVoice = VoiceCatalog.findVoice(voice.id)?.id ?: "zh-CN-XiaoxiaoNeural"
        val cacheKey = SpeechCacheKey(kind, 8, trimmed, "bing:$resolvedVoice", null)
        val cacheKeys = setOf(QuizTtsCache.cacheKey(cacheKey))
        speechJob = scope.launch {
            try {
                val file = withContext(Dispatchers.IO) { QuizTtsCache.fetch(context, cacheKey, cacheKeys) }
                if (file != null && awaitReady(token)) {
                    playMp3File(file, token)
                }
            } finally {
                onPlaybackDone(token)
                callback(null)
            }
        }
    }

    /**
     * Applies the cloud gating rules, then plays the stem clip. A denied request stops speech and
     * never calls callback.
     */
    fun speakStemForPrompt(
        context: Context,
        item: QuizItem,
        manual: Boolean,
        callback: (Any?) -> Unit,
    ) {
        if (!canSpeak(manual, true)) {
            stopSpeaking()
            return
        }
        speakStem(context, item, callback)
    }

    /**
     * Applies the same cloud gating as the prompt variant before playing the stem clip.
     */
    fun speakStemForReplay(
        context: Context,
        item: QuizItem,
        manual: Boolean,
        callback: (Any?) -> Unit,
    ) {
        if (!canSpeak(manual, true)) {
            stopSpeaking()
            return
        }
        speakStem(context, item, callback)
    }

    /**
     * Applies the local gating rules and speaks with the "ra-prompt" kind. When denied, callback
     * is never called.
     */
    fun speakRaPrompt(
        context: Context,
        text: String,
        manual: Boolean,
        callback: (Any?) -> Unit,
    ) {
        if (!canSpeak(manual, false)) {
            stopSpeaking()
            return
        }
        speakText(context, text, "ra-prompt", callback)
    }

    /**
     * Applies the local gating rules and speaks with the "dict-en" kind.
     */
    fun speakDictionaryText(
        context: Context,
        text: String,
        manual: Boolean,
        callback: (Any?) -> Unit,
    ) {
        if (!canSpeak(manual, false)) {
            stopSpeaking()
            return
        }
        speakText(context, text, "dict-en", callback)
    }

    /**
     * Speaks a fixed sample sentence with the given source and voice. All other settings are left
     * at their defaults, so the saved settings are not consulted.
     */
    fun speakPreview(
        context: Context,
        source: VoiceProvider,
        voice: String,
    ) {
        if (Looper.myLooper() != mainHandler.looper) {
            mainHandler.post { speakPreview(context, source, voice) }
            return
        }
        if (source == VoiceProvider.DEEPSEEK && !isDeepSeekEndpoint()) {
            stopSpeaking()
            return
        }
        val applicationContext = context.applicationContext
        val speechSettings =
            // Mask 0 keeps the given provider and voice.
            QuizSpeechSettings(source, voice, 0)
        speakWithConfig(applicationContext, speechSettings, "你好，我是答题语音。让我们一起开始练习吧。", "preview")
    }

    /**
     * Does not change requestId. Speak paths increment it right after calling this, and
     * stopSpeaking increments it first. The track is only paused and flushed here, not released.
     */
    fun stopPlayback() {
        speechJob?.cancel()
        speechJob = null
        runCatching { mediaPlayer?.stop() }
        val t = pcmTrack
        pcmTrack = null
        t?.let {
            runCatching { it.pause() }
            runCatching { it.flush() }
        }
        // Focus is dropped only when a context has been recorded by an earlier speak call.
        appContext?.let { abandonFocus(it) }
    }

    /**
     * The compare-and-set makes teardown happen at most once per player. The field is cleared only
     * while it still points at this player, so a newer player stays reachable.
     */
    @JvmStatic
    fun releasePlayer(
        ab: AtomicBoolean,
        player: MediaPlayer,
    ) {
        if (ab.compareAndSet(false, true)) {
            if (mediaPlayer === player) mediaPlayer = null
            runCatching { player.stop() }
            runCatching { player.reset() }
            runCatching { player.release() }
        }
    }

    /**
     * Clears the field and drops focus only when this track is still the current one. The track
     * itself is always stopped and released, even after stopPlayback has taken it out of pcmTrack.
     */
    @JvmStatic
    fun releaseTrack(track: AudioTrack) {
        if (pcmTrack === track) {
            pcmTrack = null
            appContext?.let { abandonFocus(it) }
        }
        runCatching { track.stop() }
        runCatching { track.release() }
    }

    /**
     * Kept so that abandonFocus can hand the same request object back on API 26 and above.
     */
    private var focusRequest: AudioFocusRequest? = null
    private var focusHeld = false
    private var appContext: Context? = null

    /**
     * Returns false without asking when QuizAudioFocus reports focus as held, or when this object
     * already holds it. Otherwise it asks for transient focus that lets other audio duck.
     */
    fun requestAudioFocus(context: Context): Boolean {
        if (QuizAudioFocus.held.get() || focusHeld) return false
        val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        val attrs =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioFocusRequest
                    .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                    .setAudioAttributes(createAudioAttributes())
                    .setOnAudioFocusChangeListener { }
                    .build()
            } else {
                null
            }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // attrs is non-null on this branch because it was built under the same SDK check.
            val r = am.requestAudioFocus(attrs!!)
            if (r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                focusRequest = attrs
                focusHeld = true
                return true
            }
        } else {
            // Before API 26, the deprecated stream-based request is used with no change listener.
            @Suppress("DEPRECATION")
            val r =
                am.requestAudioFocus(
                    null,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK,
                )
            if (r == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                focusHeld = true
                return true
            }
        }
        return false
    }

    /**
     * Clearing focusHeld first makes repeated calls no-ops and lets the next request ask again.
     */
    @Suppress("DEPRECATION")
    fun abandonFocus(context: Context) {
        if (!focusHeld) return
        focusHeld = false
        val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { am.abandonAudioFocusRequest(it) }
            focusRequest = null
        } else {
            am.abandonAudioFocus(null)
        }
    }

    /**
     * Media usage with a speech content type, shared by MediaPlayer, AudioTrack and the focus
     * request.
     */
    private fun createAudioAttributes(): AudioAttributes =
        AudioAttributes
            .Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
}
