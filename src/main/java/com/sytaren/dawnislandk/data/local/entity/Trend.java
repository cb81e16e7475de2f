/*
 * Plain value holder whose four fields are all text, hits included. One constructor takes no
 * arguments and leaves the fields null, the other sets them all. equals and hashCode use the same
 * four fields through Objects, so two trends with matching text, nulls included, are equal and
 * hash alike.
 */
package com.sytaren.dawnislandk.data.local.entity;

import java.util.Objects;

/**
 * One entry of a day's trends: a thread, its forum, how often it was replied to, and its text.
 */
public class Trend {
    public String id;
    public String forum;
    /**
     * Text rather than a number, so it compares as a string.
     */
    public String hits;
    public String content;

    public Trend() {
    }

    public Trend(String id, String forum, String hits, String content) {
        this.id = id;
        this.forum = forum;
        this.hits = hits;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Trend)) return false;
        Trend t = (Trend) o;
        return Objects.equals(id, t.id) && Objects.equals(forum, t.forum) && Objects.equals(hits, t.hits)
                && Objects.equals(content, t.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, forum, hits, content);
    }
}
