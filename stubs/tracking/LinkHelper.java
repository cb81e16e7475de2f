package tracking;

/** Stands in for the measurement service's deep-link part, which reaches the service it belongs to. */
public class LinkHelper {
    public final Object service;

    public LinkHelper(Object service) {
        this.service = service;
    }
}
