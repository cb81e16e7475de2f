/*
 * Wraps Glide's HttpGlideUrlLoader, built over the given store, as a raw ModelLoader. Both calls
 * cast the model to GlideUrl before delegating. A model of any other type therefore throws
 * ClassCastException rather than being declined by handles.
 */
package loaders;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import store.LoaderStore;

/** Glide's HttpGlideUrlLoader, held and handed on. */
public final class StoreLoader implements ModelLoader {
    private final HttpGlideUrlLoader loader;

    public StoreLoader(LoaderStore store) { loader = new HttpGlideUrlLoader(store); }

    @Override public boolean handles(Object model) { return loader.handles((GlideUrl) model); }

    @Override public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) { return loader.buildLoadData((GlideUrl) model, width, height, options); }
}
