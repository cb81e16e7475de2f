/*
 * Glide's model cache, fixed at 500 entries.
 */
package store;

import com.bumptech.glide.load.model.ModelCache;

/** Glide's ModelCache of URLs, at the size Glide's URL loader factory gives it. */
public class LoaderStore extends ModelCache {
    public LoaderStore() { super(500); }
}
