/*
 * Equal when the notification and the post are both equal, with two null posts counting as equal.
 * The hash uses the same pair, so both rest on Notification's and Post's equality.
 */
package app.model;

import com.sytaren.dawnislandk.data.local.entity.Post;

import java.util.Objects;

/** A notification with its thread's post; post is null when the Post table has no row for it. */
public final class NotificationWithPost {
    public final Notification notification;
    public final Post post;

    public NotificationWithPost(Notification notification, Post post) {
        this.notification = notification;
        this.post = post;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NotificationWithPost && Objects.equals(notification, ((NotificationWithPost) o).notification)
                && Objects.equals(post, ((NotificationWithPost) o).post);
    }

    @Override
    public int hashCode() {
        return Objects.hash(notification, post);
    }
}
