/*
 * Prepares one cloud quiz round for the TV. It checks device binding and the server plan, then
 * either reuses a saved READY cloud session or opens a run with CloudRunClient, fetches and parses
 * its pack, downloads question figures and saves a new QuizSession. prepareIfReady is the entry
 * point: it holds the shared mutex and moves the work onto the IO dispatcher. prepareRound returns
 * an Unavailable with a user-facing reason at the first blocking condition, while collectQuestions
 * and attachAutoFigure download figures with bounded concurrency. clearSession removes cloud
 * session state, answer and image caches and the on-disk figure namespace, then refreshes
 * QuizSessionHub.
 */
package app.quiz2

import android.util.Log
import app.messages.PlanMessages
import app.quizdata.CloudPlanStore
import app.quizdata.PlanReady
import app.quizdata.PlanRejected
import app.quizdata.QuizAnswerCache
import app.quizdata.QuizImageCache
import app.quizdata.QuizSessionHub
import app.quizdata.QuizSessionStore
import app.quizdata.QuizVisualAssetStore
import app.quizmodel.CloudPackInfo
import app.quizmodel.FigureRefs
import app.quizmodel.Question
import app.quizmodel.QuestionFigure
import quiz.QuizSession
import app.quizmodel.QuizSessionStatus
import app.settings.TvSettingsStore
import app.telemetry.QuizTelemetry
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds no state of its own besides the mutex; sessions, run state and caches live in the stores
 * it calls, and the mutex is public, so other code can lock it too.
 */
object CloudQuizPreparer {
    /** 串行化所有准备请求。 */
    val mutex = Mutex()

    /**
     * 在互斥锁内、于 IO 线程上准备一轮云端答题，并记录结果。
     */
    suspend fun prepareIfReady(
        sessionKey: String,
        now: Long
    ): PrepareResult {
        // The call with no pairs marks the start; the outcome is recorded only after the lock has
        // been released.
        QuizTelemetry.record()
        // The lock covers all of prepareRound, including network and file work, so a second
        // request waits instead of opening a second run or racing on QuizSessionStore.
        val result = mutex.withLock {
            withContext(Dispatchers.IO) { prepareRound(sessionKey, now) }
        }
        QuizTelemetry.record(
            "result" to when (result) {
                Prepared -> "READY"
                is Unavailable -> "UNAVAILABLE"
            }
        )
        return result
    }

