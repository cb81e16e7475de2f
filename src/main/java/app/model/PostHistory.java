/*
 * Immutable once built. With no equals or hashCode of its own, two instances with the same fields
 * are equal only if they are the same object. HistoryListFragment shows postTargetId and content
 * in each row, and a tap opens postTargetId in forum postTargetFid.
 */
package app.model;

import java.time.LocalDateTime;

/** A thread or reply the user posted, one row of the PostHistory table. */
public final class PostHistory {
    public final String id;
    public final boolean newPost;
    public final String postTargetId;
    public final String postTargetFid;
    public final int postTargetPage;
    public final String cookieName;
    public final String content;
    public final String img;
    public final String ext;
    public final String domain;
    public final LocalDateTime postDateTime;

    public PostHistory(String id, boolean newPost, String postTargetId, String postTargetFid, int postTargetPage, String cookieName,
            String content, String img, String ext, String domain, LocalDateTime postDateTime) {
        this.id = id;
        this.newPost = newPost;
        this.postTargetId = postTargetId;
        this.postTargetFid = postTargetFid;
        this.postTargetPage = postTargetPage;
        this.cookieName = cookieName;
        this.content = content;
        this.img = img;
        this.ext = ext;
        this.domain = domain;
        this.postDateTime = postDateTime;
    }
}
