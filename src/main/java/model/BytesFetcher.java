/*
 * Builds Glide's ByteArrayLoader over the given converter and takes the fetcher from its load
 * data. Every DataFetcher call, including loadData, cancel and cleanup, is forwarded to that inner
 * fetcher. The data class and data source are therefore whatever Glide's byte-array fetcher
 * reports.
 */
package model;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;

/** Glide's ByteArrayLoader fetcher: hands each call on to the one that ByteArrayLoader builds. */
public final class BytesFetcher implements DataFetcher {
    private final DataFetcher fetcher;

    public BytesFetcher(byte[] model, ByteArrayLoader.Converter converter) {
        fetcher = new ByteArrayLoader(converter).buildLoadData(model, 0, 0, new Options()).fetcher;
    }

    @Override public void loadData(Priority priority, DataCallback callback) { fetcher.loadData(priority, callback); }

    @Override public void cleanup() { fetcher.cleanup(); }

    @Override public void cancel() { fetcher.cancel(); }

    @Override public Class getDataClass() { return fetcher.getDataClass(); }

    @Override public DataSource getDataSource() { return fetcher.getDataSource(); }
}
