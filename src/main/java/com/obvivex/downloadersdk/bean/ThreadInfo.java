package com.obvivex.downloadersdk.bean;

/**
 * Progress of one download thread: its byte range [start, end] of the file at uri, and how many
 * bytes of it are finished. Threads of one download share a tag.
 */
public class ThreadInfo {

    /**
     * Not a row key: a thread is found by its tag together with this id, as in exists(tag, id) and
     * update(tag, id, finished).
     */
    private int id;
    private String tag;
    private String uri;
    private long start;
    private long end;
    /**
     * Bytes done from start; thread 0 of the example, range 0-999, is complete at 1000.
     */
    private long finished;

    public ThreadInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }
}
