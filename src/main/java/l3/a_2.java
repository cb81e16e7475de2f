package l3;

import androidx.collection.ArrayMap;
import androidx.room.util.RelationUtil;

import kotlin.Unit;

/**
 * Two roles under one name. s0 is Room's RelationUtil.recursiveFetchArrayMap: it hands the fetch
 * at most 999 keys at a time, each chunk an ArrayMap. s gives the JVM signature of a function in
 * its class (owner/Name.name(args)ret), or null outside a class.
 */
public final class a_2 {
    private a_2() {
    }

    public static void s0(ArrayMap<Object, Object> map, kotlin.jvm.functions.Function1 fetch) {
        RelationUtil.recursiveFetchArrayMap(map, false, chunk -> {
            fetch.invoke(chunk);
            return Unit.INSTANCE;
        });
    }

    public static String s(kd.s0_2 function) {
        Object owner = function.m_3();
        if (!(owner instanceof hd.g_2) || ((hd.g_2) owner).getName().isSpecial()) {
            return null;
        }
        return ie.e_2.g((hd.g_2) owner).asString().replace('.', '/') + "." + function.jvmDescriptor();
    }
}
