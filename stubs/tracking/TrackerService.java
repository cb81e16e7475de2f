package tracking;

import android.content.Context;

/**
 * Stands in for the measurement service of Google Analytics for Firebase (play-services-measurement,
 * not served): holds its parts, and the parts keep what they are handed; nothing is sent.
 */
public class TrackerService {
    public final Context context;
    public final TrackerLog logger = new TrackerLog();
    public final TrackerPrefs prefs = new TrackerPrefs();
    public final LinkHelper linkHelper = new LinkHelper(this);
    public final EventSink events = new EventSink();

    public TrackerService(Context context) {
        this.context = context;
    }

    public static void checkLogger(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Checks only for null, while the service also throws when the component is not yet
     * initialized.
     */
    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
