/*
 * Shows an app resuming one 3000-byte download split over three threads. It stores a row per
 * thread unless one exists, records progress and sums it, logs the total to the daily debug file
 * and finally deletes the download's rows.
 */
package com.obvivex.downloadersdk.example;

import android.content.Context;
import android.text.format.DateFormat;

import com.obvivex.downloadersdk.bean.ThreadInfo;
import com.obvivex.downloadersdk.db.DaoFactory;
import com.obvivex.downloadersdk.db.iface.IThreadInfoDao;
import com.obvivex.downloadersdk.util.NQLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The app's side of one download in three threads: run with mvn -q test -Dtest=ThreadProgressExample.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadProgressExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        IThreadInfoDao dao = DaoFactory.getThreadInfoDao(context);
        String uri = "http://localhost/demo.zip";
        long length = 3000;
        int threads = 3;

        for (int id = 0; id < threads; id++) {
            // Skipping ids already stored lets a second run keep earlier progress instead of
            // resetting it.
            if (!dao.exists(uri, id)) {
                ThreadInfo info = new ThreadInfo();
                info.setId(id);
                info.setTag(uri);
                info.setUri(uri);
                // Multiplying before dividing keeps integer division from dropping bytes: with
                // 3000 bytes the ranges are 0-999, 1000-1999 and 2000-2999; with 10 they would be
                // 0-2, 3-5 and 6-9.
                info.setStart(id * length / threads);
                info.setEnd((id + 1) * length / threads - 1);
                dao.insert(info);
            }
        }

        // Thread 0 finishes its whole 1000-byte range, thread 1 a quarter of its range and thread
        // 2 nothing, so done sums to 1250.
        dao.update(uri, 0, 1000);
        dao.update(uri, 1, 250);

        long done = 0;
        for (ThreadInfo info : dao.getThreadInfos(uri)) {
            System.out.println("thread " + info.getId() + ": bytes " + info.getStart() + "-" + info.getEnd()
                    + ", finished " + info.getFinished());
            done += info.getFinished();
        }
        System.out.println("done " + done + " of " + length + " bytes");

        NQLog.d("Example", "downloaded " + done + " of " + length + " bytes of " + uri);
        System.out.println("logged to " + NQLog.LOG_DEBUG_FILE + DateFormat.format("yyyy-MM-dd", new Date()) + ".log");

        dao.delete(uri);
        System.out.println("rows left for " + uri + ": " + dao.getThreadInfos(uri).size());
    }
}
