/*
 * Holds one reply as public fields set by a single constructor that takes every stored column.
 * expanded is not a constructor parameter, so it starts false on each new instance. equals and
 * hashCode use the sixteen constructor values and skip expanded, so two copies of a reply stay
 * equal however they are shown. toString prints only id, parentId, page and content.
 */
package com.sytaren.dawnislandk.data.local.entity;

import java.time.LocalDateTime;
import java.util.Objects;

/**
 * A reply in a thread, one row of the Comment table, keyed by (id, domain). parentId is the
 * thread's id and page the page it was read on. expanded is screen state only and is not stored.
 */
public class Comment {
    public String id;
    public String userHash;
    public String name;
    public String sage;
    public String admin;
    public String status;
    public String title;
    public String email;
    public String now;
    public String content;
    public String img;
    public String ext;
    public int page;
    public String parentId;
    public String domain;
    public LocalDateTime lastUpdatedAt;
    /**
     * Left out of equals and hashCode, so expanding a reply on screen never changes its equality
     * or hash.
     */
    public boolean expanded;

    public Comment(String id, String userHash, String name, String sage, String admin, String status, String title,
                   String email, String now, String content, String img, String ext, int page, String parentId,
                   String domain, LocalDateTime lastUpdatedAt) {
        this.id = id;
        this.userHash = userHash;
        this.name = name;
        this.sage = sage;
        this.admin = admin;
        this.status = status;
        this.title = title;
        this.email = email;
        this.now = now;
        this.content = content;
        this.img = img;
        this.ext = ext;
        this.page = page;
        this.parentId = parentId;
        this.domain = domain;
        this.lastUpdatedAt = lastUpdatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Comment)) return false;
        Comment c = (Comment) o;
        // page is compared as an int and every other field with Objects.equals, so two nulls match
        // and a null against a value does not; the same reply read on page 2 and on page 3 is not
        // equal.
        return page == c.page && Objects.equals(id, c.id) && Objects.equals(userHash, c.userHash)
                && Objects.equals(name, c.name) && Objects.equals(sage, c.sage) && Objects.equals(admin, c.admin)
                && Objects.equals(status, c.status) && Objects.equals(title, c.title) && Objects.equals(email, c.email)
                && Objects.equals(now, c.now) && Objects.equals(content, c.content) && Objects.equals(img, c.img)
                && Objects.equals(ext, c.ext) && Objects.equals(parentId, c.parentId)
                && Objects.equals(domain, c.domain) && Objects.equals(lastUpdatedAt, c.lastUpdatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal replies always hash alike.
        return Objects.hash(id, userHash, name, sage, admin, status, title, email, now, content, img, ext, page,
                parentId, domain, lastUpdatedAt);
    }

    @Override
    public String toString() {
        return "Comment(id=" + id + ", parentId=" + parentId + ", page=" + page + ", content=" + content + ")";
    }
}
