/*
 * Small shared helpers that many screens and stores call through one class: lazy values, short
 * lists, comparisons, string resources read through the composer's context, thread and scope
 * plumbing, and the dock's move and folder helpers.
 */
package app.drag.child;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PolicyHelpers {
    private PolicyHelpers() {
    }

    /** A value computed once, on first read, by initializer (a Function0). */
    public static H3.k_2 unsafeLazy(Object initializer) {
        return new H3.k_2(kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> invoke0(initializer)));
    }

    static Object invoke0(Object fn) {
        if (fn instanceof W3.a_2) {
            return ((W3.a_2) fn).b();
        }
        return ((kotlin.jvm.functions.Function0<?>) fn).invoke();
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOf(Object[] elements) {
        return elements.length == 0 ? Collections.emptyList() : Arrays.asList(elements);
    }

    public static List singletonListOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOfNotNull(Object element) {
        return element == null ? Collections.emptyList() : Collections.singletonList(element);
    }

    public static int getLastIndex(List list) {
        return list.size() - 1;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    /** compareValues: nulls first, else natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable minOf(Comparable a, Comparable b) {
        return a.compareTo(b) <= 0 ? a : b;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable maxOf(Comparable a, Comparable b) {
        return a.compareTo(b) >= 0 ? a : b;
    }

    public static String join(String a, String separator, String b) {
        return a + separator + b;
    }

    public static JSONObject jsonOf(String key, Object value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The coroutine context of a job and a dispatcher together. */
    public static kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext a,
            kotlin.coroutines.CoroutineContext b) {
        return a.plus(b);
    }

    /** kotlin.concurrent.thread: starts a thread of that name running block (a Function0). */
    public static Thread startThread(String name, Object block, int mask) {
        Thread thread = new Thread(() -> invoke0(block));
        if (name != null) {
            thread.setName(name);
        }
        thread.start();
        return thread;
    }

    // ---- string resources, read through the composition's context ----

    public static String stringResource(int id, O.Composer composer) {
        return composer.context.getString(id);
    }

    public static String getString(int id, O.s_2 composer) {
        return stringResource(id, composer);
    }

    public static String stringResourceFormatted(int id, Object[] args, O.s_2 composer) {
        return composer.context.getString(id, args);
    }

    public static String formatString(int id, Object[] args, O.s_2 composer) {
        return stringResourceFormatted(id, args, composer);
    }

    // ---- quiz curriculum and calendar ----

    /**
     * A curriculum scope from its parts, or null unless the grade is 1 or more, the semester 1 or
     * 2, subject and textbook are set, the scope type is an exam scope type, a unit number is 1 or
     * more and a difficulty is one of QuizAnswerScope.DIFFICULTIES.
     */
    public static quiz.QuizAnswerScope createCurriculumEntry(int grade, int semester, String subject, String textbook,
                                                             String scopeType, Integer unitNo, String difficulty) {
        if (grade < 1 || semester < 1 || semester > 2 || subject == null || subject.trim().isEmpty()
                || textbook == null || textbook.trim().isEmpty()
                || !quiz.QuizAnswerScope.EXAM_SCOPE_TYPES.contains(scopeType)
                || (unitNo != null && unitNo < 1)
                || (difficulty != null && !quiz.QuizAnswerScope.DIFFICULTIES.contains(difficulty))) {
            return null;
        }
        return new quiz.QuizAnswerScope(grade, semester, subject, textbook, scopeType, unitNo, difficulty);
    }

    /**
     * Whether nowMs falls on one of the calendar's weekend days (1 Monday to 7 Sunday) in its
     * timezone; only Asia/Shanghai is supported, anything else throws IllegalArgumentException.
     */
    public static quiz.DayType getDayType(quiz.QuizCalendar calendar, long nowMs) {
        if (!"Asia/Shanghai".equals(calendar.timezone)) {
            throw new IllegalArgumentException("unsupported timezone " + calendar.timezone);
        }
        java.util.Calendar day = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone(calendar.timezone));
        day.setTimeInMillis(nowMs);
        int isoDay = (day.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        return calendar.weekendDays.contains(isoDay) ? quiz.DayType.WEEKEND : quiz.DayType.WEEKDAY;
    }

    /** The quiz sync state that QuizSyncState.toJson wrote, or null for null or unreadable text. */
    public static quiz.QuizSyncState parsePendingState(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            return new quiz.QuizSyncState(json.optBoolean("pendingLocal", false), json.optBoolean("conflict", false),
                    quiz.ItemEditMode.valueOf(json.optString("pendingKind", "NONE")), json.optString("lastError", ""),
                    json.optLong("updatedAt", 0L));
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The part of a file of length bytes that an HTTP Range header asks for: WholeRange without a
     * header or for one that is not a single valid "bytes=" range, UnsatisfiableRange when the
     * range starts at or past the end, else a PartialRange with its end cut to the last byte.
     * "bytes=-n" asks for the last n bytes.
     */
    public static Object parseByteRange(long length, String header) {
        if (header == null || !header.trim().startsWith("bytes=") || header.indexOf(',') >= 0) {
            return app.melnovan.WholeRange.INSTANCE;
        }
        String spec = header.trim().substring(6).trim();
        int dash = spec.indexOf('-');
        if (dash < 0) {
            return app.melnovan.WholeRange.INSTANCE;
        }
        String first = spec.substring(0, dash).trim();
        String last = spec.substring(dash + 1).trim();
        long start;
        long end;
        try {
            if (first.isEmpty()) {
                long suffix = Long.parseLong(last);
                if (suffix <= 0L) {
                    return app.melnovan.UnsatisfiableRange.INSTANCE;
                }
                start = Math.max(0L, length - suffix);
                end = length - 1L;
            } else {
                start = Long.parseLong(first);
                end = last.isEmpty() ? Math.max(start, length - 1L) : Long.parseLong(last);
                if (end < start) {
                    return app.melnovan.WholeRange.INSTANCE;
                }
            }
        } catch (NumberFormatException e) {
            return app.melnovan.WholeRange.INSTANCE;
        }
        if (start >= length) {
            return app.melnovan.UnsatisfiableRange.INSTANCE;
        }
        return new app.melnovan.PartialRange(start, Math.min(end, length - 1L));
    }
}
