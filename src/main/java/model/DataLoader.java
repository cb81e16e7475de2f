package model;

import com.bumptech.glide.load.model.ModelLoader;

/** Glide's ModelLoader under this name. */
public interface DataLoader extends ModelLoader {
}
