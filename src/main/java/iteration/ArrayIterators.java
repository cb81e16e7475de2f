/*
 * One static wrapper that passes the array to Kotlin's internal array iterator helper.
 */
package iteration;

import java.util.Iterator;

/** Kotlin's array iterator (kotlin.jvm.internal.ArrayIteratorKt). */
public final class ArrayIterators {
    private ArrayIterators() {
    }

    public static <T> Iterator<T> iterate(T[] array) {
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }
}
