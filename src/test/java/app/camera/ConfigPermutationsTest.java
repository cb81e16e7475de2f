/*
 * Checks that generatePermutations fills the list with every ordered arrangement of distinct
 * indices below the given count, one index per array slot, in lexicographic order starting from
 * the given slot.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class ConfigPermutationsTest {
    @Test
    public void generatesEveryArrangementOfDistinctIndicesInOrder() {
        ArrayList<int[]> list = new ArrayList<>();
        // With 3 indices and 2 slots there are 3 × 2 = 6 arrangements. With 1 index and 2 slots no
        // distinct pair exists, so nothing is added.
        ConfigPermutations.generatePermutations(list, 3, new int[2], 0);
        int[][] expected = {{0, 1}, {0, 2}, {1, 0}, {1, 2}, {2, 0}, {2, 1}};
        assertEquals(expected.length, list.size());
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(expected[i], list.get(i));
        }

        ArrayList<int[]> none = new ArrayList<>();
        ConfigPermutations.generatePermutations(none, 1, new int[2], 0);
        assertTrue(none.isEmpty());
    }
}
