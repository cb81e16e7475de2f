/*
 * Decodes base64 image data URLs for Glide's data-URL loader. decode checks the prefix, then the
 * comma, then the base64 marker, and returns a stream over the decoded bytes that close later
 * shuts.
 */
package common;

import android.util.Base64;

import com.bumptech.glide.load.model.DataUrlLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A callback chosen by kind; 26 decodes a base64 "data:image" URL into a stream for Glide's
 * data-URL loader.
 */
public final class MultiCallback implements DataUrlLoader.DataDecoder {
    public final Object owner;
    public final int kind;

    public MultiCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object decode(String url) throws IllegalArgumentException {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = url.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only the header before the first comma is checked, so "data:image/png;base64,AAAA"
        // passes and "data:image/png,AAAA" is rejected.
        if (!url.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Android's Base64.decode also throws IllegalArgumentException on malformed input, the
        // same kind the checks above throw.
        return new ByteArrayInputStream(Base64.decode(url.substring(commaIndex + 1), Base64.DEFAULT));
    }

    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }
}
