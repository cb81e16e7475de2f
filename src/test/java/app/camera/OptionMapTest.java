/*
 * Checks that OptionMap reads through the ArrayMap it is given. A tag put after construction is
 * visible through both getValue and keySet. EMPTY has no keys and returns null for any tag.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import java.util.Collections;

import org.junit.Test;

public class OptionMapTest {
    @Test
    public void readsTagsThroughTheGivenMap() {
        assertTrue(OptionMap.EMPTY.keySet().isEmpty());
        assertNull(OptionMap.EMPTY.getValue("tag"));

        ArrayMap<String, Object> map = new ArrayMap<>();
        OptionMap tags = new OptionMap(map);
        map.put("tag", 7);
        assertEquals(7, tags.getValue("tag"));
        assertEquals(Collections.singleton("tag"), tags.keySet());
    }
}
