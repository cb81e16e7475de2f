package app.dao;

import a2.b0_2;
import a2.f_2;
import com.sytaren.dawnislandk.data.local.entity.Feed;
import com.sytaren.dawnislandk.data.local.entity.Post;
import e2.g_2;

/**
 * Kind picks both the SQL and the binder for each Feed or Post row, so the two must stay in step.
 */
public final class FeedPostInsertAdapter extends f_2 {
    // 0 binds feeds, anything else binds posts
    public final int kind;
    public final PostDao dao;

    public FeedPostInsertAdapter(PostDao dao, b0_2 database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String n() {
        // Feed uses OR REPLACE, so a conflicting feed row is overwritten. Post uses OR IGNORE, so
        // a conflicting post keeps its stored values and the new one is dropped.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `Feed` (`id`,`page`,`postId`,`category`,`domain`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `Post` (`id`,`fid`,`img`,`ext`,`now`,`userHash`,`name`,`email`,`title`,`content`,`sage`,`admin`,`status`,`replyCount`,`domain`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // a2.f_2
    public final void t(g_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                Feed feed = (Feed) obj;
                // id and page are ints and are bound directly, with no null branch.
                statement.O(1, feed.id);
                statement.O(2, feed.page);
                String postId = feed.postId;
                if (postId == null) {
                    statement.z(3);
                } else {
                    statement.s(3, postId);
                }
                String category = feed.category;
                if (category == null) {
                    statement.z(4);
                } else {
                    statement.s(4, category);
                }
                String domain = feed.domain;
                if (domain == null) {
                    statement.z(5);
                } else {
                    statement.s(5, domain);
                }
                // lastUpdatedAt goes through the shared converter, the same one PostDao uses to
                // read it back with stringToDate.
                statement.s(6, this.dao.converter.encodeDate(feed.lastUpdatedAt));
                return;
            default:
                Post post = (Post) obj;
                String id = post.id;
                if (id == null) {
                    statement.z(1);
                } else {
                    statement.s(1, id);
                }
                String fid = post.fid;
                if (fid == null) {
                    statement.z(2);
                } else {
                    statement.s(2, fid);
                }
                String img = post.img;
                if (img == null) {
                    statement.z(3);
                } else {
                    statement.s(3, img);
                }
                String ext = post.ext;
                if (ext == null) {
                    statement.z(4);
                } else {
                    statement.s(4, ext);
                }
                String now = post.now;
                if (now == null) {
                    statement.z(5);
                } else {
                    statement.s(5, now);
                }
                String userHash = post.userHash;
                if (userHash == null) {
                    statement.z(6);
                } else {
                    statement.s(6, userHash);
                }
                String name = post.name;
                if (name == null) {
                    statement.z(7);
                } else {
                    statement.s(7, name);
                }
                String email = post.email;
                if (email == null) {
                    statement.z(8);
                } else {
                    statement.s(8, email);
                }
                String title = post.title;
                if (title == null) {
                    statement.z(9);
                } else {
                    statement.s(9, title);
                }
                String content = post.content;
                if (content == null) {
                    statement.z(10);
                } else {
                    statement.s(10, content);
                }
                String sage = post.sage;
                if (sage == null) {
                    statement.z(11);
                } else {
                    statement.s(11, sage);
                }
                String admin = post.admin;
                if (admin == null) {
                    statement.z(12);
                } else {
                    statement.s(12, admin);
                }
                String status = post.status;
                if (status == null) {
                    statement.z(13);
                } else {
                    statement.s(13, status);
                }
                // replyCount is a String on Post and is bound as text, like every other Post
                // column.
                String replyCount = post.replyCount;
                if (replyCount == null) {
                    statement.z(14);
                } else {
                    statement.s(14, replyCount);
                }
                String domain2 = post.domain;
                if (domain2 == null) {
                    statement.z(15);
                } else {
                    statement.s(15, domain2);
                }
                statement.s(16, this.dao.converter.encodeDate(post.lastUpdatedAt));
                return;
        }
    }
}
