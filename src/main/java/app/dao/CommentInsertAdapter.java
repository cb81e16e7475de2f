/*
 * Gives EntityAdapter the Comment insert statement, and binds one Comment's sixteen fields to it
 * in the statement's column order.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.sytaren.dawnislandk.data.local.entity.Comment;

/** Inserts Comment rows; a row with the same key (id, domain) replaces the stored one. */
public final class CommentInsertAdapter extends EntityAdapter {
    private final Converters converters = new Converters();

    public CommentInsertAdapter(a2.b0_2 database) {
        super(database, 1);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Comment` (`id`,`userHash`,`name`,`sage`,`admin`,`status`,`title`,`email`,`now`,`content`,`img`,`ext`,`page`,`parentId`,`domain`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        Comment comment = (Comment) obj;
        // Place n fills the nth listed column, so a new column must go into both lists at the same
        // position.
        statement.bindString(1, comment.id);
        statement.bindString(2, comment.userHash);
        statement.bindString(3, comment.name);
        statement.bindString(4, comment.sage);
        statement.bindString(5, comment.admin);
        statement.bindString(6, comment.status);
        statement.bindString(7, comment.title);
        statement.bindString(8, comment.email);
        statement.bindString(9, comment.now);
        statement.bindString(10, comment.content);
        statement.bindString(11, comment.img);
        statement.bindString(12, comment.ext);
        // page is the only value bound as a number. now is bound as the comment's own text, while
        // lastUpdatedAt passes through Converters into ISO text.
        statement.bindLong(13, comment.page);
        statement.bindString(14, comment.parentId);
        statement.bindString(15, comment.domain);
        statement.bindString(16, converters.encodeDate(comment.lastUpdatedAt));
    }
}
