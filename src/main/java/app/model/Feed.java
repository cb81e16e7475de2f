package app.model;

import java.time.LocalDateTime;

/** A Feed row: the entity com.sytaren.dawnislandk.data.local.entity.Feed under the name the DAO code uses. */
public class Feed extends com.sytaren.dawnislandk.data.local.entity.Feed {
    public Feed(int id, int page, String postId, String category, String domain, LocalDateTime lastUpdatedAt) {
        super(id, page, postId, category, domain, lastUpdatedAt);
    }
}
