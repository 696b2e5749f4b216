/*
 * The local question cache: a SQLite table of quiz items (the bundled banks and generated
 * batches), each stored as session-format JSON with its scope columns and a dedupe key built from
 * the prompt and options. flushBatch appends a batch inside the caller's transaction and counts
 * appended, duplicate and rejected items; the counting methods report what is available to the
 * active member, whose answered questions are kept apart per member in quiz_answer_state.
 * init must run first (isInitialized tells); every database step holds lock.
 */
package app.quiz

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import quiz.Course
import quiz.PresetBank
import quiz.PresetScope
import quiz.QuizItem
import quiz.QuizLevelPackage
import quiz.SessionJsonCodec
import java.security.MessageDigest
import java.util.Locale

object QuizQuestionCache {
    /** Upper bound on cached rows; an append past it sets the batch's capacity flag. */
    private const val CAPACITY = 5_000

    @JvmField val lock = Any()

    @Volatile private var helper: CacheDatabaseHelper? = null

    /** The member whose answered questions the counts leave out. */
    @Volatile private var subjectUserId: String? = null

    @JvmStatic
    fun init(context: Context): Boolean = synchronized(lock) {
        if (helper != null) return true
        runCatching {
            val opened = CacheDatabaseHelper(context.applicationContext, 0)
            opened.writableDatabase
            helper = opened
            true
        }.getOrElse {
            Log.e("QuizQuestionCache", "cache init failed", it)
            false
        }
    }

    @JvmStatic
    fun isInitialized(): Boolean = helper != null

    @JvmStatic
    fun getDatabase(): SQLiteDatabase? = runCatching { helper?.writableDatabase }.getOrNull()

