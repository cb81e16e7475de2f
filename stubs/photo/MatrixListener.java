package photo;

// Stands in for the PhotoView library (its zoomable image view), which no registry serves.

import java.io.IOException;

import binding.ByteSource;

/** Reads one element of the given length from its stream. */
public interface MatrixListener {
    void readBytes(int length, ByteSource source) throws IOException;
}
