package tracking;

/** Stands in for the measurement service's network callback: it answers for the service it belongs to. */
public class TrackerTask {
    public final TrackerService service;

    public TrackerTask(TrackerService service) {
        this.service = service;
    }
}
