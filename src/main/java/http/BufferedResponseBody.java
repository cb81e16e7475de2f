/*
 * Serves a body already held in an okio Buffer. contentType and contentLength return the values
 * given to the constructor, not anything measured from the buffer. source hands back the buffer
 * itself, so reading the body takes bytes out of that same buffer.
 */
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/** A response body read whole into memory, with the type and length the original reported. */
public final class BufferedResponseBody extends ResponseBody {
    private final MediaType contentType;
    private final long contentLength;
    private final Buffer buffer;

    public BufferedResponseBody(MediaType contentType, long contentLength, Buffer buffer) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.buffer = buffer;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        return buffer;
    }
}
