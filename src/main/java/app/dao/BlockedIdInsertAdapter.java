package app.dao;

import app.model.BlockedId;
import app.model.BrowseHistory;
import app.model.Notification;

/**
 * Inserts rows of one table, chosen by kind: 0 BlockedId, 1 BrowsingHistory (an id of 0 takes the
 * next free id), 2 Notification. A row with the same key replaces the stored one.
 */
public class BlockedIdInsertAdapter extends a2.f_2 {
    public final int kind;
    public final Object owner;
    private final Converters converters = new Converters();

    public BlockedIdInsertAdapter(Object owner, a2.b0_2 database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public String n() {
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `BlockedId` (`id`,`type`,`domain`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `BrowsingHistory` (`browsedDateTime`,`postId`,`postFid`,`pages`,`domain`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            default:
                return "INSERT OR REPLACE INTO `Notification` (`id`,`fid`,`newReplyCount`,`message`,`read`,`domain`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public void t(e2.g_2 statement, Object obj) {
        switch (kind) {
            case 0: {
                BlockedId blockedId = (BlockedId) obj;
                statement.s(1, blockedId.id);
                statement.O(2, blockedId.type);
                statement.s(3, blockedId.domain);
                return;
            }
            case 1: {
                BrowseHistory history = (BrowseHistory) obj;
                statement.s(1, converters.encodeDate(history.browsedDateTime));
                statement.s(2, history.postId);
                statement.s(3, history.postFid);
                statement.s(4, Converters.encodeSet(history.pages));
                statement.s(5, history.domain);
                statement.O(6, history.id);
                return;
            }
            default: {
                Notification notification = (Notification) obj;
                statement.s(1, notification.id);
                statement.s(2, notification.fid);
                statement.O(3, notification.newReplyCount);
                statement.s(4, notification.message);
                statement.O(5, notification.read ? 1 : 0);
                statement.s(6, notification.domain);
                statement.s(7, converters.encodeDate(notification.lastUpdatedAt));
                return;
            }
        }
    }
}
