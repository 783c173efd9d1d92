/*
 * Builds a version 1 database file holding one old row, then opens it through DaoFactory. It
 * expects the old table to be dropped and created again, empty but usable for new inserts.
 */
package com.obvivex.downloadersdk.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.downloadersdk.db.iface.IThreadInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    @Test
    public void versionOneDatabaseIsDroppedAndCreatedAgain() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("NQDownloader.db");
        // openOrCreateDatabase cannot create the file if its folder is missing.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE DOWNLOAD_THREAD_INFO(_ID INTEGER PRIMARY KEY, id INTEGER, tag TEXT,"
                + " uri TEXT, start LONG, end LONG, finished LONG)");
        old.execSQL("INSERT INTO DOWNLOAD_THREAD_INFO(id, tag) VALUES (0, 'old')");
        // Stores 1 as the file's schema version; closing then releases the file before the DAO
        // opens it.
        old.setVersion(1);
        old.close();

        IThreadInfoDao dao = DaoFactory.getThreadInfoDao(context);
        // Zero rows shows the old row did not survive the upgrade.
        assertEquals(0, dao.getThreadInfos().size());
        dao.insert(ThreadInfoDaoTest.thread("new", 0, 0, 9));
        assertEquals(1, dao.getThreadInfos("new").size());
    }
}
