/*
 * Exercises the thread DAO end to end: rows are kept per tag and thread id, and update changes a
 * row's progress. Reads can be filtered by tag, delete clears one tag only, and a null thread or
 * empty tag leaves the table as it was.
 */
package com.obvivex.downloadersdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvivex.downloadersdk.bean.ThreadInfo;
import com.obvivex.downloadersdk.db.iface.IThreadInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreadInfoDaoTest {

    /**
     * Builds a row whose uri is derived from the tag and whose finished count stays at the default
     * 0, so later updates are easy to tell apart.
     */
    static ThreadInfo thread(String tag, int id, long start, long end) {
        ThreadInfo info = new ThreadInfo();
        info.setTag(tag);
        info.setId(id);
        info.setUri("http://localhost/" + tag);
        info.setStart(start);
        info.setEnd(end);
        return info;
    }

    @Test
    public void keepsEachThreadsProgressByTag() {
        IThreadInfoDao dao = DaoFactory.getThreadInfoDao(RuntimeEnvironment.getApplication());
        dao.insert(thread("movie", 0, 0, 99));
        dao.insert(thread("movie", 1, 100, 199));
        dao.insert(thread("song", 0, 0, 9));

        // exists matches on both tag and id: movie has ids 0 and 1 but not 2.
        assertTrue(dao.exists("movie", 1));
        assertFalse(dao.exists("movie", 2));
        dao.update("movie", 1, 42);

        List<ThreadInfo> movie = dao.getThreadInfos("movie");
        assertEquals(2, movie.size());
        // Index 1 is taken to be thread 1, so the test also expects a tag's rows in insertion
        // order.
        ThreadInfo second = movie.get(1);
        assertEquals(1, second.getId());
        assertEquals("movie", second.getTag());
        assertEquals("http://localhost/movie", second.getUri());
        assertEquals(100, second.getStart());
        assertEquals(199, second.getEnd());
        assertEquals(42, second.getFinished());
        assertEquals(0, movie.get(0).getFinished());
        // Three rows counts both tags, which assumes the table starts empty for this test.
        assertEquals(3, dao.getThreadInfos().size());

        dao.delete("movie");
        assertTrue(dao.getThreadInfos("movie").isEmpty());
        assertEquals(1, dao.getThreadInfos("song").size());
    }

    @Test
    public void nullThreadAndEmptyTagChangeNothing() {
        IThreadInfoDao dao = DaoFactory.getThreadInfoDao(RuntimeEnvironment.getApplication());
        dao.insert(thread("book", 0, 0, 9));
        int rows = dao.getThreadInfos().size();

        dao.insert(null);
        dao.update("", 0, 5);

        assertEquals(rows, dao.getThreadInfos().size());
        assertEquals(0, dao.getThreadInfos("book").get(0).getFinished());
    }
}
