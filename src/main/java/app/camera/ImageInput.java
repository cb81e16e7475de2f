package app.camera;

public interface ImageInput extends ReadableOptions {
    public static final ConfigPair INPUT_FORMAT_OPTION = createInputFormatOption();

    /**
     * Integer-typed option under this key, with a null default.
     */
    static ConfigPair createInputFormatOption() {
        return new ConfigPair("camerax.core.imageInput.inputFormat", Integer.TYPE, null);
    }

    int getInputFormat();
}
