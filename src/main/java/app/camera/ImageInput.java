/*
 * Readable config that exposes an input image format, keyed by a shared int-typed option named for
 * that format.
 */
package app.camera;

import androidx.camera.core.impl.ReadableConfig;

public interface ImageInput extends ReadableConfig {
    public static final ConfigPair INPUT_FORMAT_OPTION = createInputFormatOption();

    static ConfigPair createInputFormatOption() {
        return new ConfigPair("camerax.core.imageInput.inputFormat", Integer.TYPE, null);
    }

    int getInputFormat();
}
