/*
 * Holds app-wide fixed values; the timeline default is an immutable empty list, so adding to it
 * throws.
 */
package common;

import com.sytaren.dawnislandk.data.local.entity.Timeline;

import java.util.Collections;
import java.util.List;

/** The app's fixed values. */
public final class Constants {
    /** The timelines of a site that serves no timeline list: none. */
    public static final List<Timeline> DEFAULT_TIMELINES = Collections.emptyList();

    private Constants() {
    }
}
