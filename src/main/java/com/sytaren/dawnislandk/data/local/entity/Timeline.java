/*
 * Moshi fills the fields by name, and the two @Json annotations map the snake_case keys to
 * displayName and maxPage. The no-arg constructor keeps the field defaults, domain "nmbxd" and
 * maxPage 0, for keys the JSON lacks. The full constructor sets every field, domain included, so
 * the default does not apply there. equals and hashCode cover all six fields.
 */
package com.sytaren.dawnislandk.data.local.entity;

import com.squareup.moshi.Json;

import java.util.Objects;

/**
 * A timeline (a merged view of several forums), one row of the Timeline table, keyed by
 * (id, domain). The server names two of its keys display_name and max_page.
 */
public class Timeline {
    public String id;
    public String name;
    @Json(name = "display_name")
    public String displayName;
    public String notice;
    /**
     * An int, so a missing max_page leaves 0 rather than null.
     */
    @Json(name = "max_page")
    public int maxPage;
    public String domain = "nmbxd";

    public Timeline() {
    }

    public Timeline(String id, String name, String displayName, String notice, int maxPage, String domain) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.notice = notice;
        this.maxPage = maxPage;
        this.domain = domain;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Timeline)) return false;
        Timeline t = (Timeline) o;
        // maxPage is compared as an int and the rest with Objects.equals, so nulls match nulls.
        return maxPage == t.maxPage && Objects.equals(id, t.id) && Objects.equals(name, t.name)
                && Objects.equals(displayName, t.displayName) && Objects.equals(notice, t.notice)
                && Objects.equals(domain, t.domain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, displayName, notice, maxPage, domain);
    }
}
