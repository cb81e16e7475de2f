/*
 * Checks that pushEntry on a DatabaseSchema ignores null and keeps only the first twenty entries
 * in its Stack payload. Of the 26 non-null pushes, the first stays at the bottom and the last six
 * are dropped.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import java.util.Stack;
import org.junit.Test;

public class CappedStackTest {
    @Test
    public void keepsTheFirstTwentyEntriesAndDropsNulls() {
        DatabaseSchema stack = new DatabaseSchema(12);
        stack.pushEntry(null);
        bb.f_2 first = new bb.f_2();
        stack.pushEntry(first);
        for (int i = 0; i < 25; i++) {
            stack.pushEntry(new bb.f_2());
        }
        Stack<?> entries = (Stack<?>) stack.payload;
        assertEquals(20, entries.size());
        assertEquals(first, entries.firstElement());
    }
}
