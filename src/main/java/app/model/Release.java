/*
 * Immutable record of an app release: version, download link and message, stamped with id 1 and
 * the creation time. Equality and hashing cover all five fields, so two releases built from the
 * same strings at different instants are not equal.
 */
package app.model;

import java.time.LocalDateTime;
import java.util.Objects;

public final class Release {
    public final int id;
    public final String version;
    public final String downloadUrl;
    public final String message;
    public final LocalDateTime lastUpdatedAt;

    public Release(String version, String downloadUrl, String message) {
        LocalDateTime time = LocalDateTime.now();
        // Every instance gets id 1, so id never tells two releases apart; only the other four
        // fields can.
        this.id = 1;
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.message = message;
        this.lastUpdatedAt = time;
    }

    @Override
    public final int hashCode() {
        // Chained multiply-by-31 hash; version, downloadUrl, message and lastUpdatedAt must be
        // non-null or this throws NullPointerException, unlike equals.
        int result = id * 31;
        result = (result + version.hashCode()) * 31;
        result = (result + downloadUrl.hashCode()) * 31;
        result = (result + message.hashCode()) * 31;
        return lastUpdatedAt.hashCode() + result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Release)) {
            return false;
        }
        Release other = (Release) o;
        if (id != other.id) {
            return false;
        }
        if (!Objects.equals(version, other.version)) {
            return false;
        }
        if (!Objects.equals(downloadUrl, other.downloadUrl)) {
            return false;
        }
        if (!Objects.equals(message, other.message)) {
            return false;
        }
        if (!Objects.equals(lastUpdatedAt, other.lastUpdatedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Release(id=" + id + ", version=" + version + ", downloadUrl=" + downloadUrl + ", message=" + message
                + ", lastUpdatedAt=" + lastUpdatedAt + ")";
    }
}
