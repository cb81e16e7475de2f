package app.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import j0.b_2;

public final class MapConsumerFunction implements Function1 {
    // Selects which dao fills the map
    public final int kind;
    public final Object owner;

    public MapConsumerFunction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        b_2 map = (b_2) obj;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((PostDaoImpl) this.owner).fillPosts(map);
                return unit;
            case 1:
                ((PostDao) this.owner).loadPostsByIds(map);
                return unit;
            default:
                ((FeedDaoImpl) this.owner).fillFeeds(map);
                return unit;
        }
    }
}
