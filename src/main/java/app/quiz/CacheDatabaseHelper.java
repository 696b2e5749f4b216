/*
 * Opens the quiz SQLite databases: kind 0 is the question cache (quiz_cache.db, with the cached
 * questions and each member's answered questions), kind 1 the result upload outbox
 * (upload_outbox.db) that QuizStore3 and QuizResultReporter use.
 */
package app.quiz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CacheDatabaseHelper extends SQLiteOpenHelper {
    /**
     * kind decides both the file name and which schema onCreate builds; 0 means the question
     * cache, and any other value means the outbox.
     */
    public final int kind;
    public final String dbName;

    public CacheDatabaseHelper(Context context, int kind) {
        // The schema version passed here is 1, and SQLiteOpenHelper runs onCreate only when the
        // database file does not exist yet.
        super(context, kind == 0 ? "quiz_cache.db" : "upload_outbox.db", null, 1);
        this.kind = kind;
        // dbName repeats the same name choice as the super call, so the two must be changed
        // together.
        this.dbName = kind == 0 ? "quiz_cache.db" : "upload_outbox.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (kind == 0) {
            db.execSQL("CREATE TABLE quiz_question_cache (id INTEGER PRIMARY KEY AUTOINCREMENT, question_id TEXT NOT NULL,"
                    + " scope_key TEXT NOT NULL, source_kind TEXT NOT NULL, source_ref TEXT NOT NULL, owner_user_id TEXT,"
                    + " state TEXT NOT NULL, dedupe_key TEXT NOT NULL, item_json TEXT NOT NULL, imported_at INTEGER NOT NULL,"
                    + " subject TEXT, grade INTEGER, semester INTEGER, textbook TEXT, scope_type TEXT, unit_no INTEGER,"
                    + " difficulty TEXT, answer_kind TEXT NOT NULL)");
            // The index on dedupe_key is not unique, so several cached rows may share one dedupe
            // key.
            db.execSQL("CREATE INDEX quiz_question_cache_dedupe ON quiz_question_cache (dedupe_key)");
            // The composite primary key lets each member keep at most one answer state per dedupe
            // key.
            db.execSQL("CREATE TABLE quiz_answer_state (user_id TEXT NOT NULL, dedupe_key TEXT NOT NULL,"
                    + " state TEXT NOT NULL, PRIMARY KEY (user_id, dedupe_key))");
        } else {
            // UNIQUE (kind, dedupe_key) makes a second insert with the same kind and key conflict
            // instead of adding a duplicate row.
            db.execSQL("CREATE TABLE upload_outbox (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT NOT NULL,"
                    + " dedupe_key TEXT NOT NULL, payload TEXT NOT NULL, ready INTEGER NOT NULL, created_at_ms INTEGER NOT NULL,"
                    + " next_attempt_at_ms INTEGER NOT NULL, attempts INTEGER NOT NULL, last_error TEXT,"
                    + " UNIQUE (kind, dedupe_key))");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
