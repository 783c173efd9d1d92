/*
 * Stores per-thread download progress in one SQLite table. Each row is keyed by a download tag
 * plus a thread id and holds start and end offsets and the amount finished. Callers insert a row
 * per thread and update only the finished value as work advances. They check for a row by tag and
 * thread id, read rows by tag or all at once, and delete every row of a tag. Every call uses the
 * shared writable database from BaseDAO, and a schema upgrade drops the table and recreates it
 * empty.
 */
package com.obvivex.downloadersdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obvivex.downloadersdk.bean.ThreadInfo;
import com.obvivex.downloadersdk.db.iface.IThreadInfoDao;
import com.obvivex.downloadersdk.util.NQLog;

import java.util.ArrayList;
import java.util.List;

public class ThreadInfoDaoImpl extends BaseDAO implements IThreadInfoDao {

    private static final String TAG = ThreadInfoDaoImpl.class.getSimpleName();

    private static final String TABLE_NAME = "DOWNLOAD_THREAD_INFO";

    /**
     * Row id assigned by SQLite; this class never reads or writes it and identifies rows by tag
     * and thread id instead.
     */
    private static final String COLUMN_PRIMARY_KEY_ID = "_ID";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TAG = "tag";
    private static final String COLUMN_URI = "uri";
    private static final String COLUMN_START = "start";
    private static final String COLUMN_END = "end";
    private static final String COLUMN_FINISHED = "finished";

    /**
     * A public constructor taking only a Context is needed because SQLiteManager creates this
     * class by reflection.
     */
    public ThreadInfoDaoImpl(Context context) {
        super(context);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        final StringBuilder sql = new StringBuilder();
        // There is no unique constraint on tag and id, so inserting the same pair twice stores two
        // rows. SQLite gives the LONG columns NUMERIC affinity, which still stores whole numbers
        // as integers.
        sql.append("CREATE TABLE ")
                .append(TABLE_NAME)
                .append("(")
                .append(COLUMN_PRIMARY_KEY_ID).append(" INTEGER PRIMARY KEY,")
                .append(COLUMN_ID).append(" INTEGER,")
                .append(COLUMN_TAG).append(" TEXT,")
                .append(COLUMN_URI).append(" TEXT,")
                .append(COLUMN_START).append(" LONG,")
                .append(COLUMN_END).append(" LONG,")
                .append(COLUMN_FINISHED).append(" LONG")
                .append(")");

        // An error is logged rather than thrown, so SQLiteManager goes on to the next table.
        try {
            database.execSQL(sql.toString());
        } catch (Exception e) {
            NQLog.e(TAG, "onCreate exception:" + e);
        }
    }

    /**
     * An upgrade from any older version discards all stored progress: the table is dropped and
     * then recreated empty.
     */
    @Override
    public void onUpdate(SQLiteDatabase database, int oldVersion, int newVersion) {
        String sqlString = "DROP TABLE IF EXISTS " + TABLE_NAME;
        try {
            database.execSQL(sqlString);
        } catch (Exception e) {
            NQLog.e(TAG, "onUpdate exception:" + e);
        }
        onCreate(database);
    }

    /**
     * Maps only the cursor's current row. Columns missing from the cursor are skipped and keep the
     * ThreadInfo defaults, and a null or empty cursor gives null.
     */
    @Override
    protected ThreadInfo findByCursor(Cursor cursor) {
        if (cursor == null || cursor.getCount() <= 0) {
            return null;
        }
        ThreadInfo info = new ThreadInfo();

        int index = cursor.getColumnIndex(COLUMN_ID);
        if (index > -1) {
            info.setId(cursor.getInt(index));
        }

        index = cursor.getColumnIndex(COLUMN_TAG);
        if (index > -1) {
            info.setTag(cursor.getString(index));
        }

        index = cursor.getColumnIndex(COLUMN_URI);
        if (index > -1) {
            info.setUri(cursor.getString(index));
        }

        index = cursor.getColumnIndex(COLUMN_START);
        if (index > -1) {
            info.setStart(cursor.getLong(index));
        }

        index = cursor.getColumnIndex(COLUMN_END);
        if (index > -1) {
            info.setEnd(cursor.getLong(index));
        }

        index = cursor.getColumnIndex(COLUMN_FINISHED);
        if (index > -1) {
            info.setFinished(cursor.getLong(index));
        }
        return info;
    }

    /**
     * A null argument is ignored; _ID is left out so SQLite assigns it.
     */
    @Override
    public void insert(ThreadInfo threadInfo) {
        if (threadInfo == null) {
            return;
        }
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_ID, threadInfo.getId());
        cv.put(COLUMN_TAG, threadInfo.getTag());
        cv.put(COLUMN_URI, threadInfo.getUri());
        cv.put(COLUMN_START, threadInfo.getStart());
        cv.put(COLUMN_END, threadInfo.getEnd());
        cv.put(COLUMN_FINISHED, threadInfo.getFinished());
        getDatabase().insert(TABLE_NAME, null, cv);
    }

    /**
     * Removes every thread row of the download with that tag.
     */
    @Override
    public void delete(String tag) {
        getDatabase().delete(TABLE_NAME, COLUMN_TAG + "=?", new String[]{tag});
    }

    /**
     * Only the finished column changes, and a null or empty tag is ignored. The thread id is bound
     * as text, so 3 becomes "3", which SQLite converts when comparing it with the integer id
     * column.
     */
    @Override
    public void update(String tag, int threadId, long finished) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        ContentValues cv = new ContentValues();
        cv.put(COLUMN_FINISHED, finished);
        getDatabase().update(TABLE_NAME, cv, COLUMN_TAG + " = ? and " + COLUMN_ID + " = ? ", new String[]{tag, threadId + ""});
    }

    /**
     * True when at least one row matches, because moveToNext on a fresh cursor moves to its first
     * row. The cursor is closed even after the return, and query errors are not caught here.
     */
    @Override
    public boolean exists(String tag, int threadId) {
        Cursor cursor = null;
        try {
            cursor = getDatabase().query(TABLE_NAME, null,
                    COLUMN_ID + " = ? and " + COLUMN_TAG + " = ?", new
                            String[]{threadId + "", tag}, null,
                    null, null);
            return cursor != null && cursor.moveToNext();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Gives an empty list when no row has the tag, and null when the query or the mapping throws.
     */
    @Override
    public List<ThreadInfo> getThreadInfos(String tag) {
        Cursor cursor = null;
        try {
            List<ThreadInfo> infoList = new ArrayList<ThreadInfo>();
            cursor = getDatabase().query(TABLE_NAME, null, COLUMN_TAG + " = ?", new String[]{tag}, null, null, null);
            if (cursor != null) {
                // Starting before the first row, moveToNext visits each row exactly once.
                while (cursor.moveToNext()) {
                    ThreadInfo info = findByCursor(cursor);
                    infoList.add(info);
                }
            }
            return infoList;
        } catch (Exception e) {
            NQLog.e(TAG, "getThreadInfosByTag exception:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Same as the tag version but over all rows; errors give null.
     */
    @Override
    public List<ThreadInfo> getThreadInfos() {
        Cursor cursor = null;
        try {
            List<ThreadInfo> infoList = new ArrayList<ThreadInfo>();
            cursor = getDatabase().query(TABLE_NAME, null, null, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ThreadInfo info = findByCursor(cursor);
                    infoList.add(info);
                }
            }
            return infoList;
        } catch (Exception e) {
            NQLog.e(TAG, "getThreadInfos exception:" + e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


}
