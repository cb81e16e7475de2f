/*
 * Value holder for a reading position: an id, a page number, a domain and the time it was last
 * updated, with equality and hashing over all four fields. The two-argument constructor fills in a
 * fixed domain string and the current clock time.
 */
package app.model;

import java.time.LocalDateTime;
import java.util.Objects;

public final class ReadingPage {
    public final String id;
    /**
     * Mutable yet part of hashCode and equals, as lastUpdatedAt is, so changing either while the
     * object sits in a hash-based collection leaves it in the wrong bucket.
     */
    public int page;
    public final String domain;
    public LocalDateTime lastUpdatedAt;

    public ReadingPage(String id, int page, String domain, LocalDateTime lastUpdatedAt) {
        this.id = id;
        this.page = page;
        this.domain = domain;
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public ReadingPage(String id, int page) {
        this(id, page, "nmbxd", LocalDateTime.now());
    }

    @Override
    public final int hashCode() {
        // Requires id, domain and lastUpdatedAt to be non-null, since their hashCode is called
        // directly, while equals tolerates nulls through Objects.equals.
        int result = (id.hashCode() * 31 + page) * 31;
        result = (result + domain.hashCode()) * 31;
        return lastUpdatedAt.hashCode() + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReadingPage)) {
            return false;
        }
        ReadingPage other = (ReadingPage) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (page != other.page) {
            return false;
        }
        if (!Objects.equals(domain, other.domain)) {
            return false;
        }
        if (!Objects.equals(lastUpdatedAt, other.lastUpdatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ReadingPage(id=" + id + ", page=" + page + ", domain=" + domain + ", lastUpdatedAt=" + lastUpdatedAt
                + ")";
    }
}
