/*
 * Runs one question-generation job by asking the AI provider for small batches until enough items
 * pass the duplicate check, or the job is stopped, expires or fails. Each batch is stamped with
 * the request's curriculum scope, added to the accumulated list, and the whole list is re-checked
 * against the question cache. The single shared currentJob is read and replaced only under the
 * object's monitor, and any write is skipped once the job is no longer the same running job. A
 * job's result is what its last successful write stored.
 */
package app.quiz

import app.policy2.FamilyManager
import app.policy2.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import quiz.QuizAnswerScope
import quiz.CurriculumCatalog
import quiz.QuizItem
import java.util.Locale

object BatchGenerator {
    /**
     * The one job this object tracks; it is read and replaced only while holding the object's
     * monitor.
     */
    var currentJob: GenerationJob? = null
    var jobScope: Job? = null
    /**
     * A SupervisorJob keeps one failed child from cancelling the other children, and IO threads
     * suit the blocking provider calls.
     */
    val workerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val difficulties = setOf("easy", "medium", "hard")
    val difficultyLevels = setOf("easy", "medium", "hard")
    val questionTypes = setOf("single", "multiple", "mixed", "read_aloud", "dictation")
    val questionCounts = setOf(20, 30, 50)
    val scopeTypes = setOf("unit", "midterm", "final", "review")

