package j0;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** The key set of a j0.b_2 (ArrayMap), seen through this name. */
public final class g_2 extends AbstractSet<Object> {
    private final Set<Object> keys;

    g_2(Set<Object> keys) {
        this.keys = keys;
    }

    @Override
    public Iterator<Object> iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return keys.size();
    }
}
