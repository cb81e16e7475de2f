package app.reader;

import com.google.zxing.oned.OneDReader;

/** zxing's one-dimensional reader base, under the name PatternTracker extends. */
public abstract class BaseTracker extends OneDReader {
}
