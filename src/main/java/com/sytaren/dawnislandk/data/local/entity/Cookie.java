/*
 * Plain holder whose five public fields are all set by its one constructor. It defines no equals
 * or hashCode, so two instances with the same cookieHash and domain still compare by identity.
 */
package com.sytaren.dawnislandk.data.local.entity;

import java.time.LocalDateTime;

/**
 * A user's cookie (posting identity), one row of the Cookie table, keyed by (cookieHash, domain).
 */
public class Cookie {
    public String cookieHash;
    public String cookieName;
    public String cookieDisplayName;
    public LocalDateTime lastUsedAt;
    public String domain;

    public Cookie(String cookieHash, String cookieName, String cookieDisplayName, LocalDateTime lastUsedAt, String domain) {
        this.cookieHash = cookieHash;
        this.cookieName = cookieName;
        this.cookieDisplayName = cookieDisplayName;
        this.lastUsedAt = lastUsedAt;
        this.domain = domain;
    }
}
