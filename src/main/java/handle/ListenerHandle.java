package handle;

/** A listener of an analytics connector, called back for one origin. */
public interface ListenerHandle {
}
