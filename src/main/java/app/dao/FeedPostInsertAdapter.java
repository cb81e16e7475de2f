/*
 * Binds Feed or Post objects to an insert statement for the EntityAdapter base, which is built
 * with the database and the value 1. Kind 0 writes into Feed with INSERT OR REPLACE, so a row that
 * clashes with an existing key is overwritten. Other kinds write into Post with INSERT OR IGNORE,
 * so a clashing post is left as it is. Text fields bind SQL NULL when they are null, and
 * lastUpdatedAt is turned into a string by the dao's converter.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import a2.b0_2;
import com.sytaren.dawnislandk.data.local.entity.Feed;
import com.sytaren.dawnislandk.data.local.entity.Post;

public final class FeedPostInsertAdapter extends EntityAdapter {
    // 0 binds feeds, anything else binds posts
    public final int kind;
    public final PostDao dao;

    public FeedPostInsertAdapter(PostDao dao, b0_2 database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // The column order in each query fixes the parameter indexes used in bind. For Feed, id is
        // 1 and lastUpdatedAt is 6. For Post, id is 1 and lastUpdatedAt is 16.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `Feed` (`id`,`page`,`postId`,`category`,`domain`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `Post` (`id`,`fid`,`img`,`ext`,`now`,`userHash`,`name`,`email`,`title`,`content`,`sage`,`admin`,`status`,`replyCount`,`domain`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // obj must be a Feed for kind 0 and a Post otherwise, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Feed feed = (Feed) obj;
                // id and page are numeric fields bound with bindLong, with no null case, unlike
                // the text columns that follow.
                statement.bindLong(1, feed.id);
                statement.bindLong(2, feed.page);
                String postId = feed.postId;
                if (postId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, postId);
                }
                String category = feed.category;
                if (category == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, category);
                }
                String domain = feed.domain;
                if (domain == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, domain);
                }
                // lastUpdatedAt goes through the shared converter, the same one PostDao uses to
                // read it back with stringToDate.
                statement.bindString(6, this.dao.converter.encodeDate(feed.lastUpdatedAt));
                return;
            default:
                // Each of the fifteen string fields is bound at the index of its column in the
                // Post query, and bindNull stands in for a null value.
                Post post = (Post) obj;
                String id = post.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                String fid = post.fid;
                if (fid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fid);
                }
                String img = post.img;
                if (img == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, img);
                }
                String ext = post.ext;
                if (ext == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ext);
                }
                String now = post.now;
                if (now == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, now);
                }
                String userHash = post.userHash;
                if (userHash == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, userHash);
                }
                String name = post.name;
                if (name == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, name);
                }
                String email = post.email;
                if (email == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, email);
                }
                String title = post.title;
                if (title == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, title);
                }
                String content = post.content;
                if (content == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, content);
                }
                String sage = post.sage;
                if (sage == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, sage);
                }
                String admin = post.admin;
                if (admin == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, admin);
                }
                String status = post.status;
                if (status == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, status);
                }
                // replyCount is stored as text like every other Post field here, so no numeric
                // conversion happens on bind.
                String replyCount = post.replyCount;
                if (replyCount == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, replyCount);
                }
                String domain2 = post.domain;
                if (domain2 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, domain2);
                }
                // Index 16 is the last placeholder. It gets bindString with no null check on this
                // side, so whatever the converter produces for the date lands in the column.
                statement.bindString(16, this.dao.converter.encodeDate(post.lastUpdatedAt));
                return;
        }
    }
}
