/*
 * equals and hashCode cover every field, not just the (id, domain) key, so the same thread with
 * read flipped or newReplyCount changed is a different value. Every field is mutable, so changing
 * one while the object sits in a hash set or serves as a map key loses it there. lastUpdatedAt
 * compares by exact date-time.
 */
package app.model;

import java.time.LocalDateTime;
import java.util.Objects;

/**
 * New replies in a subscribed thread, one row of the Notification table, keyed by (id, domain):
 * id is the thread's id, fid its forum.
 */
public final class Notification {
    public String id;
    public String fid;
    public int newReplyCount;
    public String message;
    public boolean read;
    public String domain;
    public LocalDateTime lastUpdatedAt;

    public Notification(String id, String fid, int newReplyCount, String message, boolean read, String domain,
                        LocalDateTime lastUpdatedAt) {
        this.id = id;
        this.fid = fid;
        this.newReplyCount = newReplyCount;
        this.message = message;
        this.read = read;
        this.domain = domain;
        this.lastUpdatedAt = lastUpdatedAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Notification)) return false;
        Notification n = (Notification) o;
        return newReplyCount == n.newReplyCount && read == n.read && Objects.equals(id, n.id)
                && Objects.equals(fid, n.fid) && Objects.equals(message, n.message)
                && Objects.equals(domain, n.domain) && Objects.equals(lastUpdatedAt, n.lastUpdatedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, fid, newReplyCount, message, read, domain, lastUpdatedAt);
    }
}
