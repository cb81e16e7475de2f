package model;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Glide's ModelLoaderFactory under this name; release is its teardown. */
public interface LoaderProvider extends ModelLoaderFactory {
    @Override
    DataLoader build(MultiModelLoaderFactory factory);

    void release();

    @Override
    default void teardown() { release(); }
}
