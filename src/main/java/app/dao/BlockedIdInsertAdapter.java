/*
 * Gives EntityAdapter, in insert mode, the SQL and the binding for three tables. kind picks both
 * the statement in createQuery and the branch in bind, so the two switches must stay in step:
 * bind's place n fills the statement's nth question mark.
 */
package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BlockedId;
import app.model.BrowseHistory;
import app.model.Notification;

/**
 * Inserts rows of one table, chosen by kind: 0 BlockedId, 1 BrowsingHistory (an id of 0 takes the
 * next free id), 2 Notification. A row with the same key replaces the stored one.
 */
public class BlockedIdInsertAdapter extends EntityAdapter {
    public final int kind;
    public final Object owner;
    private final Converters converters = new Converters();

    public BlockedIdInsertAdapter(Object owner, a2.b0_2 database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `BlockedId` (`id`,`type`,`domain`) VALUES (?,?,?)";
            case 1:
                // Example: a BrowseHistory with id 0 binds NULL at the sixth place and is added as
                // a new row, while one with id 7 replaces the stored row 7.
                return "INSERT OR REPLACE INTO `BrowsingHistory` (`browsedDateTime`,`postId`,`postFid`,`pages`,`domain`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            default:
                // Every kind other than 0 and 1 lands here, matching bind's default branch.
                return "INSERT OR REPLACE INTO `Notification` (`id`,`fid`,`newReplyCount`,`message`,`read`,`domain`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0: {
                BlockedId blockedId = (BlockedId) obj;
                statement.bindString(1, blockedId.id);
                statement.bindLong(2, blockedId.type);
                statement.bindString(3, blockedId.domain);
                return;
            }
            case 1: {
                BrowseHistory history = (BrowseHistory) obj;
                // Dates become ISO text and pages become comma-joined numbers, so the page set {1,
                // 3} is stored as 1,3.
                statement.bindString(1, converters.encodeDate(history.browsedDateTime));
                statement.bindString(2, history.postId);
                statement.bindString(3, history.postFid);
                statement.bindString(4, Converters.encodeSet(history.pages));
                statement.bindString(5, history.domain);
                statement.bindLong(6, history.id);
                return;
            }
            default: {
                Notification notification = (Notification) obj;
                statement.bindString(1, notification.id);
                statement.bindString(2, notification.fid);
                statement.bindLong(3, notification.newReplyCount);
                statement.bindString(4, notification.message);
                // SQLite has no boolean type, so read is stored as 1 or 0.
                statement.bindLong(5, notification.read ? 1 : 0);
                statement.bindString(6, notification.domain);
                statement.bindString(7, converters.encodeDate(notification.lastUpdatedAt));
                return;
            }
        }
    }
}
