package requests;

/** Glide's Request under this name. */
public interface LoadRequest extends com.bumptech.glide.request.Request {
}