    /**
     * 按服务端计划打开（或复用）云端 run，拉取题包、下载题目图片并保存会话。
     */
    suspend fun prepareRound(classSessionKey: String, now: Long): PrepareResult {
        // Settings are read once as a snapshot, so a binding change made during preparation is not
        // seen by this call.
        val settings = TvSettingsStore.state.value
        val deviceId = settings.deviceId
        // An unbound device or a blank deviceId stops before any plan lookup or network work.
        if (!settings.isBound || deviceId.isBlank()) return Unavailable(
            reason = "这台电视还没有绑定到家庭，请先在 App 里绑定"
        )
        val plan = when (val planResult = CloudPlanStore.resolve(now)) {
            is PlanReady -> planResult.plan
            is PlanRejected -> {
                val rejection = planResult.reason
                Log.w("CloudQuizPreparer", "cloud quiz plan rejected: $rejection")
                // If BindingSync is in any status other than BOUND_SYNCED and carries a message,
                // that message is shown; otherwise PlanMessages maps the rejection reason.
                val binding = BindingSync.state.value
                return Unavailable(
                    binding.message?.takeIf { binding.status != "BOUND_SYNCED" }
                        ?: PlanMessages.forReason(rejection)
                )
            }
        }
        val content = plan.content
        val dayType = plan.dayType
        if (plan.blockedByCheckIn) return Unavailable(
            reason = plan.blockedMessage ?: "今天的打卡任务还没有完成，先完成打卡再来答题吧"
        )
        // classSessionKey must equal a level id in the current plan, so an id chosen from an older
        // plan fails here.
        val level = plan.levels.firstOrNull { it.id == classSessionKey } ?: return Unavailable(
            "这个关卡已经更新，请返回重新选择"
        )
        // A zero or negative availableCount blocks the level, using its own message when it has
        // one.
        if (level.availableCount <= 0) return Unavailable(
            level.unavailableMessage ?: "这个关卡暂时没有可用的题目，请换一关试试"
        )
        Log.i(
            "CloudQuizPreparer",
            "cloud round plan: adult=${plan.adult} member=${plan.memberId} device=$deviceId level=${level.id}" +
                " qbLevel=${level.questionBankLevel} sources=${level.sources} types=${level.types}" +
                " scope=${level.scope} count=${level.questionCount} revision=${content?.revision ?: "-"}" +
                " dayType=${dayType ?: "-"} profile=${plan.profile != null}"
        )

        // This preset, carrying the level's question count, is the basis for both the reuse check
        // and any new session.
        val presetPolicy = plan.preset.copy(targetQuestionCount = level.questionCount)
        // existing is a var because a legacy cloud session is set to null below once it has been
        // discarded.
        var existing = QuizSessionHub.refresh().session
        // 旧版（没有 runId）的云端会话直接丢弃
        if (existing != null && existing.source == "cloud" && existing.runId == null) {
            val runtimeStatus = existing.status
            // Only legacy sessions in READY or RUNNING are cleared together with the answer cache
            // and run state; a legacy session in any other status stays and is rejected by the
            // next check.
            if (runtimeStatus == QuizSessionStatus.READY || runtimeStatus == QuizSessionStatus.RUNNING) {
                Log.i("CloudQuizPreparer", "discarding pre-unified cloud session: id=${existing.id} status=$runtimeStatus")
                QuizAnswerCache.clear()
                CloudRunState.clear()
                QuizSessionStore.clear()
                existing = null
            }
        }
        // Any session that is not READY, such as one still RUNNING, blocks preparation instead of
        // being overwritten.
        if (existing != null && existing.status != QuizSessionStatus.READY) return Unavailable(
            reason = "本轮答题还没有结束，请先完成或在电视上结束它"
        )
        if (existing != null) {
            // Null plan content compares as revision 0 with an empty tag and checksum, and a null
            // dayType as an empty name; these are the defaults written when a session is saved, so
            // a plan without content can still match.
            val existingRun = existing.runId
            val expiresAt = existing.expiresAt
            // The saved preset stores the number of questions actually collected, so
            // targetQuestionCount is overwritten before comparing; for example, a session that got
            // 8 questions still matches a plan asking for 10.
            val existingQuestions = existing.questions
            // 同一 run 未过期、计划参数未变且本地图片都通过校验时，复用已保存的会话
            val reusable = existing.status == QuizSessionStatus.READY &&
                existing.source == "cloud" &&
                existingRun != null &&
                expiresAt > now &&
                existing.memberId == plan.memberId &&
                existing.groupId == plan.groupId &&
                existing.levelId == level.id &&
                existing.revision == (content?.revision ?: 0L) &&
                existing.revisionTag == (content?.tag ?: "") &&
                existing.revisionChecksum == (content?.checksum ?: "") &&
                existing.dayType == (dayType?.name ?: "") &&
                existing.packInfo != null &&
                existing.preset.copy(targetQuestionCount = presetPolicy.targetQuestionCount) == presetPolicy &&
                existingQuestions.isNotEmpty() &&
                existingQuestions.all { question -> question.figureVerified } &&
                existingQuestions.all { question ->
                    val figure = question.figure ?: return@all true
                    val asset = figure.asset
                    // A figure with no local file, or whose ref yields no expected hash, makes the
                    // whole session non-reusable; questions without a figure pass.
                    val file = QuizVisualAssetStore.localFile(asset) ?: return@all false
                    val expected = FigureRefs.expectedSha256(asset.ref) ?: return@all false
                    // 本地图片不超过 512 KiB 且哈希一致才算可用
                    runCatching {
                        // 524288 bytes is 512 KiB; any exception from reading or hashing counts as
                        // a mismatch through getOrDefault(false).
                        file.length() <= 524288L &&
                            QuizVisualAssetStore.sha256Hex(file.readBytes()) == expected
                    }.getOrDefault(false)
                }
            if (reusable) {
                // expiresIn is whole seconds by integer division; for example, 90500 ms remaining
                // records 90.
                QuizTelemetry.record(
                    "run" to (existingRun ?: ""),
                    "questions" to existingQuestions.size,
                    "expiresIn" to (expiresAt - now) / 1000L
                )
                // A reused session returns without any network call and without touching caches.
                return Prepared
            }
        }
        if (existing != null) {
            Log.i(
                "CloudQuizPreparer",
                "dropping non-reusable READY session: id=${existing.id} source=${existing.source} run=${existing.runId}"
            )
            // Only the stored session is cleared here, so the run opened below replaces it.
            QuizSessionStore.clear()
        }
        val opened = try {
            // Each failure type maps to its own message; a rejection passes the server's reason
            // through unchanged, and a refusal uses its userMessage when present.
            CloudRunClient.openRun(plan, level, deviceId)
        } catch (e: CloudRunRejectedException) {
            val reason = e.reason
            Log.w("CloudQuizPreparer", "cloud run rejected: $reason")
            return Unavailable(
                reason = reason
            )
        } catch (e: CloudRunExpiredException) {
            Log.w("CloudQuizPreparer", "cloud run is no longer resumable", e)
            return Unavailable("上一轮答题已经过期，请重新开始")
        } catch (e: CloudRunRefusedException) {
            Log.w("CloudQuizPreparer", "cloud run open refused: ${e.message}")
            return Unavailable(
                reason = e.userMessage ?: "题目获取失败，请稍后重试"
            )
        } catch (e: IOException) {
            Log.w("CloudQuizPreparer", "cloud run open failed", e)
            return Unavailable(
                reason = "题目获取失败，请检查网络后重试"
            )
        }
        // The run continues only when its state status, trimmed, is exactly IN_PROGRESS; a missing
        // status reads as empty and fails.
        if (opened.state.optString("status", "").trim() != "IN_PROGRESS") return Unavailable(
            "上一轮答题已经结束，请重新选择关卡开始"
        )
        val payload = try {
            // Fetching the pack has no rejected case; expiry, refusal and IO errors map the same
            // way they do for openRun.
            CloudRunClient.fetchPack(opened)
        } catch (e: CloudRunExpiredException) {
            Log.w("CloudQuizPreparer", "cloud run expired while fetching pack", e)
            return Unavailable("上一轮答题已经过期，请重新开始")
        } catch (e: CloudRunRefusedException) {
            Log.w("CloudQuizPreparer", "cloud run pack refused: ${e.message}")
            return Unavailable(
                reason = e.userMessage ?: "题目获取失败，请稍后重试"
            )
        } catch (e: IOException) {
            Log.w("CloudQuizPreparer", "cloud run pack failed", e)
            return Unavailable(
                reason = "题目获取失败，请检查网络后重试"
            )
        }
        val questions = try {
            // parsePack receives the runId and the preset's contentMode; a contract violation is
            // logged as an error, while IO problems are logged as warnings.
            CloudRunClient.parsePack(payload.body, opened.runId, presetPolicy.contentMode)
        } catch (e: CloudPackInvalidException) {
            Log.e("CloudQuizPreparer", "cloud run pack contract is invalid", e)
            return Unavailable("题目格式异常，请稍后重试")
        } catch (e: IOException) {
            Log.w("CloudQuizPreparer", "cloud run pack parsing failed", e)
            return Unavailable("题目获取失败，请检查网络后重试")
        }

        // Figures are downloaded before anything is saved, so a failed image leaves no new session
        // in the store.
        val ready = collectQuestions(questions)
        val result: PrepareResult = when (ready) {
            is Ready -> {
                val cloudQuestions = ready.items
                val packInfo = CloudPackInfo(questions.packId, questions.title, questions.version, questions.language)
                val runId = opened.runId
                // 会话 id 取 runId 的 SHA-256 前 16 字节的十六进制
                val digest = MessageDigest.getInstance("SHA-256").digest(runId.toByteArray(Charsets.UTF_8))
                // The 32-byte digest is cut to 16 bytes, each formatted as two lowercase hex
                // digits, giving "sess_" plus 32 hex characters; the same runId always yields the
                // same id.
                val cacheSessionId = "sess_" + digest.take(16).joinToString("") { "%02x".format(it) }
                val revision = content?.revision ?: 0L
                val dayTypeName = plan.dayType?.name ?: ""
                // Example: continuable with roundLimit 3, totalRounds 5 and completedRounds 3
                // gives 2 < 3, so canContinue is true; a roundLimit of 0 always gives false.
                val canContinue = questions.continuable && questions.roundLimit > 0 &&
                    questions.totalRounds - questions.completedRounds < questions.roundLimit
                // The preset records the count actually collected, which the reuse check above
                // compensates for.
                val session = QuizSession(
                    id = cacheSessionId,
                    source = "cloud",
                    createdAt = now,
                    updatedAt = now,
                    expiresAt = opened.expiresAt,
                    status = QuizSessionStatus.READY,
                    preset = presetPolicy.copy(targetQuestionCount = cloudQuestions.size),
                    revision = revision,
                    revisionTag = content?.tag ?: "",
                    revisionChecksum = content?.checksum ?: "",
                    dayType = dayTypeName,
                    packInfo = packInfo,
                    memberId = plan.memberId,
                    groupId = plan.groupId,
                    levelId = level.id,
                    runId = runId,
                    packEtag = payload.meta.etag,
                    packFetchedAt = payload.meta.fetchedAt,
                    resumeState = JSONObject().put("canContinue", canContinue),
                    runPayload = opened.run,
                    questions = cloudQuestions
                )
                Log.i(
                    "CloudQuizPreparer",
                    "cloud session frozen: adult=${plan.adult} session=$cacheSessionId run=$runId level=${level.id}" +
                        " questions=${cloudQuestions.size} revision=$revision dayType=$dayTypeName profile=true" +
                        " expiresIn=${(opened.expiresAt - now) / 1000L}s"
                )
                // A failed save returns Unavailable and skips the cache cleanup, the hub refresh
                // and telemetry.
                if (!QuizSessionStore.save(session)) {
                    Unavailable("题目保存失败，请重试")
                } else {
                    // 只保留本轮题目用到的图片缓存
                    runCatching {
                        // retain receives the set of expected hashes for this round's figures, and
                        // figures whose ref yields no hash are left out; a cleanup failure is only
                        // logged and does not undo the save.
                        QuizVisualAssetStore.retain(
                            cloudQuestions.mapNotNull { question ->
                                question.figure?.let { figure -> FigureRefs.expectedSha256(figure.asset.ref) }
                            }.toSet()
                        )
                    }.exceptionOrNull()?.let { e ->
                        Log.w("CloudQuizPreparer", "question figure cache cleanup failed", e)
                    }
                    // Refreshing after the save lets the hub pick up the new READY session.
                    QuizSessionHub.refresh()
                    QuizTelemetry.record(
                        "run" to runId,
                        "level" to level.id,
                        "questions" to cloudQuestions.size,
                        "revision" to (content?.revision ?: 0L)
                    )
                    Log.i(
                        "CloudQuizPreparer",
                        "cloud round prepared: run=$runId level=${level.id} questions=${cloudQuestions.size}" +
                            " revision=${content?.revision ?: 0L} adult=${plan.adult}"
                    )
                    Prepared
                }
            }
            is Failed -> {
                // reason is the simple class name of the first failed download from
                // collectQuestions, while the user sees a generic image message.
                val reason = ready.reason
                Log.w("CloudQuizPreparer", "question figure failed: $reason")
                QuizTelemetry.record("reason" to reason)
                Unavailable("题目图片下载失败，请检查网络后重试")
            }
        }
        return result
    }

