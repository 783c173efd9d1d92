/*
 * Supplies the fixed database name, schema version and list of table classes that SQLiteManager
 * reads when it opens, creates or upgrades the database. A single shared instance is created on
 * first use.
 */
package com.obvivex.downloadersdk.db;

import android.content.Context;

import com.obvivex.downloadersdk.db.iface.IDatabaseConfig;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseConfig implements IDatabaseConfig {

    private static final String DB_NAME = "NQDownloader.db";
    /**
     * Raising this makes the open helper call onUpgrade, which for the thread-info table drops and
     * rebuilds it empty.
     */
    private static final int DB_VERSION = 2;

    private static DatabaseConfig mInstance = null;

    public static DatabaseConfig getInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseConfig();
        }

        return mInstance;
    }

    @Override
    public String getDatabaseName(Context context) {
        return DB_NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return DB_VERSION;
    }

    /**
     * Builds a new list on each call. Each class listed needs a public constructor taking a
     * Context, because SQLiteManager creates tables by reflection.
     */
    @Override
    public List<Class<? extends SQLiteManager.SQLiteTable>> getTables() {
        List<Class<? extends SQLiteManager.SQLiteTable>> ret = new ArrayList<Class<? extends SQLiteManager.SQLiteTable>>();
        ret.add(ThreadInfoDaoImpl.class);
        return ret;
    }

}
