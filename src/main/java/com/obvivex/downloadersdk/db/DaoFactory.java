/*
 * Hands out one shared thread-info DAO, created on first request; the inner null check under the
 * class lock keeps concurrent first callers from each building one.
 */
package com.obvivex.downloadersdk.db;

import android.content.Context;

import com.obvivex.downloadersdk.db.iface.IThreadInfoDao;

public class DaoFactory {

    private static IThreadInfoDao mThreadInfoDao = null;

    /**
     * The DAO keeps the context from the first call; contexts passed later are ignored.
     */
    public static IThreadInfoDao getThreadInfoDao(Context context) {
        if (mThreadInfoDao == null) {
            synchronized (DaoFactory.class) {
                if (mThreadInfoDao == null) {
                    mThreadInfoDao = new ThreadInfoDaoImpl(context);
                }
            }
        }

        return mThreadInfoDao;
    }


}
