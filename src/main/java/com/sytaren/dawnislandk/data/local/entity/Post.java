/*
 * Holds a thread's opening post as public fields set by one constructor. equals checks all sixteen
 * fields with Objects.equals, so nulls match nulls. hashCode hashes the same sixteen, keeping
 * equal posts' hashes equal. toString shows only id, fid, title, content and domain.
 */
package com.sytaren.dawnislandk.data.local.entity;

import java.time.LocalDateTime;
import java.util.Objects;

/**
 * A thread's opening post, one row of the Post table, keyed by (id, domain). Every column but
 * lastUpdatedAt is text as the server sends it, replyCount included.
 */
public class Post {
    public String id;
    public String fid;
    public String img;
    public String ext;
    public String now;
    public String userHash;
    public String name;
    public String email;
    public String title;
    public String content;
    public String sage;
    public String admin;
    public String status;
    /**
     * Being text, it compares as a string: "10" is lexically less than "9".
     */
    public String replyCount;
    public String domain;
    public LocalDateTime lastUpdatedAt;

    public Post(String id, String fid, String img, String ext, String now, String userHash, String name,
                String email, String title, String content, String sage, String admin, String status,
                String replyCount, String domain, LocalDateTime lastUpdatedAt) {
        this.id = id;
        this.fid = fid;
        this.img = img;
        this.ext = ext;
        this.now = now;
        this.userHash = userHash;
        this.name = name;
        this.email = email;
        this.title = title;
        this.content = content;
        this.sage = sage;
        this.admin = admin;
        this.status = status;
        this.replyCount = replyCount;
        this.domain = domain;
        this.lastUpdatedAt = lastUpdatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Post)) return false;
        Post p = (Post) o;
        // lastUpdatedAt is included, so the same post saved at two different times is not equal.
        return Objects.equals(id, p.id) && Objects.equals(fid, p.fid) && Objects.equals(img, p.img)
                && Objects.equals(ext, p.ext) && Objects.equals(now, p.now) && Objects.equals(userHash, p.userHash)
                && Objects.equals(name, p.name) && Objects.equals(email, p.email) && Objects.equals(title, p.title)
                && Objects.equals(content, p.content) && Objects.equals(sage, p.sage) && Objects.equals(admin, p.admin)
                && Objects.equals(status, p.status) && Objects.equals(replyCount, p.replyCount)
                && Objects.equals(domain, p.domain) && Objects.equals(lastUpdatedAt, p.lastUpdatedAt);
    }

    @Override
    public int hashCode() {
        // The same sixteen fields as equals, in column order.
        return Objects.hash(id, fid, img, ext, now, userHash, name, email, title, content, sage, admin, status,
                replyCount, domain, lastUpdatedAt);
    }

    @Override
    public String toString() {
        return "Post(id=" + id + ", fid=" + fid + ", title=" + title + ", content=" + content + ", domain=" + domain + ")";
    }
}
