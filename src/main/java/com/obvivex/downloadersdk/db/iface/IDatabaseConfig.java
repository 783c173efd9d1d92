/*
 * Describes a database for SQLiteManager: its file name, schema version and the table classes to
 * create and upgrade.
 */
package com.obvivex.downloadersdk.db.iface;

import android.content.Context;

import com.obvivex.downloadersdk.db.SQLiteManager;

import java.util.List;

public interface IDatabaseConfig {

    public String getDatabaseName(Context context);

    public int getDatabaseVersion();

    public List<Class<? extends SQLiteManager.SQLiteTable>> getTables();

}