    fun clearSession() {
        // Only a session whose source is cloud counts, so a non-cloud session keeps its store
        // entry and run state.
        val currentCloud = QuizSessionStore.snapshot().session
            ?.takeIf { session -> session.source == "cloud" }
        // The answer cache is cleared whether or not a cloud session exists.
        QuizAnswerCache.clear()
        if (currentCloud != null) {
            CloudRunState.clear()
            QuizSessionStore.clear()
        }
        // Holding QuizVisualAssetStore.lock keeps this deletion from interleaving with other code
        // that synchronizes on the same lock.
        synchronized(QuizVisualAssetStore.lock) {
            if (FigureRefs.isSafeNamespace("qb/figure")) {
                val root = QuizVisualAssetStore.rootDir
                if (root != null) {
                    runCatching {
                        // Both paths are canonicalized before the prefix check, and the added
                        // separator keeps a sibling such as "root2" from passing as inside "root".
                        val stableRoot = root.canonicalFile
                        val namespace = File(root, "qb/figure").canonicalFile
                        // 只删除确实位于根目录之下的图片目录
                        if (!namespace.path.startsWith(stableRoot.path + File.separator)) return@runCatching
                        namespace.deleteRecursively()
                        // 顺带删除变空的上级目录，直到根目录为止
                        var parent = namespace.parentFile
                        // Walking up stops at the root, at a parent outside it, or at the first
                        // parent that delete() refuses, such as one that still holds files; with
                        // "qb/figure" this removes at most "qb".
                        while (parent != null && parent != stableRoot) {
                            if (!parent.path.startsWith(stableRoot.path) || !parent.delete()) break
                            parent = parent.parentFile
                        }
                    }.exceptionOrNull()?.let { e ->
                        Log.w("QuizVisualAssetStore", "cannot clear quiz visual namespace", e)
                    }
                }
            }
        }
        // The in-memory image cache is cleared after the files on disk are gone.
        QuizImageCache.clear()
        // The store is read again after clearing, so remaining is null when a cloud session was
        // removed, and the surviving non-cloud session otherwise.
        val remaining = QuizSessionStore.snapshot().session
        QuizAnswerCache.retainOnly(remaining?.id)
        // The round tracker is reset and the hub refreshed last, so observers see the final
        // cleared state.
        QuizRoundTracker.reset()
        QuizSessionHub.refresh()
    }

