/*
 * Decodes stored JSON documents into typed records, and also carries small conversion functions,
 * with the integer kind fixed at construction choosing which branch of invoke runs. Every JSON
 * branch first requires schemaVersion 1, then checks fields in turn and returns null at the first
 * bad one, so a caller gets either a complete record or nothing. Case 3 builds a second decoder of
 * kind 9 and passes it to ActiveSession.parseLedgerEnvelope to read the embedded runtime. The two
 * private extensions at the bottom supply the blank-aware string and enum lookups the branches
 * share.
 */
package app.policy

import android.util.Log
import app.quiz.QuizCloudLevel
import app.quiz.QuizText
import app.json.JsonFields
import app.parental.ParentalControl
import org.json.JSONObject

/** Single-argument functions merged into one class; [kind] selects the body that [invoke] runs. */
class PayloadDecoder(val kind: Int) : (Any?) -> Any?, app.garden.funcs.SuspendFunction1 {
    /**
     * Every branch casts o1 without a check, so an argument of the wrong type throws
     * ClassCastException instead of returning null. Kinds 0–5, 9 and 10 take a JSONObject. Any
     * kind above 28 falls to the else branch, which takes a MatchResult and returns its first
     * capture group, so that regex must define at least one group.
     */
    override fun invoke(o1: Any?): Any? = when (kind) {
        // Subject configuration: ids, three enums, revision, timestamp and an enabled rule set are
        // all required; sourceVersion is optional.
        0 -> (o1 as JSONObject).let { json ->
            if (json.optInt("schemaVersion", -1) != 1) return@let null
            // The literal id "index" is rejected even when IdValidator accepts it.
            val familyId = JsonFields.nonBlankString("familyId", json)?.takeIf { IdValidator.isValidId(it) && it != "index" } ?: return@let null
            val userId = JsonFields.nonBlankString("userId", json)?.takeIf { IdValidator.isValidMemberId(it) } ?: return@let null
            // enumOrNull matches the exact constant name, so "parent" does not match a constant
            // named PARENT; an unmatched or blank value rejects the document.
            val owner = json.optString("controlOwner").enumOrNull<ControlOwner>() ?: return@let null
            val source = json.optString("source").enumOrNull<SubjectSource>() ?: return@let null
            val activation = json.optString("activation").enumOrNull<ActivationMode>() ?: return@let null
            // A revision of 0 is accepted, but updatedAt on the next line must be strictly
            // positive; both default to -1 when missing, so an absent field fails either way.
            val revision = json.optLong("revision", -1L); if (revision < 0) return@let null
            val updatedAt = json.optLong("updatedAt", -1L); if (updatedAt <= 0L) return@let null
            // The nested object is serialized and read back through PolicyStore.parseRuleSets;
            // runCatching turns any exception from that parse into null, which rejects the
            // document instead of propagating.
            val ruleSets = json.optJSONObject("ruleSets")?.toString()?.takeIf { it.isNotBlank() }
                ?.let { runCatching { PolicyStore.parseRuleSets(JSONObject(it)) }.getOrNull() } ?: return@let null
            // A rule set that parses but is disabled still rejects the whole document.
            if (!ruleSets.enabled) return@let null
            val version = JsonFields.optionalString("sourceVersion", json)
            // A missing sourceVersion is allowed; one longer than 80 characters is not.
            if (version != null && version.length > 80) return@let null
            SubjectConfigDocument(1, familyId, userId, owner, source, revision, activation, ruleSets, version, updatedAt)
        }
        // Migration marker: status, family id, default user id and a positive migratedAt are
        // required.
        1 -> (o1 as JSONObject).let { json ->
            if (json.optInt("schemaVersion", -1) != 1) return@let null
            val status = json.optString("status").enumOrNull<TransferState>() ?: return@let null
            val familyId = JsonFields.nonBlankString("familyId", json)?.takeIf { IdValidator.isValidId(it) && it != "index" } ?: return@let null
            val userId = JsonFields.nonBlankString("defaultUserId", json)?.takeIf { IdValidator.isValidMemberId(it) } ?: return@let null
            val at = json.optLong("migratedAt", -1L); if (at <= 0L) return@let null
            val version = JsonFields.optionalString("sourceVersion", json)
            if (version != null && version.length > 80) return@let null
            MigrationMarker(status, familyId, userId, at, version)
        }
        // Family index: unlike cases 0 and 1, this branch reads ids through the private
        // optNonBlankString helper.
        2 -> (o1 as JSONObject).let { json ->
            if (json.optInt("schemaVersion", -1) != 1) return@let null
            val familyId = json.optNonBlankString("familyId")?.takeIf { IdValidator.isValidId(it) && it != "index" } ?: return@let null
            // The elvis binds inside the else branch. A JSON null or missing key (org.json's
            // isNull covers both) yields a null default user, but a present value that is blank or
            // fails isValidMemberId rejects the index.
            val defaultUserId = if (json.isNull("defaultUserId")) null else json.optNonBlankString("defaultUserId")?.takeIf {
                IdValidator.isValidMemberId(it)
            } ?: return@let null
            val revision = json.optLong("revision", -1L); if (revision < 0) return@let null
            FamilyIndex(revision, familyId, defaultUserId, 1)
        }
        // Subject runtime document: requires a decodable runtime envelope; studyRound may be null.
        3 -> (o1 as JSONObject).let { json ->
            if (json.optInt("schemaVersion", -1) != 1) return@let null
            val familyId = JsonFields.nonBlankString("familyId", json)?.takeIf { IdValidator.isValidId(it) && it != "index" } ?: return@let null
            val userId = JsonFields.nonBlankString("userId", json)?.takeIf { IdValidator.isValidMemberId(it) } ?: return@let null
            val revision = json.optLong("revision", -1L); if (revision < 0) return@let null
            val savedAt = json.optLong("savedAt", -1L); if (savedAt <= 0L) return@let null
            val runtime = ParentalControl.decodeRuntime(JsonFields.optionalString("runtime", json), PayloadDecoder(9)) as? Decoded ?: return@let null
            val studyRound = if (json.isNull("studyRound")) null else PolicyStore.parseStudyRound(json.optJSONObject("studyRound")?.toString()) ?: return@let null
            SubjectRuntimeDocument(familyId, userId, revision, runtime.value as RuntimeSnapshot, studyRound, savedAt)
        }
        // Active subject record: an epoch of 0 is allowed, while updatedAt must be positive.
        4 -> (o1 as JSONObject).let { json ->
            if (json.optInt("schemaVersion", -1) != 1) return@let null
            val familyId = json.optNonBlankString("familyId")?.takeIf { IdValidator.isValidId(it) && it != "index" } ?: return@let null
            val userId = json.optNonBlankString("userId")?.takeIf { IdValidator.isValidMemberId(it) } ?: return@let null
            val epoch = json.optLong("epoch", -1L); if (epoch < 0) return@let null
            val updatedAt = json.optLong("updatedAt", -1L); if (updatedAt <= 0L) return@let null
            ActiveSubjectRecord(epoch, updatedAt, familyId, userId)
        }
        // Family document: a family object plus a non-empty members array, checked member by
        // member; one bad member rejects everything.
        5 -> (o1 as JSONObject).let { json ->
            if (json.optInt("schemaVersion", -1) != 1) return@let null
            val revision = json.optLong("revision", -1L); if (revision < 0) return@let null
            val familyJson = json.optJSONObject("family") ?: return@let null
            val familyId = JsonFields.nonBlankString("familyId", familyJson)?.takeIf { IdValidator.isValidId(it) && it != "index" } ?: return@let null
            // The display name must be non-blank before sanitizing; whatever sanitizeDisplayName
            // returns is stored.
            val displayName = JsonFields.nonBlankString("displayName", familyJson)?.let(IdValidator::normalizeName) ?: return@let null
            val source = familyJson.optString("source").enumOrNull<FamilySource>() ?: return@let null
            // A null or missing cloudFamilyId becomes null, while a present value of 0 or below
            // rejects the document.
            val cloudFamilyId = if (familyJson.isNull("cloudFamilyId")) null else familyJson.optLong("cloudFamilyId", 0L).takeIf { it > 0 } ?: return@let null
            val owner = familyJson.optString("controlOwner").enumOrNull<ControlOwner>() ?: return@let null
            val createdAt = familyJson.optLong("createdAt", -1L); val updatedAt = familyJson.optLong("updatedAt", -1L)
            val familyRevision = familyJson.optLong("revision", -1L)
            if (familyRevision < 0 || createdAt <= 0L || updatedAt <= 0L) return@let null
            val family = FamilyRecord(familyId, displayName, source, cloudFamilyId, owner, familyRevision, createdAt, updatedAt)
            val array = json.optJSONArray("members") ?: return@let null
            // Because buildList is inline, the return@let inside the loop leaves the outer let, so
            // a single invalid member makes the whole decode return null.
            val members = buildList<FamilyMember> {
                for (index in 0 until array.length()) {
                    val item = array.optJSONObject(index) ?: return@let null
                    val memberFamilyId = JsonFields.nonBlankString("familyId", item) ?: return@let null
                    val userId = JsonFields.nonBlankString("userId", item) ?: return@let null
                    if (!IdValidator.isValidId(memberFamilyId) || memberFamilyId == "index" || !IdValidator.isValidMemberId(userId)) return@let null
                    val memberName = JsonFields.nonBlankString("displayName", item)?.let(IdValidator::normalizeName) ?: return@let null
                    // A missing avatarPreset defaults to "boy"; one that is present must be 1–32
                    // characters with no control characters.
                    val avatarPreset = JsonFields.optionalString("avatarPreset", item) ?: "boy"
                    if (avatarPreset.length !in 1..32 || avatarPreset.any { Character.isISOControl(it) }) return@let null
                    val avatarImage = JsonFields.optionalString("avatarImage", item)
                    if (avatarImage != null && !IdValidator.isSafePath(avatarImage)) return@let null
                    // A missing avatarRevision counts as 0; only negative values reject.
                    val avatarRevision = item.optLong("avatarRevision", 0L).takeIf { it >= 0 } ?: return@let null
                    val role = item.optString("role").enumOrNull<DeviceRole>() ?: return@let null
                    val memberSource = item.optString("source").enumOrNull<FamilyOrigin>() ?: return@let null
                    val cloudUserId = if (item.isNull("cloudUserId")) null else item.optLong("cloudUserId", 0L).takeIf { it > 0 } ?: return@let null
                    val status = item.optString("status").enumOrNull<AccountStatus>() ?: return@let null
                    // Int.MIN_VALUE marks a missing sortOrder, so a stored value equal to
                    // Int.MIN_VALUE is rejected as well.
                    val sortOrder = item.optInt("sortOrder", Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE } ?: return@let null
                    val grade = if (item.has("grade") && !item.isNull("grade")) {
                        item.optInt("grade", 0).takeIf { it in 1..9 } ?: return@let null
                    } else null
                    val semester = if (item.has("semester") && !item.isNull("semester")) {
                        item.optInt("semester", 0).takeIf { it in 1..2 } ?: return@let null
                    } else null
                    if (semester != null && grade == null) return@let null
                    val salt = JsonFields.optionalString("switchPinSalt", item)
                    val hash = JsonFields.optionalString("switchPinHash", item)
                    // A PIN needs both a 32-char salt and a 64-char hash, in lowercase hex.
                    if (salt != null || hash != null) {
                        if (salt == null || hash == null || salt.length != 32 || hash.length != 64) return@let null
                        // Uppercase hex digits fail this check, so "ABCD…" is rejected while
                        // "abcd…" passes.
                        if (!salt.all { it in '0'..'9' || it in 'a'..'f' } || !hash.all { it in '0'..'9' || it in 'a'..'f' }) return@let null
                    }
                    val pinRequired = item.optBoolean("switchPinRequired", false)
                    // A missing window defaults to 540 and 900.
                    val exemptStart = item.optInt("switchPinExemptStartMinute", 540)
                    val exemptEnd = item.optInt("switchPinExemptEndMinute", 900)
                    // The window must start in 0..1439, end in 1..1440 and start before it ends.
                    // For example 600..1440 is valid, while 900..540 is not and falls back to
                    // 540..900 with no exempt days.
                    val windowValid = exemptStart in 0 until 1440 && exemptEnd in 1..1440 && exemptStart < exemptEnd
                    // Exempt days are weekday numbers 1..7; any invalid entry drops the whole list.
                    val exemptDays = run days@{
                        if (!windowValid) return@days emptyList<Int>()
                        val daysArray = item.optJSONArray("switchPinExemptDays") ?: return@days emptyList<Int>()
                        val days = ArrayList<Int>(daysArray.length())
                        for (dayIndex in 0 until daysArray.length()) {
                            // Only values that org.json holds as Int pass; a string "3" or a
                            // double 3.5 fails the cast and empties the list.
                            val day = daysArray.opt(dayIndex) as? Int ?: return@days emptyList<Int>()
                            if (day !in 1..7) return@days emptyList<Int>()
                            days.add(day)
                        }
                        // Duplicates are removed and the result sorted, so [5, 1, 5] becomes [1,
                        // 5].
                        days.takeIf { list -> list.all { it in 1..7 } }?.distinct()?.sorted() ?: emptyList()
                    }
                    val memberCreatedAt = item.optLong("createdAt", -1L)
                    val memberUpdatedAt = item.optLong("updatedAt", -1L)
                    if (memberCreatedAt <= 0L || memberUpdatedAt <= 0L) return@let null
                    // Exempt days are kept only when a PIN is required. An invalid window stores
                    // the 540/900 defaults, and the member itself is still accepted.
                    val member = FamilyMember(
                        memberFamilyId,
                        userId,
                        memberName,
                        avatarPreset,
                        avatarImage,
                        avatarRevision,
                        role,
                        memberSource,
                        cloudUserId,
                        status,
                        sortOrder,
                        grade,
                        semester,
                        salt, hash,
                        pinRequired,
                        if (pinRequired) exemptDays else emptyList(),
                        if (windowValid) exemptStart else 540,
                        if (windowValid) exemptEnd else 900,
                        memberCreatedAt,
                        memberUpdatedAt
                    )
                    if (member.familyId != family.familyId) return@let null
                    add(member)
                }
            }
            // The family needs at least one member, and userIds must be unique within it; two
            // members sharing "u1" reject the document.
            if (members.isEmpty() || members.map { it.userId }.distinct().size != members.size) return@let null
            FamilyDocument(family, members, revision)
        }
        // Persists a Long under a fixed key in KeyValueStore's mmkv store when that store exists,
        // otherwise in its shared preferences, and returns Unit.
        6 -> {
            val value = o1 as Long
            val key = "parent_auth_expires_at_v1"
            val mmkv = KeyValueStore.mmkv
            if (mmkv != null) {
                // When the call returns false, a warning naming the key is logged and the value is
                // not written to preferences.
                if (!mmkv.i(value, key)) {
                    Log.w("TvStore", "encode failed: $key")
                }
            } else {
                KeyValueStore.prefs?.edit()?.putLong(key, value)?.apply()
            }
            KeyValueStore.mmkv?.q()
            Unit
        }
        // Formats one byte as two lowercase hex digits; masking with 0xff turns a negative byte
        // such as -1 into 255, giving "ff".
        7 -> "%02x".format((o1 as Byte).toInt() and 0xff)
        // Returns the string form of the failed outcome's reason.
        8 -> (o1 as Failed).reason.toString()
        // Runtime snapshot: an optional session plus a required ledger.
        9 -> (o1 as JSONObject).let runtime@{ root ->
            val session = if (root.isNull("session")) null else (root.optJSONObject("session") ?: return@runtime null).let { item ->
                val id = item.optString("sessionId"); if (id.isBlank()) return@runtime null
                val phase = JsonFields.optionalString("phase", item).enumOrNull<SessionPhase>() ?: return@runtime null
                val end = JsonFields.optionalString("endReason", item).enumOrNull<EndReason3>() ?: return@runtime null
                val activation = JsonFields.optionalString("activation", item).enumOrNull<Activation>() ?: return@runtime null
                val access = JsonFields.optionalString("accessMode", item).enumOrNull<AccessMode>() ?: return@runtime null
                // Origin, pauseReason and route may be absent, but a value that is present and
                // matches no constant rejects the snapshot; the same pattern is used on the next
                // two lines.
                val origin = JsonFields.optionalString("origin", item).enumOrNull<UnlockSource>(); if (JsonFields.optionalString("origin", item) != null && origin == null) return@runtime null
                val reason = JsonFields.optionalString("pauseReason", item).enumOrNull<PauseReason>(); if (JsonFields.optionalString("pauseReason", item) != null && reason == null) return@runtime null
                val route = JsonFields.optionalString("route", item).enumOrNull<Route>(); if (JsonFields.optionalString("route", item) != null && route == null) return@runtime null
                // usageMemberId must not be negative, and it must be positive whenever a route is
                // set.
                val usage = item.optLong("usageMemberId", 0L); if (usage < 0 || (route != null && usage <= 0)) return@runtime null
                val total = item.optLong("total", 0L); val remaining = item.optLong("remaining", -1L)
                // Total must be positive and remaining must lie within 0..total. With total 600, a
                // remaining of 0 or 600 passes, while 700 or a missing remaining (-1) fails.
                if (total <= 0 || remaining !in 0..total) return@runtime null
                SessionSnapshot(id, phase, total, remaining, end, item.optString("usageDate", ""),
                    item.optLong("startedWall", 0L), item.optLong("planDeadlineWall", 0L), item.optLong("wallDeadlineWall", 0L),
                    item.optLong("pausedAtWall", 0L), reason, item.optLong("checkpointWall", 0L),
                    item.optLong("checkpointElapsed", 0L), item.optLong("checkpointAsleep", 0L),
                    BootStamp(item.optLong("bootStamp", 0L), item.optString("bootId", "")), activation, access,
                    item.optJSONArray("allowedPackages")?.let(ParentalControl::readStringSet).orEmpty(),
                    origin, item.optInt("remoteRecordId", 0), item.optBoolean("reportUsage", false),
                    item.optLong("templateVersion", 0L), item.optLong("restAfter", 0L), item.optBoolean("outsidePlan", false), route, usage)
            }
            val ledger = root.optJSONObject("ledger") ?: return@runtime null
            // Unlike the settled map, entries here with blank keys or negative or missing values
            // are dropped silently instead of rejecting the snapshot; a null object gives an empty
            // map.
            fun JSONObject?.mapOfLongs(): Map<String, Long> = this?.let { obj ->
                buildMap<String, Long> { obj.keys().forEach { key -> val value = obj.optLong(key, -1L); if (key.isNotBlank() && value >= 0L) put(key, value) } }
            }.orEmpty()
            val settled = ledger.optJSONObject("settled")?.let { obj ->
                buildMap<String, SettledSessionSnapshot> {
                    obj.keys().forEach { key ->
                        val item = obj.optJSONObject(key) ?: return@runtime null
                        val reason = JsonFields.optionalString("reason", item).enumOrNull<EndReason3>() ?: return@runtime null
                        val consumed = item.optLong("consumed", -1L); if (consumed < 0) return@runtime null
                        put(key, SettledSessionSnapshot(consumed, item.optLong("endedAt", 0L), reason,
                            item.optString("usageDate", ""), item.optInt("remoteRecordId", 0)))
                    }
                }
            }.orEmpty()
            // A null or missing pendingGrant is allowed; one present but not an object, or with a
            // bad source, mode or non-positive duration, rejects the snapshot.
            val pending = if (ledger.isNull("pendingGrant")) null else (ledger.optJSONObject("pendingGrant") ?: return@runtime null).let { item ->
                val source = JsonFields.optionalString("source", item).enumOrNull<RequestKind>() ?: return@runtime null
                val mode = JsonFields.optionalString("accessMode", item).enumOrNull<AccessMode>() ?: return@runtime null
                val duration = item.optLong("duration", 0L); if (duration <= 0) return@runtime null
                // requestedScope keeps null distinct from an empty list: a JSON null gives null, a
                // present non-array rejects.
                val requested = if (item.isNull("requestedScope")) null else
                    item.optJSONArray("requestedScope")?.let(ParentalControl::readStringSet) ?: return@runtime null
                PendingGrantSnapshot(item.optInt("recordId", 0), source, duration,
                    item.optLong("expectedEpoch", 0L), requested, mode,
                    item.optJSONArray("allowedPackages")?.let(ParentalControl::readStringSet).orEmpty(),
                    item.optLong("restAfter", 0L), item.optLong("armedAt", 0L), item.optLong("deadline", 0L),
                    item.optString("validUntil", ""), item.optString("userName", ""), item.optString("userIconUrl", ""))
            }
            // Here return@let leaves only this let, so a blank date or a negative count just drops
            // routeUsage to null and the snapshot is still built.
            val routeUsage = if (ledger.isNull("routeUsage")) null else ledger.optJSONObject("routeUsage")?.let { item ->
                val date = item.optString("date", ""); if (date.isBlank()) return@let null
                val quiz = item.optInt("quiz", -1); val reward = item.optInt("studyReward", -1); val direct = item.optInt("directFree", -1)
                if (quiz < 0 || reward < 0 || direct < 0) return@let null
                // A negative fruit count is clamped to 0 rather than rejected.
                RouteUsage(date, quiz, reward, direct, item.optInt("fruit", 0).coerceAtLeast(0))
            }
            val runtimeLedger = RuntimeLedger(ledger.optJSONObject("days").mapOfLongs(), ledger.optJSONObject("studyDays").mapOfLongs(),
                ledger.optLong("breakUntil", 0L), ledger.optLong("lastEndedAt", 0L), settled, pending, routeUsage)
            RuntimeSnapshot(session, runtimeLedger)
        }
        // Control state: the phase, optional override, study and force-lock sections, and a
        // required screen-off mark.
        10 -> (o1 as JSONObject).let control@{ json ->
            val phase = runCatching { GuardPhase.valueOf(json.getString("phase")) }.getOrNull() ?: return@control null
            val parentOverride = if (json.isNull("override")) null else {
                val item = json.optJSONObject("override") ?: return@control null
                val id = item.optString("id", ""); if (id.isBlank()) return@control null
                val startedWall = item.optLong("startedWall", 0L)
                val startedElapsed = item.optLong("startedElapsed", 0L)
                // Both start stamps must be positive for an override or a study section.
                if (startedWall <= 0L || startedElapsed <= 0L) return@control null
                OverrideLease(id, startedWall, startedElapsed, item.optLong("startedAsleep", 0L),
                    item.optLong("untilWall", 0L), item.optLong("hardCapWall", 0L), item.optLong("hardCapElapsed", 0L),
                    BootStamp(item.optLong("bootStamp", 0L), item.optString("bootId", "")),
                    item.optLong("screenOffAtStart", 0L))
            }
            val study = if (json.isNull("study")) null else {
                val item = json.optJSONObject("study") ?: return@control null
                val startedWall = item.optLong("startedWall", 0L)
                val startedElapsed = item.optLong("startedElapsed", 0L)
                if (startedWall <= 0L || startedElapsed <= 0L) return@control null
                StudyLease(startedWall, startedElapsed, item.optLong("startedAsleep", 0L),
                    item.optLong("hardCapWall", 0L), item.optLong("hardCapElapsed", 0L),
                    BootStamp(item.optLong("bootStamp", 0L), item.optString("bootId", "")))
            }
            val forceLock = if (json.isNull("forceLock")) null else {
                val item = json.optJSONObject("forceLock") ?: return@control null
                val id = item.optString("id", ""); if (id.isBlank()) return@control null
                // Force-lock stamps default to -1, so 0 is accepted but a missing field is not;
                // untilWall must also be after startedWall.
                val startedWall = item.optLong("startedWall", -1L)
                val startedElapsed = item.optLong("startedElapsed", -1L)
                val duration = item.optLong("duration", 0L)
                val untilWall = item.optLong("untilWall", 0L)
                // A force lock lasts at most two hours.
                if (startedWall < 0L || startedElapsed < 0L || duration <= 0L || untilWall <= startedWall || duration > 7200000L) return@control null
                ForceLockLease(id, startedWall, startedElapsed, duration, untilWall,
                    BootStamp(item.optLong("bootStamp", 0L), item.optString("bootId", "")))
            }
            // The screen-off section is required even though its own fields fall back to 0.
            val screenOffJson = json.optJSONObject("screenOff") ?: return@control null
            val screenOff = ScreenOffEvidence(screenOffJson.optLong("elapsed", 0L), screenOffJson.optLong("wall", 0L),
                BootStamp(screenOffJson.optLong("bootStamp", 0L), screenOffJson.optString("bootId", "")))
            // Each of these phases needs its matching section, or the state is rejected.
            when (phase) {
                GuardPhase.STUDY_MODE -> if (study == null) return@control null
                GuardPhase.PARENT_OVERRIDE -> if (parentOverride == null) return@control null
                else -> Unit
            }
            // A force lock cannot coexist with the parent-override phase.
            if (forceLock != null && phase == GuardPhase.PARENT_OVERRIDE) return@control null
            // An override or study section whose phase does not match is dropped rather than
            // rejected, so a stray study block under another phase becomes null.
            GuardSnapshot(phase, if (phase == GuardPhase.PARENT_OVERRIDE) parentOverride else null,
                if (phase == GuardPhase.STUDY_MODE) study else null, forceLock, screenOff)
        }
        11 -> "%02x".format((o1 as Byte).toInt() and 0xff)
        // Returns the first character of the match, uppercased; a match "quiz" gives 'Q'.
        12 -> run {
            val match = o1 as MatchResult
            match.value.first().uppercaseChar()
        }
        13 -> Unit
        14 -> Unit
        15 -> run {
            val state = o1 as N.P_2
            val target = state.g.j_3
            val current = state.f.toInt()
            // At position 0 or below the result is -1 and the branch returns null. Otherwise a
            // negative result from b falls back to Character.offsetByCodePoints(target, current,
            // -1), the index one code point before current, as does a null from s.
            val length = if (current <= 0) -1 else C.k0_2.s()
                ?.let { breaker -> breaker.b(target, current - 1).takeIf { it >= 0 } ?: Character.offsetByCodePoints(target, current, -1) }
                ?: Character.offsetByCodePoints(target, current, -1)
            // The first argument is the distance back from the position: with current 5 and length
            // 4 it is 1.
            if (length == -1) null else P0.e_2(state.f.toInt() - length, 0)
        }
        16 -> run {
            val state = o1 as N.P_2
            val target = state.g.j_3
            val length = C.k0_2.o(state.f.toInt(), target)
            // The second argument is the distance forward: with position 3 and length 7 it is 4; a
            // result of -1 gives null.
            if (length != -1) P0.e_2(0, length - state.f.toInt()) else null
        }
        17 -> run {
            val state = o1 as N.P_2
            val length = state.e() ?: return@run null
            // Cases 17 to 20 return null when the state's lookup is null, otherwise a backward
            // (odd cases) or forward (even cases) distance from the position, as in cases 15 and
            // 16.
            P0.e_2(state.f.toInt() - length.toInt(), 0)
        }
        18 -> run {
            val state = o1 as N.P_2
            val length = state.d() ?: return@run null
            P0.e_2(0, length.toInt() - state.f.toInt())
        }
        19 -> run {
            val state = o1 as N.P_2
            val length = state.c() ?: return@run null
            P0.e_2(state.f.toInt() - length.toInt(), 0)
        }
        20 -> run {
            val state = o1 as N.P_2
            val length = state.b() ?: return@run null
            P0.e_2(0, length.toInt() - state.f.toInt())
        }
        21 -> run {
            // Expects a list whose item 0 is a Float and item 1 a Boolean; true selects Vertical,
            // false Horizontal.
            val pair = o1 as List<*>
            C.T0_2(if (pair[1] as Boolean) q.V_2.Vertical else q.V_2.Horizontal, pair[0] as Float)
        }
        22 -> run {
            val range = o1 as K0.e_2
            // A single range becomes two ranges only when its a is a K0.n_2 whose a() has at least
            // one of its four fields non-null; otherwise the list holds just the input range.
            if (range.a is K0.n_2 && (range.a as K0.n_2).a()?.let {
                    it.a != null || it.b != null || it.c != null || it.d != null
                } == true) {
                val text = (range.a as K0.n_2).a()
                // When the text is null, a fresh K0.G_2() is used for the second range.
                val style = text?.a ?: K0.G_2()
                listOf(range, K0.e_2(style, range.b, range.c))
            } else listOf(range)
        }
        23 -> run {
            (o1 as H0.j_2).e(H0.t_2.y, Unit)
            Unit
        }
        // Replaces each match of QuizText.WHITESPACE with one space, then trims the ends; with a
        // pattern matching whitespace runs, "  a \n b " becomes "a b".
        24 -> QuizText.WHITESPACE.replace(o1 as String, " ").trim()
        // Wraps the argument's string form in single quotes, so null becomes "'null'".
        25 -> "'$o1'"
        // Normalizes text by trimming and lowercasing with the default locale rules of
        // lowercase().
        26 -> (o1 as String).trim().lowercase()
        27 -> {
            val c = o1 as QuizCloudLevel
            "${c.id}:${c.qbLevelId}/${c.name}"
        }
        // Returns the argument unchanged.
        28 -> o1
        else -> (o1 as MatchResult).groupValues[1]
    }

    /**
     * A missing key, a JSON null or a blank string all give null.
     */
    private fun JSONObject.optNonBlankString(name: String): String? =
        if (has(name) && !isNull(name)) optString(name, "").takeIf { it.isNotBlank() } else null

    /**
     * Looks up the constant by exact name instead of valueOf, so a null, blank or unknown name
     * returns null without throwing.
     */
    private inline fun <reified T : Enum<T>> String?.enumOrNull(): T? =
        this?.takeIf { it.isNotBlank() }?.let { name -> enumValues<T>().firstOrNull { it.name == name } }
}
