/*
 * Turns a finished cloud quiz round into a JSON report, keeps it in a SQLite outbox and uploads
 * queued rows in the background with per-row retry. finalizeRun checks the earned time, builds the
 * report with buildPayload, upserts one ready row per run under QuizStore3.outboxLock and then
 * starts a send task. flushOutbox lets only one pass run at a time; it calls sweepOrphans and
 * queryDueOutbox and hands each row to uploadRow. uploadRow ends every row in one of three ways:
 * removed after success, dropped on a permanent rejection, or rescheduled by scheduleRetry. init
 * must run first so that the outbox and the background jobs exist.
 */
package app.quiz2;

import H3.Failure;
import H3.Pair;
import H3.Result;
import X3.Intrinsics;
import h4.Dispatchers;
import h4.Job;
import app.policy.PolicyLoopTask;
import quiz.QuizItem;
import quiz.QuizRun;
import quiz.QuizSession;
import quiz.QuizSubmission;
import app.quiz.OutboxEntry;
import app.quiz.QuizStore3;
import app.tasks.SendStatusBlock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuizResultReporter {
    public static final QuizResultReporter instance = new QuizResultReporter();
    /**
     * Set by init only while null, so repeated init calls start the loop task just once.
     */
    public static Job syncJob;
    /**
     * HTTP status or API error codes that uploadRow treats as final: a row rejected with one of
     * them is deleted rather than retried.
     */
    public static final Set<Integer> permanentHttpCodes = I3.G_2.V(new Integer[]{400, 403, 404, 409});

    public static final m4.c_2 scope = h4.z_2.a(i3.r.e0(h4.z_2.b(), Dispatchers.a));

    /**
     * Fixed key set for the counts object in buildPayload; every report carries all three levels,
     * even a level with no answers.
     */
    public static final List<String> difficulties = I3.n_2.s0(new String[]{"EASY", "MEDIUM", "HARD"});

    /**
     * Guard for flushOutbox: compareAndSet lets a single pass proceed, and a concurrent caller
     * returns at once instead of waiting.
     */
    public static final AtomicBoolean syncRunning = new AtomicBoolean(false);

    /**
     * Passes the application context, not the caller's, to the outbox. An outbox init failure is
     * only logged and the jobs still start; finalizeRun later refuses to queue while
     * QuizStore3.outboxHelper is null.
     */
    public final synchronized void init(Context context) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.d("getApplicationContext(...)", applicationContext);
        if (!QuizStore3.initOutbox(applicationContext)) {
            Log.e("QuizResultReporter", "result outbox init failed; finished rounds cannot be reported");
        }
        if (syncJob == null) {
            syncJob = h4.z_2.t(scope, null, new PolicyLoopTask(2, null, 6), 3);
        }
        // Unlike the loop task, this send task is launched on every init call.
        h4.z_2.t(scope, null, new SendStatusBlock(2, null, 3), 3);
    }

    /**
     * Only unified cloud runs are reported: a session without cloudRunUid is ignored silently, and
     * without an outbox the result is lost with just an error log.
     */
    public static void finalizeRun(QuizSession session, int earnedSeconds) {
        Intrinsics.e("session", session);
        String cloudRunUid = session.cloudRunUid;
        if (cloudRunUid == null) {
            return;
        }
        if (QuizStore3.outboxHelper == null) {
            Log.e("QuizResultReporter", "result outbox unavailable; run=" + cloudRunUid + " cannot be finalized");
            return;
        }

        // Sessions from schema 6 on store seconds and older ones store minutes, so a schema-5 run
        // with 3 minutes yields 180. A missing run leaves 0.
        int earnedDeviceSeconds = 0;
        QuizRun run = session.run;
        if (run != null && session.originSchemaVersion >= 6) {
            earnedDeviceSeconds = run.earnedSeconds;
        } else if (run != null) {
            earnedDeviceSeconds = run.earnedMinutes * 60;
        }
        // A negative earned total becomes 0. The requested earnedSeconds is passed to P.M_2.w
        // together with 0 and this total, and any difference between the result and the request is
        // logged as a clamp.
        int clampedEarned = earnedDeviceSeconds < 0 ? 0 : earnedDeviceSeconds;
        int actualSeconds = P.M_2.w(earnedSeconds, 0, clampedEarned);
        if (actualSeconds != earnedSeconds) {
            Log.w("QuizResultReporter", "grant clamped: run=" + cloudRunUid + " requested=" + earnedSeconds + " actual=" + actualSeconds + " earned=" + earnedDeviceSeconds);
            Pair[] clampFields = {new Pair("run", cloudRunUid), new Pair("requested", earnedSeconds), new Pair("granted", actualSeconds), new Pair("earned", earnedDeviceSeconds)};
            Intrinsics.e("fields", (Pair[]) Arrays.copyOf(clampFields, 4));
        }
        String resultPayload;
        try {
            // The report carries both the earned total and the granted value. buildPayload throws
            // on any inconsistent round, and in that case nothing is queued for this run.
            resultPayload = buildPayload(session, earnedDeviceSeconds, actualSeconds).toString();
        } catch (Exception e) {
            Log.e("QuizResultReporter", "result payload build failed at finalize: run=" + cloudRunUid, e);
            Pair[] failureFields = {new Pair("run", cloudRunUid)};
            Intrinsics.e("fields", (Pair[]) Arrays.copyOf(failureFields, 1));
            return;
        }
        Intrinsics.b(resultPayload);

        // There is one key per run, so finalizing the same run again reaches the same outbox row
        // instead of adding a second report.
        String dedupeKey = "quiz.result:" + cloudRunUid;
        long timestampMs = System.currentTimeMillis();
        Intrinsics.e("dedupeKey", (String) dedupeKey);
        boolean queued = false;
        // Opening and writing happen under outboxLock, the same lock scheduleRetry takes, so a
        // retry update and a re-finalize cannot interleave on one row.
        synchronized (QuizStore3.outboxLock) {
            if (!f4.h_2.C0("quiz.result") && !f4.h_2.C0((String) dedupeKey)) {
                SQLiteOpenHelper helper = QuizStore3.outboxHelper;
                SQLiteDatabase db = null;
                if (helper != null) {
                    Object openResult;
                    try {
                        // An open failure is captured as a Failure value rather than thrown; such
                        // a result is logged and treated as no database, which leaves queued
                        // false.
                        openResult = helper.getWritableDatabase();
                    } catch (Throwable openError) {
                        openResult = r0.c_2.r(openError);
                    }
                    Throwable exception = Result.a(openResult);
                    if (exception != null) {
                        Log.e("UploadOutbox", "open outbox failed", exception);
                    }
                    db = (SQLiteDatabase) ((openResult instanceof Failure) ? null : openResult);
                }

                if (db != null) {
                    Object storeResult;
                    try {
                        ContentValues values = new ContentValues();
                        values.put("payload", (String) resultPayload);
                        values.put("ready", 1);
                        boolean stored;
                        // The update runs first: an existing row for this run gets the new payload
                        // and is marked ready, keeping its attempts, retry time and last error. A
                        // fresh row is inserted only when nothing matched.
                        if (db.update("upload_outbox", values, "kind = ? AND dedupe_key = ?", new String[]{"quiz.result", (String) dedupeKey}) <= 0) {
                            ContentValues insertValues = new ContentValues();
                            insertValues.put("kind", "quiz.result");
                            insertValues.put("dedupe_key", (String) dedupeKey);
                            insertValues.put("payload", (String) resultPayload);
                            insertValues.put("ready", 1);
                            // A new row starts with zero attempts, next_attempt_at_ms 0 and no
                            // last error, so it carries no retry delay.
                            insertValues.put("created_at_ms", timestampMs);
                            insertValues.put("next_attempt_at_ms", 0L);
                            insertValues.put("attempts", 0);
                            insertValues.putNull("last_error");
                            // A negative row id from insertWithOnConflict means nothing was
                            // written, so stored is false.
                            if (db.insertWithOnConflict("upload_outbox", null, insertValues, 4) >= 0L) {
                                stored = true;
                            } else {
                                stored = false;
                            }
                        } else {
                            stored = true;
                        }
                        storeResult = stored;
                    } catch (Throwable storeError) {
                        storeResult = r0.c_2.r(storeError);
                    }

                    Throwable storeException = Result.a(storeResult);
                    if (storeException != null) {
                        Log.e("UploadOutbox", "finalize failed", storeException);
                    }

                    queued = (Boolean) ((storeResult instanceof Failure) ? Boolean.FALSE : storeResult);
                }
            }
        }
        Pair[] queuedFields = {new Pair("run", cloudRunUid), new Pair("granted", actualSeconds), new Pair("earned", earnedDeviceSeconds), new Pair("queued", queued)};
        Intrinsics.e("fields", (Pair[]) Arrays.copyOf(queuedFields, 4));
        // Only a stored row triggers an immediate send task; a failed write leaves nothing to
        // upload.
        if (queued) {
            h4.z_2.t(scope, null, new SendStatusBlock(2, null, 2), 3);
        }
    }

    /**
     * Delegates to QuizStore3.clearResultOutbox while holding the instance lock, which init also
     * takes.
     */
    public final synchronized void shutdown() {
        QuizStore3.clearResultOutbox();
    }

    public static void flushOutbox() {
        // One timestamp serves both sweepOrphans and queryDueOutbox, so both judge rows against
        // the same instant.
        long now = System.currentTimeMillis();
        if (QuizStore3.outboxHelper == null) {
            return;
        }
        if (!syncRunning.compareAndSet(false, true)) {
            return;
        }
        try {
            QuizStore3.sweepOrphanedOutboxEntries(now);
            for (OutboxEntry row : (List<OutboxEntry>) QuizStore3.dueOutboxEntries(now)) {
                uploadRow(row);
            }
        } finally {
            // The flag is reset in finally, so an exception from the sweep, the query or an upload
            // cannot leave it set and block every later pass.
            syncRunning.set(false);
        }
    }

    public static void scheduleRetry(OutboxEntry row, String reason, Exception e) {
        int nextAttempts = row.attempts + 1;
        // Backoff grows linearly by 15 s per attempt up to 10 minutes. A row with 0 attempts waits
        // 15000 ms and one with 3 attempts waits 60000 ms; from 39 attempts on, the delay stays at
        // 600000 ms.
        long delayMs = Math.min((long) nextAttempts * 15000L, 600000L);
        long entryId = row.entryId;
        long nextAttemptAtMs = System.currentTimeMillis() + delayMs;
        String safeReason;
        safeReason = f4.h_2.V0(500, reason);

        synchronized (QuizStore3.outboxLock) {
            SQLiteOpenHelper helper = QuizStore3.outboxHelper;
            SQLiteDatabase writableDatabase = null;
            if (helper != null) {
                Object openResult;
                try {
                    openResult = helper.getWritableDatabase();
                } catch (Throwable openError) {
                    openResult = r0.c_2.r(openError);
                }
                Throwable saveAttemptException = Result.a(openResult);
                if (saveAttemptException != null) {
                    Log.e("UploadOutbox", "open outbox failed", saveAttemptException);
                }
                Object database = openResult instanceof Failure ? null : openResult;
                writableDatabase = (SQLiteDatabase) database;
            }

            boolean saveAttemptSuccess = false;
            if (writableDatabase != null) {
                Object updateResult;
                try {
                    ContentValues update = new ContentValues();
                    // The stored attempts count is re-read and incremented inside the lock instead
                    // of taken from row.attempts, so the saved value follows the database. A
                    // missing row reads as 0, and the update then changes nothing.
                    Cursor cursor = writableDatabase.rawQuery("SELECT attempts FROM upload_outbox WHERE id = ?", new String[]{String.valueOf(entryId)});
                    int attemptsBefore = 0;
                    try {
                        if (cursor.moveToFirst()) {
                            attemptsBefore = cursor.getInt(0);
                        }
                    } catch (Throwable readError) {
                        // On a read error, the cursor and the error go to P.M_2.r before the
                        // rethrow, so the outer catch records the failure.
                        P.M_2.r(cursor, readError);
                        throw readError;
                    }
                    cursor.close();

                    int attempts = attemptsBefore + 1;
                    update.put("attempts", attempts);
                    update.put("next_attempt_at_ms", nextAttemptAtMs);
                    update.put("last_error", f4.h_2.V0(500, safeReason));
                    saveAttemptSuccess = writableDatabase.update("upload_outbox", update, "id = ?", new String[]{String.valueOf(entryId)}) > 0;
                    updateResult = saveAttemptSuccess;
                } catch (Throwable updateError) {
                    updateResult = r0.c_2.r(updateError);
                }
                Throwable updateException = Result.a(updateResult);
                if (updateException != null) {
                    Log.e("UploadOutbox", "mark attempt failed", updateException);
                }
                Object attemptSaved = updateResult instanceof Failure ? false : updateResult;
                saveAttemptSuccess = ((Boolean) attemptSaved);
            }
        }
        Log.w("QuizResultReporter", "result upload failed; retrying: key=" + row.dedupeKey + " attempt=" + nextAttempts + " in=" + delayMs + "ms reason=" + reason, (Throwable) e);
    }

    /**
     * The row is deleted first, so a dropped result is never retried; the full reason goes to the
     * log.
     */
    public static void dropRow(OutboxEntry row, String reason, Exception e) {
        QuizStore3.removeOutboxEntry(row.entryId);
        String dedupeKey = row.dedupeKey;
        Log.e("QuizResultReporter", "result row dropped: key=" + dedupeKey + " reason=" + reason, e);
			Pair[] dropFields = {new Pair("key", dedupeKey), new Pair("attempts", row.attempts), new Pair("reason", f4.h_2.V0(200, reason))};
            Intrinsics.e("fields", (Pair[]) Arrays.copyOf(dropFields, 3));
    }

    public static void uploadRow(OutboxEntry row) {
        JSONObject payload;
        try {
            // A row whose text is not JSON can never succeed, so it is dropped rather than
            // retried.
            payload = new JSONObject(row.payload);
        } catch (JSONException e) {
            dropRow(row, "payload is not valid json", e);
            return;
        }
        // These are the four keys that buildPayload writes. A missing or empty value, including a
        // non-positive learnerId, marks the row unusable and drops it.
        long learnerId = payload.optLong("learnerId", 0L);
        String runUid = R2.p_2.w(payload, "runUid", "", "optString(...)");
        JSONObject mainBody = payload.optJSONObject("mainBody");
        JSONArray answers = payload.optJSONArray("answers");
        if (learnerId <= 0 || runUid.length() == 0 || mainBody == null || answers == null) {
            dropRow(row, "payload is incomplete", null);
            return;
        }
        try {
            // Lets the checked exceptions below be caught.
            if (false) {
                throw (ApiException) null;
            }
            // The row is removed only after reportRunResult returns normally; any exception leaves
            // it to the handlers below.
            CloudRunClient.reportRunResult(learnerId, runUid, mainBody, answers);

            QuizStore3.removeOutboxEntry(row.entryId);
					Pair[] uploadFields = {new Pair("run", runUid), new Pair("attempts", row.attempts)};
					Intrinsics.e("fields", (Pair[]) Arrays.copyOf(uploadFields, 2));
        } catch (ApiException apiException) {
            int httpCode = apiException.statusCode;
            int apiCode = apiException.errorCode;
            // The rejection is final when either the HTTP status or the API error code is in
            // permanentHttpCodes, so http=500 with code=409 is dropped. Everything else is
            // retried. The message falls back to getMessage when detail is null.
            if (permanentHttpCodes.contains(Integer.valueOf(httpCode)) || permanentHttpCodes.contains(Integer.valueOf(apiCode))) {
                String detail = apiException.detail;
                if (detail == null) {
                    detail = apiException.getMessage();
                }
                dropRow(row, "rejected http=" + httpCode + " code=" + apiCode + " message=" + detail, apiException);
            } else {
                scheduleRetry(row, "http=" + httpCode + " code=" + apiCode, apiException);
            }
        } catch (TtsException contract) {
            // A TtsException is treated as a broken contract and always dropped.
            dropRow(row, "contract: " + contract.getMessage(), contract);
        } catch (IOException e) {
            // Network failures are retried; a null message is recorded as network.
            String message = e.getMessage();
            if (message == null) {
                message = "network";
            }
            scheduleRetry(row, message, e);
        } catch (RuntimeException e) {
            // Other runtime failures are also retried, recording the exception's simple class name
            // when there is no message.
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getSimpleName();
            }
            scheduleRetry(row, message, e);
        }
    }

    /**
     * Throws rather than send a partial report: on a missing run id, run, learner id or start
     * time, on no answered question, on a finish before the start, on an unanswered or duplicated
     * question, on an unknown difficulty, or on a missing selection or score.
     */
    public static JSONObject buildPayload(QuizSession session, int earnedSeconds, int grantedSeconds) throws JSONException {
        Intrinsics.e("session", session);
        List<QuizItem> items = session.items;
        String runUid = session.cloudRunUid;
        if (runUid == null) {
            throw new IllegalStateException("not a unified cloud run");
        }
        QuizRun run = session.run;
        if (run == null) {
            throw new IllegalStateException("run is missing");
        }
        List submissions = run.submissions;
        Long cloudMemberId = session.cloudMemberId;
        if (cloudMemberId == null) {
            throw new IllegalStateException("learner identity is missing");
        }
        long learnerId = cloudMemberId;
        long startedAt = run.startedAt;
        if (startedAt <= 0) {
            throw new IllegalStateException("round start time is missing");
        }
        // finishedAt is the latest answeredAt among the submissions. Answers at 1500 and 1800 with
        // a start of 1000 give 1800; the value must be positive and not before startedAt.
        Iterator it = submissions.iterator();
        long latestAnswerAt = 0;
        while (it.hasNext()) {
            long answeredAt = ((QuizSubmission) it.next()).answeredAt;
            if (answeredAt > latestAnswerAt) {
                latestAnswerAt = answeredAt;
            }
        }
        long finishedAt = latestAnswerAt;
        if (finishedAt <= 0) {
            throw new IllegalStateException("round has no answered questions");
        }
        if (finishedAt < startedAt) {
            throw new IllegalStateException("round finished before it started");
        }
        // itemsById serves only the duplicate check after the loop: equal questionIds collapse to
        // one key, so its size falls below items.size(). The capacity is at least 16.
        int cap = I3.B_2.h0(I3.q_2.t0(items, 10));

		int capacity = cap < 16 ? 16 : cap;
		LinkedHashMap itemsById = new LinkedHashMap(capacity);
		Iterator itemIterator = items.iterator();
		while (itemIterator.hasNext()) {
			Object nextItem = itemIterator.next();
			itemsById.put(((QuizItem) nextItem).questionId, nextItem);
		}

    	// Every difficulty starts at zero correct, wrong and timeout, so the counts object always
    	// has the same shape.
    	JSONObject counts = new JSONObject();
        for (String s : difficulties) {
            counts.put(s, new JSONObject().put("correct", 0).put("wrong", 0).put("timeout", 0));
        }
        JSONArray answers = new JSONArray();
        int answerCount = 0;

        for (QuizItem item : items) {
            Object match;
            // The first submission with an equal questionId answers this item; later submissions
            // for the same question are ignored.
            Iterator submissionIterator = submissions.iterator();
            while (true) {
                if (!submissionIterator.hasNext()) {
                    match = null;
                    break;
                }
                Object candidate = submissionIterator.next();
                match = candidate;
                if (Intrinsics.a(((QuizSubmission) candidate).questionId, item.questionId)) {
                    break;
                }
            }
            QuizSubmission quizSubmission = (QuizSubmission) match;
            if (quizSubmission == null) {
                throw new IllegalStateException("round has an unanswered question");
            }
            QuizSubmission submission = quizSubmission;
            boolean timedOut = submission.timedOut;
            boolean correct = submission.correct;
            List options = item.optionOrder;
            String questionKey = item.questionId;

			// The question number parsed from the id becomes orderNo; an id not in cloud run form
			// aborts the report.
			Integer questionNumber = CloudRunClient.extractQuestionNumber(questionKey);
			if (questionNumber == null) {
				throw new IllegalStateException("question id is not a cloud run id");
			}
			int index = questionNumber;
			String difficulty = f4.h_2.W0(item.difficulty).toString();
			Locale locale = Locale.ROOT;
			String upperCase = R2.p_2.G(locale, "ROOT", difficulty, locale, "toUpperCase(...)");

                String difficultyKey;
                // Dispatches on the string's hash and confirms with equals. An empty difficulty is
                // counted as MEDIUM with a warning, and any other value outside the three levels
                // aborts.
                switch (upperCase.hashCode()) {
                    case -2024701067:
                        if (upperCase.equals("MEDIUM")) {
                            difficultyKey = upperCase;
                            break;
                        }
                        throw new IllegalStateException("unexpected quiz difficulty: " + upperCase);
                    case 0:
                        if (upperCase.equals("")) {
                            difficultyKey = "MEDIUM";
                            Log.w("QuizResultReporter", "quiz item has no difficulty; counted as MEDIUM: " + item.questionId);
                            break;
                        }
                        throw new IllegalStateException("unexpected quiz difficulty: " + upperCase);
                    case 2120706:
                        if (upperCase.equals("EASY")) {
                            difficultyKey = upperCase;
                            break;
                        }
                        throw new IllegalStateException("unexpected quiz difficulty: " + upperCase);
                    case 2210027:
                        if (upperCase.equals("HARD")) {
                            difficultyKey = upperCase;
                            break;
                        }
                        throw new IllegalStateException("unexpected quiz difficulty: " + upperCase);
                    default:
                        throw new IllegalStateException("unexpected quiz difficulty: " + upperCase);
                }
            JSONObject dc = counts.getJSONObject(difficultyKey);
            // correct takes precedence, so a submission flagged both correct and timedOut counts
            // as correct; wrong covers the case of neither.
            if (correct) {
                dc.put("correct", dc.getInt("correct") + 1);
            } else if (timedOut) {
                dc.put("timeout", dc.getInt("timeout") + 1);
            } else {
                dc.put("wrong", dc.getInt("wrong") + 1);
            }
            JSONObject answer = new JSONObject().put("orderNo", index).put("correct", correct).put("timedOut", timedOut);
            // The detail depends on the item type: read-aloud adds a score, dictation a text
            // answer, multiple choice a list of indexes and single choice one index. Timed-out
            // answers carry no selection or score, but a dictation text is sent whenever present.
            if (item.isReadAloud()) {
                if (!timedOut) {
                    Integer score = submission.score;
                    if (score == null) {
                        throw new IllegalStateException("read-aloud answer has no score");
                    }
                    answer.put("score", score.intValue());
                }
            } else if (item.isDictation()) {
                String textAnswer = submission.textAnswer;
                if (textAnswer != null) {
                    answer.put("textAnswer", textAnswer);
                }
            } else if (item.isMultiple()) {
                if (!timedOut) {
                    Iterable selected = submission.selectedIndices;
                    // Each selected position is looked up in optionOrder when that list is
                    // non-empty and replaced by the entry found. An empty optionOrder keeps the
                    // position unchanged, and a null lookup aborts.
                    ArrayList choiceList = new ArrayList(I3.q_2.t0(selected, 10));
                    for (Number number : (Iterable<Number>) selected) {
							int selectedIndex = number.intValue();

							if (!options.isEmpty()) {
								Integer mappedIndex = (Integer) I3.p_2.I0(selectedIndex, options);
								if (mappedIndex == null) {
									throw new IllegalStateException("answer position is outside the option order");
								}
								selectedIndex = mappedIndex;
							}
							choiceList.add(Integer.valueOf(selectedIndex));
                    }
                    List selectedChoices = I3.p_2.Y0(I3.p_2.B0(choiceList));
                    // An empty list after I3.p_2.B0 and Y0 counts as no selection and aborts.
                    if (selectedChoices.isEmpty()) {
                        throw new IllegalStateException("multiple-choice answer has no selection");
                    }
                    answer.put("choiceIndexes", new JSONArray(selectedChoices));
                }
            } else if (!timedOut) {
                Integer chosen = submission.selectedIndex;
				if (chosen == null) {
					throw new IllegalStateException("choice answer has no selection");
				}
				int originalIndex = chosen.intValue();
				int semIndex = originalIndex;
				// A single selected position goes through the same optionOrder lookup as multiple
				// choice.
				if (!options.isEmpty()) {
					Integer mappedIndex = (Integer) I3.p_2.I0(semIndex, options);
					if (mappedIndex == null) {
						throw new IllegalStateException("answer position is outside the option order");
					}
					semIndex = mappedIndex;
				}
                answer.put("choiceIndex", semIndex);
            }
            Intrinsics.b(answer);
            answers.put(answer);
            answerCount++;
        }
        // One answer is built per item, so this rejects rounds with no items or with more items
        // than submissions.
        if (answerCount == 0 || answerCount > submissions.size()) {
            throw new IllegalStateException("answer count disagrees with submissions");
        }
        if (itemsById.size() != items.size()) {
            throw new IllegalStateException("round carries duplicate question ids");
        }
		// Both the earned total and the granted value from finalizeRun are sent.
		JSONObject mainBody = new JSONObject().put("startedAtMs", startedAt)
				.put("finishedAtMs", finishedAt).put("earnedSeconds", earnedSeconds)
				.put("grantedSeconds", grantedSeconds).put("counts", counts);
		JSONObject cloudRunRequest = session.cloudRunRequest;
		// deviceNo comes from the session's cloud run request. It is added only when the value
		// from f4.h_2.W0 is non-empty, and a missing request or key leaves it out.
		String deviceNo = cloudRunRequest != null ? cloudRunRequest.optString("deviceNo", "") : null;
		if (deviceNo == null) {
			deviceNo = "";
		}
		String trim = f4.h_2.W0(deviceNo).toString();
		if (trim.length() > 0) {
			mainBody.put("deviceNo", trim);
		}
		// These top-level keys are exactly what uploadRow reads back before sending.
		JSONObject result = new JSONObject().put("learnerId", learnerId).put("runUid", runUid)
				.put("mainBody", mainBody).put("answers", answers);
		Intrinsics.d("put(...)", result);
		return result;
    }
}
