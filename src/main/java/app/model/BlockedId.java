/*
 * Compares on all three fields, treating two nulls as equal, and hashes the same fields, so it can
 * key a set or map. The same id with another type or domain is a different value.
 */
package app.model;

import java.util.Objects;

/** An id the user blocked, one row of the BlockedId table; type tells what kind of id (0 or 1). */
public final class BlockedId {
    public final String id;
    public final int type;
    public final String domain;

    public BlockedId(String id, int type, String domain) {
        this.id = id;
        this.type = type;
        this.domain = domain;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockedId && type == ((BlockedId) o).type && Objects.equals(id, ((BlockedId) o).id)
                && Objects.equals(domain, ((BlockedId) o).domain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, domain);
    }

    @Override
    public String toString() {
        return "BlockedId(id=" + id + ", type=" + type + ", domain=" + domain + ")";
    }
}
