/*
 * Equality covers every field, including id, so a row before insert (id 0) differs from the same
 * row read back with its id. pages compares as a set and ignores order, so {1, 2} equals {2, 1}.
 * Every field is mutable and hashed, so changing one while the object sits in a hash set or serves
 * as a map key loses it there.
 */
package app.model;

import java.time.LocalDateTime;
import java.util.LinkedHashSet;
import java.util.Objects;

/**
 * A visit to a thread, one row of the BrowsingHistory table: when, which thread and forum, and
 * which pages of it were read. id is assigned on insert (0 until then).
 */
public final class BrowseHistory {
    public LocalDateTime browsedDateTime;
    public String postId;
    public String postFid;
    public LinkedHashSet<Integer> pages;
    public String domain;
    public int id;

    /**
     * id is not a parameter and stays 0.
     */
    public BrowseHistory(LocalDateTime browsedDateTime, String postId, String postFid, LinkedHashSet<Integer> pages,
                         String domain) {
        this.browsedDateTime = browsedDateTime;
        this.postId = postId;
        this.postFid = postFid;
        this.pages = pages;
        this.domain = domain;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BrowseHistory)) return false;
        BrowseHistory b = (BrowseHistory) o;
        return id == b.id && Objects.equals(browsedDateTime, b.browsedDateTime) && Objects.equals(postId, b.postId)
                && Objects.equals(postFid, b.postFid) && Objects.equals(pages, b.pages)
                && Objects.equals(domain, b.domain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(browsedDateTime, postId, postFid, pages, domain, id);
    }
}
