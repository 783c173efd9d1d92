/*
 * Checks the generic findAll query of the thread DAO: rows come back in the order of the given
 * clause, and a missing table yields null rather than an empty list.
 */
package com.obvivex.downloadersdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obvivex.downloadersdk.bean.ThreadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseDAOTest {

    @Test
    public void findAllReadsRowsInOrderAndNullForMissingTable() {
        // The cast reaches findAll through the implementation class.
        ThreadInfoDaoImpl dao = (ThreadInfoDaoImpl) DaoFactory.getThreadInfoDao(RuntimeEnvironment.getApplication());
        dao.insert(ThreadInfoDaoTest.thread("order", 0, 0, 9));
        dao.insert(ThreadInfoDaoTest.thread("order", 1, 10, 19));

        // Ordering by start DESC puts the row starting at 10 first, so id 1 comes before id 0.
        List<ThreadInfo> rows = dao.findAll("DOWNLOAD_THREAD_INFO", "start DESC", "id", "start");
        assertEquals(2, rows.size());
        assertEquals(1, rows.get(0).getId());
        assertEquals(10, rows.get(0).getStart());
        assertEquals(0, rows.get(1).getId());

        assertNull(dao.findAll("NO_SUCH_TABLE", null));
    }
}
