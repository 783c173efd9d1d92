/*
 * Operations on stored per-thread download progress, where a tag groups the threads of one
 * download and threadId picks one thread.
 */
package com.obvivex.downloadersdk.db.iface;

import com.obvivex.downloadersdk.bean.ThreadInfo;

import java.util.List;

public interface IThreadInfoDao {

    void insert(ThreadInfo threadInfo);

    void delete(String tag);

    void update(String tag, int threadId, long finished);

    boolean exists(String tag, int threadId);

    List<ThreadInfo> getThreadInfos(String tag);

    List<ThreadInfo> getThreadInfos();

}
