package binding;

import java.io.InputStream;

/** The bytes of one element of a queue file, read as a stream. */
public abstract class ByteSource extends InputStream {
}
