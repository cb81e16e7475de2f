package camera;

/** A request for a camera output size. */
public interface SizeRequest {
}
