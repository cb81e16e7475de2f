/*
 * Checks that two reading pages built from the same four values are equal and share a hash code,
 * and that they stop being equal once one page number changes.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.time.LocalDateTime;
import org.junit.Test;

public class ReadingPageTest {
    @Test
    public void pagesOfOneThreadAreEqualUntilThePageMoves() {
        LocalDateTime time = LocalDateTime.of(2026, 1, 2, 3, 4);
        ReadingPage first = new ReadingPage("123", 2, "nmbxd", time);
        ReadingPage second = new ReadingPage("123", 2, "nmbxd", time);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        second.page = 3;
        assertNotEquals(first, second);
    }
}
