/*
 * Prepares one cloud quiz round for the TV. It checks device binding and the cloud plan, then
 * either reuses a saved READY cloud session or opens a run with CloudRunClient, fetches and parses
 * its pack, downloads question figures and saves a new QuizSession. prepareIfReady is the entry
 * point: it holds the shared mutex and moves the work onto the IO dispatcher. prepareRound returns
 * an Unavailable with a user-facing reason at the first blocking condition, while collectQuestions
 * and attachAutoFigure download figures with bounded concurrency. clearSession removes the cloud
 * session and the on-disk figure namespace, then rebuilds the quiz state.
 */
package app.quiz2

import android.util.Log
import app.policy.PolicyUiState
import app.policy.TvPolicy
import app.quiz.CloudQuizPlanner
import app.quiz.QuizCloudLevel
import app.quiz.QuizStore
import app.quiz.QuizStore2
import app.quiz.QuizStore3
import app.quiz.ReadyResult
import app.quiz.RejectedResult
import app.quiz3.PlanErrorText
import app.telemetry.QuizTelemetry
import quiz.QuizItem
import quiz.QuizSession
import quiz.QuizVisual
import quiz.SessionStatus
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
    ): AvailabilityState {
        // The call with no pairs marks the start; the outcome is recorded only after the lock has
        // been released.
        QuizTelemetry.record()
        // The lock covers all of prepareRound, including network and file work, so a second
        // request waits instead of opening a second run or racing on the session store.
        val result = mutex.withLock {
            withContext(Dispatchers.IO) { prepareRound(sessionKey, now) }
        }
        QuizTelemetry.record("result" to if (result === Prepared) "READY" else "UNAVAILABLE")
        return result
    }

    /**
     * 按服务端计划打开（或复用）云端 run，拉取题包、下载题目图片并保存会话。
     */
    @JvmStatic
    suspend fun prepareRound(classSessionKey: String, now: Long): AvailabilityState {
        // The policy state is read once as a snapshot, so a binding change made during preparation
        // is not seen by this call.
        val settings = TvPolicy.stateFlow.value as PolicyUiState
        val deviceId = settings.deviceNo
        // An unbound device or a blank device number stops before any plan lookup or network work.
        if (!settings.bound || deviceId.isBlank()) return Unavailable(
            "这台电视还没有绑定到家庭，请先在 App 里绑定"
        )
        val plan = when (val planResult = CloudQuizPlanner.planCloudQuiz(now)) {
            is ReadyResult -> planResult.plan
            else -> {
                val rejection = (planResult as RejectedResult).code
                Log.w("CloudQuizPreparer", "cloud quiz plan rejected: $rejection")
                return Unavailable(PlanErrorText.forCode(rejection))
            }
        }
        val content = plan.document
        val dayType = plan.dayType
        if (plan.checkinBlocked) return Unavailable(
            plan.checkinMessage ?: "今天的打卡任务还没有完成，先完成打卡再来答题吧"
        )
        // classSessionKey must equal a level id in the current plan, so an id chosen from an older
        // plan fails here.
        val level = plan.levels.map { it as QuizCloudLevel }.firstOrNull { it.id == classSessionKey } ?: return Unavailable(
            "这个关卡已经更新，请返回重新选择"
        )
        // A zero or negative available count blocks the level, using its own message when it has
        // one.
        if (level.available <= 0) return Unavailable(
            level.unavailableReason ?: "这个关卡暂时没有可用的题目，请换一关试试"
        )
        Log.i(
            "CloudQuizPreparer",
            "cloud round plan: adult=${plan.adult} member=${plan.memberId} device=$deviceId level=${level.id}" +
                " qbLevel=${level.qbLevelId} sources=${level.sources} types=${level.questionTypes}" +
                " scope=${level.runScope} count=${level.questionCount} revision=${content?.revision ?: "-"}" +
                " dayType=${dayType ?: "-"} profile=${plan.profile != null}"
        )

        // The plan's config is the basis for both the reuse check and any new session.
        val presetPolicy = plan.config
        // existing is a var because a legacy cloud session is set to null below once it has been
        // discarded.
        var existing = QuizStore2.loadSession().session
        // 旧版（没有 runId）的云端会话直接丢弃
        if (existing != null && existing.source == "cloud" && existing.cloudRunUid == null) {
            val runtimeStatus = existing.status
            // Only legacy sessions in READY or RUNNING are cleared; a legacy session in any other
            // status stays and is rejected by the next check.
            if (runtimeStatus == SessionStatus.READY || runtimeStatus == SessionStatus.RUNNING) {
                Log.i("CloudQuizPreparer", "discarding pre-unified cloud session: id=${existing.id} status=$runtimeStatus")
                QuizStore2.clearSession()
                existing = null
            }
        }
        // Any session that is not READY, such as one still RUNNING, blocks preparation instead of
        // being overwritten.
        if (existing != null && existing.status != SessionStatus.READY) return Unavailable(
            "本轮答题还没有结束，请先完成或在电视上结束它"
        )
        if (existing != null) {
            // Null plan content compares as revision 0 with empty etags, and a null dayType as an
            // empty name; these are the defaults written when a session is saved, so a plan without
            // content can still match.
            val existingRun = existing.cloudRunUid
            val expiresAt = existing.expiresAt
            val existingQuestions = existing.items.map { it as QuizItem }
            // 同一 run 未过期、计划参数未变且本地图片都通过校验时，复用已保存的会话
            val reusable = existing.status == SessionStatus.READY &&
                existing.source == "cloud" &&
                existingRun != null &&
                expiresAt > now &&
                existing.cloudMemberId == plan.memberId &&
                existing.qbLearnerId == plan.qbLearnerId &&
                existing.preparedLevelId == level.id &&
                existing.docRevision == (content?.revision ?: 0L) &&
                existing.docEtag == (content?.etag ?: "") &&
                existing.levelsEtag == (content?.levelsEtag ?: "") &&
                existing.dayType == (dayType?.name ?: "") &&
                existing.config == presetPolicy &&
                existingQuestions.isNotEmpty() &&
                existingQuestions.all { question ->
                    // A figure whose stored file is missing or fails its hash makes the whole
                    // session non-reusable; questions without a figure pass.
                    val figure = question.visual ?: return@all true
                    val file = QuizStore3.getAssetFile(figure.rich) ?: return@all false
                    // 本地图片不超过 512 KiB 且哈希一致才算可用; a read that fails counts as a mismatch.
                    runCatching { file.length() <= 524288L && "sha256:" + QuizStore3.sha256Hex(file.readBytes()) == figure.rich.sha256 }
                        .getOrDefault(false)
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
                "dropping non-reusable READY session: id=${existing.id} source=${existing.source} run=${existing.cloudRunUid}"
            )
            // Only the stored session is cleared here, so the run opened below replaces it.
            QuizStore2.clearSession()
        }
        val opened = try {
            // A 409 passes the server's reason through unchanged, a 410 means the run can no longer
            // be resumed, and any other refusal uses the server's message when present.
            CloudRunClient.openRun(plan, level, deviceId)
        } catch (e: ApiException) {
            Log.w("CloudQuizPreparer", "cloud run open refused: ${e.message}")
            return Unavailable(
                when (e.statusCode) {
                    409 -> e.detail ?: "这个关卡暂时不能开始，请换一关试试"
                    410 -> "上一轮答题已经过期，请重新开始"
                    else -> e.detail ?: "题目获取失败，请稍后重试"
                }
            )
        } catch (e: IOException) {
            Log.w("CloudQuizPreparer", "cloud run open failed", e)
            return Unavailable(
                "题目获取失败，请检查网络后重试"
            )
        }
        // The run continues only when its state status, trimmed, is exactly IN_PROGRESS; a missing
        // status reads as empty and fails.
        if (opened.state.optString("status", "").trim() != "IN_PROGRESS") return Unavailable(
            "上一轮答题已经结束，请重新选择关卡开始"
        )
        val payload = try {
            // Fetching the pack maps expiry, refusal and IO errors the same way openRun does.
            CloudRunClient.fetchPack(opened)
        } catch (e: ApiException) {
            Log.w("CloudQuizPreparer", "cloud run pack refused: ${e.message}")
            return Unavailable(
                if (e.statusCode == 410) "上一轮答题已经过期，请重新开始" else e.detail ?: "题目获取失败，请稍后重试"
            )
        } catch (e: IOException) {
            Log.w("CloudQuizPreparer", "cloud run pack failed", e)
            return Unavailable(
                "题目获取失败，请检查网络后重试"
            )
        }
        val questions = try {
            // A contract violation is logged as an error.
            CloudRunClient.parsePack(payload, opened.runUid)
        } catch (e: QuizException) {
            Log.e("CloudQuizPreparer", "cloud run pack contract is invalid", e)
            return Unavailable("题目格式异常，请稍后重试")
        }

        // Figures are downloaded before anything is saved, so a failed image leaves no new session
        // in the store.
        val ready = collectQuestions(questions)
        val result: AvailabilityState = when (ready) {
            is Ready -> {
                @Suppress("UNCHECKED_CAST")
                val cloudQuestions = ready.items as List<QuizItem>
                val runId = opened.runUid
                // 会话 id 取 runId 的 SHA-256 前 16 字节的十六进制
                val digest = MessageDigest.getInstance("SHA-256").digest(runId.toByteArray(Charsets.UTF_8))
                // The 32-byte digest is cut to 16 bytes, each formatted as two lowercase hex
                // digits, giving "sess_" plus 32 hex characters; the same runId always yields the
                // same id.
                val cacheSessionId = "sess_" + digest.take(16).joinToString("") { "%02x".format(it) }
                val revision = content?.revision ?: 0L
                val dayTypeName = plan.dayType?.name ?: ""
                // Positional, in QuizSession's order: id, source, createdAt, updatedAt, expiresAt,
                // status, config, docRevision, docEtag, levelsEtag, dayType, rewardProfile,
                // cloudMemberId, qbLearnerId, preparedLevelId, localLevelId, localSubjectUserId,
                // cloudRunUid, cloudRunToken, cloudRunTokenExpiresAt, cloudAutoExtraPrompt,
                // cloudRunRequest, items, run and mask.
                val session = QuizSession(
                    cacheSessionId, "cloud", now, now, opened.runExpiresAt, SessionStatus.READY,
                    presetPolicy, revision, content?.etag ?: "", content?.levelsEtag ?: "", dayTypeName,
                    plan.profile, plan.memberId, plan.qbLearnerId, level.id, null, null,
                    runId, opened.credential.token, opened.credential.tokenExpiresAt, null,
                    opened.requestJson, ArrayList(cloudQuestions), null, 0
                )
                Log.i(
                    "CloudQuizPreparer",
                    "cloud session frozen: adult=${plan.adult} session=$cacheSessionId run=$runId level=${level.id}" +
                        " questions=${cloudQuestions.size} revision=$revision dayType=$dayTypeName profile=true" +
                        " expiresIn=${(opened.runExpiresAt - now) / 1000L}s"
                )
                // A failed save returns Unavailable and skips the cache cleanup, the state rebuild
                // and telemetry.
                if (!QuizStore2.saveSession(session)) {
                    Unavailable("题目保存失败，请重试")
                } else {
                    // 只保留本轮题目用到的图片缓存
                    runCatching {
                        // The figures of this round are kept; a cleanup failure is only logged
                        // and does not undo the save.
                        QuizStore3.pruneAssetCache(
                            cloudQuestions.mapNotNull { question -> question.visual?.rich?.sha256?.removePrefix("sha256:") }.toSet()
                        )
                    }.exceptionOrNull()?.let { e ->
                        Log.w("CloudQuizPreparer", "question figure cache cleanup failed", e)
                    }
                    // Rebuilding after the save lets the quiz state pick up the new READY session.
                    QuizStore.INSTANCE.buildState()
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
            else -> {
                // reason is the simple class name of the first failed download from
                // collectQuestions, while the user sees a generic image message.
                val reason = (ready as Failed).reason
                Log.w("CloudQuizPreparer", "question figure failed: $reason")
                QuizTelemetry.record("reason" to reason)
                Unavailable("题目图片下载失败，请检查网络后重试")
            }
        }
        return result
    }

    @JvmStatic
    fun clearSession() {
        // Only a session whose source is cloud counts, so a non-cloud session keeps its store
        // entry.
        val currentCloud = QuizStore2.loadSession().session
            ?.takeIf { session -> session.source == "cloud" }
        if (currentCloud != null) {
            QuizStore2.clearSession()
        }
        // Holding the asset lock keeps this deletion from interleaving with figure downloads.
        synchronized(QuizStore3.assetLock) {
            val root = QuizStore3.assetDir
            if (quiz.VisualValidator.isValidPath("qb/figure") && root != null) {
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
        // The quiz state is rebuilt last, so observers see the final cleared state.
        QuizStore.INSTANCE.buildState()
    }

    /** 下载题目图片，成功时把它作为自动图片挂到题目上。 */
    fun attachAutoFigure(
        question: QuizItem,
        figureRef: String
    ): Result<QuizItem> = try {
        // download returns a Result; on success the question is copied with an "auto" figure that
        // uses the downloaded asset, and a failure passes through unchanged. Every copy bit but
        // the visual's keeps the question's own value.
        QuizStore3.downloadImage(figureRef).map { figure ->
            QuizItem.copy(question, null, null, 0, null, null, null, null, null, null, null, 0, 0, null, null, null,
                null, null, QuizVisual("auto", figure.visual), null, null, null, null, null, null, -1 xor 0x1000000, 7)
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so a cancelled scope stops instead of becoming a failed Result;
        // every other exception becomes Result.failure.
        throw error
    } catch (error: Exception) {
        Result.failure(error)
    }

    /** 最多并发 4 个下载；任何一张图片失败时整体按失败返回。 */
    suspend fun collectQuestions(payload: RunItems): FamilyState {
        @Suppress("UNCHECKED_CAST")
        val questions = payload.items as List<QuizItem>
        @Suppress("UNCHECKED_CAST")
        val imageUrls = payload.imageUrls as Map<String, String>
        // With no pending figures, the pack's questions are returned and nothing is downloaded.
        if (imageUrls.isEmpty()) return Ready(questions)
        // At most four downloads hold a permit at any moment; with ten pending figures, the other
        // six wait until permits are released.
        val permits = Semaphore(4)
        // coroutineScope waits for every async, and awaitAll returns the results in the same order
        // as the questions.
        val requests = coroutineScope {
            questions.map { question ->
                val figureRef = imageUrls[question.questionId]
                async { if (figureRef == null) Result.success(question) else permits.withPermit { attachAutoFigure(question, figureRef) } }
            }.awaitAll()
        }
        // The first failure in list order decides the outcome; its simple class name is returned,
        // not its message.
        val staleFailure = requests.firstOrNull { decision -> decision.isFailure }?.exceptionOrNull()
        if (staleFailure != null) return Failed(staleFailure.javaClass.simpleName)
        // With no failures, every Result holds a question, so mapNotNull keeps all of them in
        // their original order.
        return Ready(requests.mapNotNull { decision -> decision.getOrNull() })
    }
}
