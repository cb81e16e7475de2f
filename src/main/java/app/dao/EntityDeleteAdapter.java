/*
 * Provides delete-by-key SQL and parameter binding for six entity tables, with kind picking the
 * table in both createQuery and bind, so the two always agree. Each statement matches a row by its
 * key and domain, binding the key at index 1 and the domain at index 2. Only the DailyTrend case
 * uses the owner object, to reach its converters for the date key.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.sytaren.dawnislandk.data.local.entity.Comment;
import com.sytaren.dawnislandk.data.local.entity.Community;
import com.sytaren.dawnislandk.data.local.entity.DailyTrend;
import com.sytaren.dawnislandk.data.local.entity.Post;
import com.sytaren.dawnislandk.data.local.entity.Timeline;

import app.model.Notification;

public final class EntityDeleteAdapter extends EntityAdapter {
    /**
     * 0 is Comment, 1 Community, 2 DailyTrend, 3 Notification, 4 Post; any other value means
     * Timeline.
     */
    public final int kind;
    /**
     * Read only when kind is 2, where it is cast to DailyTrendDaoImpl; for that kind, passing
     * anything else fails with ClassCastException at bind time.
     */
    public final Object owner;

    public EntityDeleteAdapter(Object obj, a2.b0_2 roomDatabase, int kind) {
        super(roomDatabase, 0);
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public String createQuery() {
        // Any kind outside 0 to 4 falls to the Timeline statement, so an unexpected value deletes
        // from Timeline rather than failing.
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Comment` WHERE `id` = ? AND `domain` = ?";
            case 1:
                return "DELETE FROM `Community` WHERE `id` = ? AND `domain` = ?";
            case 2:
                return "DELETE FROM `DailyTrend` WHERE `date` = ? AND `domain` = ?";
            case 3:
                return "DELETE FROM `Notification` WHERE `id` = ? AND `domain` = ?";
            case 4:
                return "DELETE FROM `Post` WHERE `id` = ? AND `domain` = ?";
            default:
                return "DELETE FROM `Timeline` WHERE `id` = ? AND `domain` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                Comment comment = (Comment) obj;
                // A null id is bound as NULL, and since id = NULL is never true in SQL, such a
                // call deletes nothing.
                if (comment.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, comment.id);
                }
                // domain is bound the same way, so a null domain also matches no row.
                if (comment.domain == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, comment.domain);
                    return;
                }
            case 1:
                Community community = (Community) obj;
                if (community.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, community.id);
                }
                if (community.domain == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, community.domain);
                    return;
                }
            case 2:
                DailyTrend dailyTrend = (DailyTrend) obj;
                // The date key has no null branch; it is encoded to text by the owner's converters
                // and bound with bindString.
                supportSQLiteStatement.bindString(1, ((DailyTrendDaoImpl) this.owner).converters.encodeDate(dailyTrend.date));
                if (dailyTrend.domain == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, dailyTrend.domain);
                    return;
                }
            case 3:
                Notification notification = (Notification) obj;
                if (notification.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, notification.id);
                }
                if (notification.domain == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, notification.domain);
                    return;
                }
            case 4:
                Post post = (Post) obj;
                if (post.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, post.id);
                }
                if (post.domain == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, post.domain);
                    return;
                }
            default:
                // Reached for every kind other than 0 to 4, matching the Timeline query from
                // createQuery.
                Timeline timeline = (Timeline) obj;
                if (timeline.id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, timeline.id);
                }
                if (timeline.domain == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, timeline.domain);
                    return;
                }
        }
    }
}