    @JvmStatic
    suspend fun generateBatches(
        jobId: String,
        provider: ProviderMeta,
        apiKey: String,
        request: Request,
        deadline: Long,
        ownerUserId: String?
    ) {
        val allItems = mutableListOf<QuizItem>()
        var workerWarnings = emptyList<String>()
        var terminal: String? = null
        var stale = 0
        // Caps how many batches, including retried ones, are attempted. For example, a target of
        // 20 gives (24 / 5) * 3 + 2 = 14.
        var maxStale = (request.targetCount + 4) / 5 * 3 + 2
        var batchSize = 5
        var batches = 0
        var totalRequested = 0
        var totalGenerated = 0
        var duplicateCount = 0
        var rejectedCount = 0
        // duplicateCount holds the number of items whose flag is false, and the loop runs until it
        // reaches the target.
        GENERATION_LOOP@ while (duplicateCount < request.targetCount) {
            if (!isRunningFor(jobId)) return
            if (System.currentTimeMillis() >= deadline) {
                terminal = "JOB_EXPIRED"
                break
            }
            if (batches >= maxStale) {
                workerWarnings = (workerWarnings + "BANK_DUPLICATE_LIMIT").takeLast(8)
                break
            }
            // The size is never below 1 and never above what is still missing. With a target of 20
            // and 18 already counted, the size is 2.
            val count = minOf(batchSize, request.targetCount - duplicateCount).coerceAtLeast(1)
            val result = runCatching {
                QuizAiClient.generateQuestions(
                    provider,
                    apiKey,
                    QuestionRequest(
                        count,
                        request.options,
                        request.language,
                        request.subject,
                        request.grade,
                        request.prompt,
                        request.difficulty,
                        request.gradeNo,
                        request.questionType
                    )
                )
            }.getOrElse { Failure("PROVIDER_NETWORK") }
            // The job may have been cancelled or replaced while the request was in flight, so the
            // code leaves without writing anything.
            if (!isRunningFor(jobId)) return
            val batch = when (result) {
                is Success -> result
                is Failure -> {
                    // Only invalid or empty responses are retried, at most twice in a row, and
                    // only while more than 10 s remain. The ++batches counts the failed attempt
                    // toward maxStale only after the first two checks pass.
                    if ((result.code == "PROVIDER_INVALID_RESPONSE" || result.code == "AI_EMPTY") && stale < 2 && ++batches < maxStale && deadline - System.currentTimeMillis() > 10_000L) {
                        stale++
                        batchSize = minOf(batchSize, 3)
                        workerWarnings = (workerWarnings + "generation: retrying a shorter batch").takeLast(8)
                        delay(600)
                        continue@GENERATION_LOOP
                    }
                    terminal = result.code
                    break
                }
            }
            // Items are left unchanged unless the request names a subject, a grade number and a
            // semester. The unit number is kept only for a UNIT scope.
            val normalizedBatch = batch.items.map { item ->
                val cloudFamily = if (request.subjectId.isNotBlank() && request.gradeNo != 0 && request.semester != 0) QuizAnswerScope(
                    request.gradeNo, request.semester, request.subjectId, request.textbook, request.scopeType,
                    request.unitNo.takeIf { request.scopeType.equals("UNIT", ignoreCase = true) }, request.difficulty.takeIf { it.isNotBlank() }
                ) else null
                if (cloudFamily == null) return@map item
                val itemSubjectId = cloudFamily.subject
                // An "ALL" scope resolves the subject from the item's category, then the textbook covering the grade
                val legacySubjectId = if (itemSubjectId == "ALL") {
                    val label = item.subject.trim().lowercase(Locale.ROOT)
                    val canonical = if (label.isNotBlank()) {
                        CurriculumCatalog.current()?.subjects?.firstOrNull { subject ->
                            subject.aliases.any { label.contains(it.lowercase(Locale.ROOT)) } ||
                                subject.labels.values.any { label.contains(it.lowercase(Locale.ROOT)) }
                        }?.id
                    } else null
                    canonical?.let { subjectId ->
                        val curriculum = CurriculumCatalog.current()
                        // The code picks the first textbook whose grade range covers the scope's
                        // grade. It falls back to "GENERAL" when nothing matches or no catalog is
                        // loaded.
                        val textbook = if (curriculum != null) {
                            val key = subjectId.trim().uppercase(Locale.ROOT)
                            curriculum.subjects.firstOrNull { it.id == key }
                                ?.options
                                ?.firstOrNull { range -> range.minGrade <= cloudFamily.grade && cloudFamily.grade <= range.maxGrade }
                                ?.defaultTextbook
                                ?: "GENERAL"
                        } else "GENERAL"
                        subjectId to textbook
                    }
                } else null
                // QuizItem's full constructor: the grade label and the curriculum scope are
                // replaced, every other field is kept.
                QuizItem(
                    item.questionId, item.prompt, item.options, item.answerIndex, item.explanation, item.subject,
                    request.difficulty.ifBlank { item.grade }, item.difficulty, cloudFamily.grade, cloudFamily.semester,
                    legacySubjectId?.first ?: itemSubjectId, legacySubjectId?.second ?: cloudFamily.textbook,
                    cloudFamily.scopeType, cloudFamily.unitNo, item.points, item.timeLimitSec, item.recommendedTimeSec,
                    item.cacheId, item.sourceKind, item.sourceRef, item.optionOrder, item.answerIndices, item.answerKind,
                    item.presentation, item.visual, item.answerKnown, item.serverJudged, item.hasListen, item.listenText,
                    item.promptPinyin, item.optionPinyin, item.explanationPinyin, item.listenTextPinyin, item.readAloud,
                    item.dictation,
                )
            }
            allItems += normalizedBatch
            // The full accumulated list is re-checked every time. The flags line up by index with
            // allItems, so staged keeps every item together with its flag.
            val flags = QuizQuestionCache.checkDuplicates(ownerUserId, allItems)
            val staged = allItems.mapIndexed { index, item -> StagedItem(item, flags[index]) }
            totalGenerated = staged.size
            duplicateCount = flags.count { !it }
            rejectedCount = flags.count { it }
            // Warnings are trimmed to the newest 8.
            workerWarnings = (workerWarnings + batch.warnings).takeLast(8)
            batches++
            val updatedProgress = Progress(
                request.targetCount,
                totalGenerated,
                duplicateCount,
                rejectedCount,
                totalRequested,
                batches,
                workerWarnings,
                createJobStatus(System.currentTimeMillis(), ownerUserId),
                deadline
            )
            val ready = duplicateCount >= request.targetCount
            // The job is re-read under the lock so a job that was cancelled or replaced meanwhile
            // is never overwritten.
            synchronized(this) {
                val job = currentJob
                if (job == null || job.id != jobId || job.state != WorkerState.RUNNING) return
                // Mask 32 keeps the job's error code.
                currentJob = GenerationJob.copy(
                    job, if (ready) WorkerState.READY else WorkerState.RUNNING, updatedProgress, ArrayList(staged), null, 32
                )
            }
            if (ready) return
            // A successful batch resets the consecutive-retry counter.
            stale = 0
        }
        synchronized(this) {
            val job = currentJob
            if (job == null || job.id != jobId || job.state != WorkerState.RUNNING) return
            // A loop ended by the batch limit has no terminal code and ends READY. Expiry and
            // provider failures end in ERROR with their code.
            // Mask 16 keeps the job's batch.
            currentJob = GenerationJob.copy(
                job, if (terminal == null) WorkerState.READY else WorkerState.ERROR,
                Progress.withCounts(job.progress, createJobStatus(System.currentTimeMillis(), ownerUserId)), null, terminal, 16
            )
        }
    }

    fun createJobStatus(nowMs: Long, ownerUserId: String?): BankCounts {
        // The active user is passed on only when the family has several active members.
        val value = FamilyManager.state.value as UiState
        val status = QuizQuestionCache.buildStatus(
            nowMs,
            ownerUserId,
            activeUserId = value.activeUserId.takeIf { value.hasMultipleActiveMembers },
            bankedItem = null
        )
        return status
    }

    /**
     * Trims the value and turns blank or null input into null. For example, "  " gives null and "
     * a " gives "a".
     */
    fun normalizeOrNull(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * This shares the monitor used by the synchronized blocks, so both reads of currentJob see the
     * same job.
     */
    @Synchronized
    fun isRunningFor(jobId: String?): Boolean =
        currentJob?.id == jobId && currentJob?.state == WorkerState.RUNNING
}
