package l3;

import androidx.room.util.RelationUtil;

import kotlin.Unit;

/**
 * Room's RelationUtil.recursiveFetchArrayMap: s0 hands the fetch at most 999 keys at a time. Each
 * chunk is passed on as a j0.b_2, the map type the fetch functions take.
 */
public final class a_2 {
    private a_2() {
    }

    public static void s0(j0.b_2 map, sc.b_2 fetch) {
        RelationUtil.recursiveFetchArrayMap(map, false, chunk -> {
            j0.b_2 part = new j0.b_2();
            part.putAll((androidx.collection.SimpleArrayMap<Object, Object>) chunk);
            fetch.k(part);
            chunk.putAll((androidx.collection.SimpleArrayMap<Object, Object>) part);
            return Unit.INSTANCE;
        });
    }
}