    /** 下载题目图片，成功时把它作为自动图片挂到题目上。 */
    fun attachAutoFigure(
        question: Question,
        figureRef: String
    ): Result<Question> = try {
        // download returns a Result; on success the question is copied with an "auto" figure that
        // uses the downloaded asset, and a failure passes through unchanged.
        QuizVisualAssetStore.download(figureRef).map { figure ->
            question.copy(figure = QuestionFigure("auto", figure.asset))
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so a cancelled scope stops instead of becoming a failed Result;
        // every other exception becomes Result.failure.
        throw error
    } catch (error: Exception) {
        Result.failure(error)
    }

    /** 最多并发 4 个下载；任何一张图片失败时整体按失败返回。 */
    suspend fun collectQuestions(payload: CloudPack): FigureResult {
        // With no pending figures, the pack's questions are returned and nothing is downloaded.
        if (payload.pendingFigures.isEmpty()) return Ready(payload.questions)
        // At most four downloads hold a permit at any moment; with ten pending figures, the other
        // six wait until permits are released.
        val permits = Semaphore(4)
        // coroutineScope waits for every async, and awaitAll returns the results in the same order
        // as pendingFigures.
        val requests = coroutineScope {
            payload.pendingFigures.map { pending ->
                async { permits.withPermit { attachAutoFigure(pending.question, pending.figureRef) } }
            }.awaitAll()
        }
        // The first failure in list order decides the outcome; its simple class name is returned,
        // not its message.
        val staleFailure = requests.firstOrNull { decision -> decision.isFailure }?.exceptionOrNull()
        if (staleFailure != null) return Failed(staleFailure.javaClass.simpleName)
        // With no failures, every Result holds a question, so mapNotNull keeps all of them in
        // their original order.
        val questions = requests.mapNotNull { decision -> decision.getOrNull() }
        return Ready(questions)
    }
}
