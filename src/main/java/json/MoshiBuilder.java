/*
 * A mutable holder of a raw factory list and an index. Nothing here sets nextIndex, so it starts
 * at zero.
 */
package json;

import java.util.ArrayList;
import java.util.List;

/** Moshi's builder as JsonResponseParser fills it: factories, the first ones at nextIndex. */
public final class MoshiBuilder {
    public final List factories = new ArrayList<>();
    public int nextIndex;
}
