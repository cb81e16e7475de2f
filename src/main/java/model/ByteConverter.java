package model;

import com.bumptech.glide.load.model.ByteArrayLoader;

/** Glide's ByteArrayLoader.Converter under this name. */
public interface ByteConverter extends ByteArrayLoader.Converter {
}
