package model;

import com.bumptech.glide.load.model.FileLoader;

/** Glide's FileLoader.FileOpener under this name. */
public interface FileOpener extends FileLoader.FileOpener {
}
