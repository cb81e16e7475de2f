package app.dao;

import com.sytaren.dawnislandk.data.local.entity.Comment;

/** Inserts Comment rows; a row with the same key (id, domain) replaces the stored one. */
public final class CommentInsertAdapter extends a2.f_2 {
    private final Converters converters = new Converters();

    public CommentInsertAdapter(a2.b0_2 database) {
        super(database, 1);
    }

    @Override
    public String n() {
        return "INSERT OR REPLACE INTO `Comment` (`id`,`userHash`,`name`,`sage`,`admin`,`status`,`title`,`email`,`now`,`content`,`img`,`ext`,`page`,`parentId`,`domain`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void t(e2.g_2 statement, Object obj) {
        Comment comment = (Comment) obj;
        statement.s(1, comment.id);
        statement.s(2, comment.userHash);
        statement.s(3, comment.name);
        statement.s(4, comment.sage);
        statement.s(5, comment.admin);
        statement.s(6, comment.status);
        statement.s(7, comment.title);
        statement.s(8, comment.email);
        statement.s(9, comment.now);
        statement.s(10, comment.content);
        statement.s(11, comment.img);
        statement.s(12, comment.ext);
        statement.O(13, comment.page);
        statement.s(14, comment.parentId);
        statement.s(15, comment.domain);
        statement.s(16, converters.encodeDate(comment.lastUpdatedAt));
    }
}
