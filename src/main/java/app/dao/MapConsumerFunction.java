/*
 * Lets RelationUtil.recursiveFetchArrayMap call back into a dao for each part of a large key map.
 * Kind 0 sends the map to PostDaoImpl.fillPosts, kind 1 to PostDao.loadPostsByIds, and any other
 * kind to PostDao.fillFeeds. owner must be of the class that kind expects, or the cast throws.
 */
package app.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;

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
        ArrayMap map = (ArrayMap) obj;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((PostDaoImpl) this.owner).fillPosts(map);
                return unit;
            case 1:
                ((PostDao) this.owner).loadPostsByIds(map);
                return unit;
            default:
                ((PostDao) this.owner).fillFeeds(map);
                return unit;
        }
    }
}