    /** Lowercased prompt and options, whitespace collapsed, hashed. */
    fun dedupeKey(item: QuizItem): String {
        val text = (listOf(item.prompt) + item.options.map { it.toString() })
            .joinToString("\n") { it.trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), " ") }
        return MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /**
     * Appends the batch as local rows of batchKey and empties it. An item already cached for the
     * same owner counts as a duplicate, one that cannot be written as rejected, and reaching
     * CAPACITY sets capacityReached and rejects the rest.
     */
    @JvmStatic
    fun flushBatch(
        batch: MutableList<Any?>,
        db: SQLiteDatabase,
        batchKey: String,
        importedAtMillis: Long,
        appended: X3.r,
        duplicates: X3.r,
        rejected: X3.r,
        capacityReached: X3.p_2,
    ) {
        var rows = db.compileStatement("SELECT COUNT(*) FROM quiz_question_cache").simpleQueryForLong()
        for (entry in batch) {
            val item = entry as QuizItem
            val key = dedupeKey(item)
            if (exists(db, key, null)) {
                duplicates.i++
                continue
            }
            if (rows >= CAPACITY) {
                capacityReached.i = true
                rejected.i++
                continue
            }
            val json = runCatching { SessionJsonCodec.itemToJson(item).toString() }.getOrNull()
            if (json == null || db.insert("quiz_question_cache", null, rowOf(item, key, json, "local:$batchKey", null, importedAtMillis)) < 0) {
                rejected.i++
            } else {
                appended.i++
                rows++
            }
        }
        batch.clear()
    }

    private fun rowOf(item: QuizItem, key: String, json: String, sourceRef: String, owner: String?, importedAt: Long) =
        ContentValues().apply {
            put("question_id", item.questionId)
            put("scope_key", "local")
            put("source_kind", "LOCAL")
            put("source_ref", sourceRef)
            if (owner == null) putNull("owner_user_id") else put("owner_user_id", owner)
            put("state", "AVAILABLE")
            put("dedupe_key", key)
            put("item_json", json)
            put("imported_at", importedAt)
            put("subject", item.scopeSubject.ifEmpty { null })
            put("grade", item.scopeGrade)
            put("semester", item.scopeSemester)
            put("textbook", item.scopeTextbook.ifEmpty { null })
            put("scope_type", item.scopeType.ifEmpty { null })
            put("unit_no", item.scopeUnitNo)
            put("difficulty", item.difficulty.uppercase(Locale.ROOT).ifEmpty { null })
            put("answer_kind", item.answerKind.name)
        }

    private fun exists(db: SQLiteDatabase, key: String, owner: String?): Boolean =
        db.rawQuery(
            "SELECT 1 FROM quiz_question_cache WHERE dedupe_key = ? AND (owner_user_id IS NULL OR owner_user_id = ?) LIMIT 1",
            arrayOf(key, owner ?: ""),
        ).use { it.moveToFirst() }

    /** Counts rows matching where (with args) and how many the subject member has not answered. */
    private fun count(where: String, args: List<String>): BankCounts = synchronized(lock) {
        val db = getDatabase() ?: return BankCounts()
        val user = subjectUserId ?: ""
        runCatching {
            db.rawQuery(
                "SELECT COUNT(*), SUM(CASE WHEN state = 'AVAILABLE' AND dedupe_key NOT IN " +
                    "(SELECT dedupe_key FROM quiz_answer_state WHERE user_id = ?) THEN 1 ELSE 0 END) " +
                    "FROM quiz_question_cache WHERE $where",
                (listOf(user) + args).toTypedArray(),
            ).use { cursor -> if (cursor.moveToFirst()) BankCounts(cursor.getInt(0), cursor.getInt(1)) else BankCounts() }
        }.getOrElse {
            Log.e("QuizQuestionCache", "count failed", it)
            BankCounts()
        }
    }

    private const val OWNED = "(owner_user_id IS NULL OR owner_user_id = ?)"

    @JvmStatic
    fun countBankStates(nowMs: Long, ownerUserId: String?, activeUserId: String?): BankCounts {
        if (activeUserId != null) subjectUserId = activeUserId
        return count("scope_key = 'local' AND $OWNED", listOf(ownerUserId ?: ""))
    }

    @JvmStatic
    fun countAvailable(scopeKey: String, ownerUserId: String?): Int =
        count("scope_key = ? AND $OWNED", listOf(scopeKey, ownerUserId ?: "")).available

    /** Questions a level package can draw: its courses' scopes and its preset banks. */
    @JvmStatic
    fun countPackageQuestions(levelPackage: QuizLevelPackage, ownerUserId: String?): BankCounts {
        val (where, args) = packageClause(levelPackage, ownerUserId) ?: return BankCounts()
        return count(where, args)
    }

    /**
     * A round's questions for a level package: up to limit of the rows it can draw that are still
     * available to the subject member, in random order; empty without a database.
     */
    @JvmStatic
    fun drawPackageQuestions(levelPackage: QuizLevelPackage, ownerUserId: String?, limit: Int): List<QuizItem> = synchronized(lock) {
        val (where, args) = packageClause(levelPackage, ownerUserId) ?: return emptyList()
        val db = getDatabase() ?: return emptyList()
        val items = ArrayList<QuizItem>()
        db.rawQuery(
            "SELECT item_json FROM quiz_question_cache WHERE $where AND state = 'AVAILABLE' AND dedupe_key NOT IN " +
                "(SELECT dedupe_key FROM quiz_answer_state WHERE user_id = ?) ORDER BY RANDOM() LIMIT ?",
            (args + listOf(subjectUserId ?: "", limit.toString())).toTypedArray(),
        ).use { cursor ->
            while (cursor.moveToNext()) {
                SessionJsonCodec.parseItem(cursor.getString(0))?.let { items += it }
            }
        }
        items
    }

    /** The rows a level package draws from, as a where clause and its arguments; null when it names none. */
    private fun packageClause(levelPackage: QuizLevelPackage, ownerUserId: String?): Pair<String, List<String>>? {
        val parts = ArrayList<String>()
        val args = ArrayList<String>()
        for (ref in levelPackage.sources) {
            when (ref) {
                is Course -> {
                    val scope = ref.resolveScope()
                    val clause = StringBuilder("(subject = ? AND grade = ? AND semester = ? AND textbook = ?")
                    args += listOf(scope.subject, scope.grade.toString(), scope.semester.toString(), scope.textbook)
                    if (scope.unitNo != null) {
                        clause.append(" AND unit_no = ?")
                        args += scope.unitNo.toString()
                    }
                    if (scope.difficulty != null) {
                        clause.append(" AND difficulty = ?")
                        args += scope.difficulty
                    }
                    parts += clause.append(")").toString()
                }
                is PresetScope -> {
                    parts += "source_ref LIKE ?"
                    args += "local:" + presetPrefix(ref.bank) + "%"
                }
            }
        }
        if (parts.isEmpty()) return null
        return "scope_key = 'local' AND $OWNED AND (" + parts.joinToString(" OR ") + ")" to listOf(ownerUserId ?: "") + args
    }

    private fun presetPrefix(bank: PresetBank): String = when (bank) {
        PresetBank.SEED -> "preset-v"
        PresetBank.SEED_MULTI -> "preset-multi-v"
        PresetBank.PARENT_FUN -> "preset:parent-life:"
        PresetBank.READ_ALOUD -> "preset-dict-v"
    }

    /** One flag per item: true when it is already cached for the owner or repeats an earlier item. */
    @JvmStatic
    fun checkDuplicates(ownerUserId: String?, items: List<QuizItem>): List<Boolean> = synchronized(lock) {
        val db = getDatabase()
        val seen = HashSet<String>()
        items.map { item ->
            val key = dedupeKey(item)
            !seen.add(key) || (db != null && exists(db, key, ownerUserId))
        }
    }

    /** The counts a generation job reports; bankedItem is not counted separately. */
    fun buildStatus(nowMs: Long, ownerUserId: String?, activeUserId: String?, bankedItem: QuizItem?): BankCounts =
        countBankStates(nowMs, ownerUserId, activeUserId)

    /** Makes userId the member whose answered questions the counts leave out. */
    @JvmStatic
    fun switchSubjectState(userId: String): Boolean {
        if (userId.isBlank()) return false
        subjectUserId = userId
        return true
    }
}
