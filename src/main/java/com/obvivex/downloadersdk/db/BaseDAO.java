/*
 * Abstract base for table data-access classes. Each subclass supplies the row-to-object mapping in
 * findByCursor and its table's create and upgrade steps through SQLiteTable. This class provides
 * the database and turns cursors into lists. Every DAO reaches the database through the single
 * SQLiteManager built from DatabaseConfig, so all of them share one open helper.
 */
package com.obvivex.downloadersdk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDAO<T> implements SQLiteManager.SQLiteTable {
    private static final String TAG = BaseDAO.class.getSimpleName();

    private final Context mContext;

    public BaseDAO(Context context) {
        this.mContext = context;
    }

    /**
     * The context only matters on the very first call anywhere, because that call creates the
     * shared SQLiteManager; later calls ignore it.
     */
    protected SQLiteDatabase getDatabase() {
        SQLiteManager manager = SQLiteManager.getInstance(mContext, DatabaseConfig.getInstance());
        return manager.getWritableDatabase();
    }

    protected abstract T findByCursor(Cursor cursor);

    /**
     * Reads every row in the cursor but does not close it; closing stays with the caller.
     */
    protected List<T> findListByCursor(Cursor c) {
        return findListByCursor(c, c.getCount());
    }

    /**
     * Rewinds to the first row before reading, so rows the caller already passed are read again.
     * Stops at the last row or after count rows, whichever comes first; an empty cursor gives an
     * empty list.
     */
    private List<T> findListByCursor(Cursor c, int count) {
        List<T> ret = new ArrayList<T>();
        c.moveToFirst();
        for (int n = 0; !c.isAfterLast() && n < count; n++) {
            T t = findByCursor(c);
            ret.add(t);
            c.moveToNext();
        }
        return ret;
    }

    /**
     * Reads every row of the table, with no filter, in orderby order. The result stays null if the
     * query or the mapping throws, and the cursor is closed in every case.
     */
    protected List<T> findAll(String tableName, String orderby,
                              String... columns) {
        Cursor cursor = null;
        List<T> result = null;
        try {
            cursor = getDatabase().query(tableName, columns, null, null, null, null, orderby);
            result = findListByCursor(cursor);
        } catch (Exception e) {
            Log.e(TAG, "exception:" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
