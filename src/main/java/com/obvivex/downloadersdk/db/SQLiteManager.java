/*
 * Open helper that hands schema creation and upgrades to the table classes listed by an
 * IDatabaseConfig. When Android first creates the database file, or finds an older version, it
 * calls onCreate or onUpgrade. Each of those builds every listed class through its Context
 * constructor and calls that table's own step. One helper is kept per process, so all DAOs share
 * the same database connection.
 */
package com.obvivex.downloadersdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvivex.downloadersdk.db.iface.IDatabaseConfig;

import java.lang.reflect.Constructor;
import java.util.List;

public class SQLiteManager extends SQLiteOpenHelper {

    /**
     * Schema hooks each table class implements; onUpdate receives the same old and new versions
     * passed to onUpgrade.
     */
    public static interface SQLiteTable {

        public void onCreate(SQLiteDatabase db);

        public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
    }


    private IDatabaseConfig mConfig;
    private Context mContext;
    private static SQLiteManager mInstance;

    /**
     * Synchronized so only one helper is built; the context and config from the first call are
     * kept, and later arguments are ignored.
     */
    public synchronized static SQLiteManager getInstance(Context context, IDatabaseConfig config) {
        if (mInstance == null) {
            mInstance = new SQLiteManager(context, config.getDatabaseName(context), config.getDatabaseVersion(), config);
        }
        return mInstance;
    }

    private SQLiteManager(Context context, String name, int version, IDatabaseConfig config) {
        super(context, name, null, version);
        this.mConfig = config;
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        List<Class<? extends SQLiteTable>> classes = mConfig.getTables();
        if (classes != null) {
            // A failure for one table is logged and skipped, so the remaining tables are still
            // created and the database still opens at the new version.
            for (Class<? extends SQLiteTable> clazz : classes) {
                try {
                    Constructor<? extends SQLiteTable> con = clazz.getConstructor(Context.class);
                    SQLiteTable table = con.newInstance(mContext);
                    table.onCreate(db);
                } catch (Exception e) {
                    Log.e("SQLiteManager.onCreate", "create table  " + clazz.getName(), e);
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        List<Class<? extends SQLiteTable>> classes = mConfig.getTables();
        if (classes != null) {
            // Same per-table handling as onCreate: one table failing to upgrade does not stop the
            // others.
            for (Class<? extends SQLiteTable> clazz : classes) {
                try {
                    Constructor<? extends SQLiteTable> con = clazz.getConstructor(Context.class);
                    SQLiteTable table = con.newInstance(mContext);
                    table.onUpdate(db, oldVersion, newVersion);
                } catch (Exception e) {
                    Log.e("SQLiteManager.onUpdate", "update table " + clazz.getName(), e);
                }
            }
        }
    }
}
