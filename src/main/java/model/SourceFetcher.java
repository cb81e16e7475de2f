/*
 * The constructor chosen picks the Glide loader. The String constructor uses DataUrlLoader over
 * the given decoder, and the File constructor uses FileLoader over the given opener. The fetcher
 * from that loader's load data then receives every DataFetcher call, so data class and data source
 * come from it. The kind argument is not stored, so only the constructor used decides the loader.
 */
package model;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.FileLoader;

import java.io.File;

/**
 * Glide's data-URL fetcher (kind 0) or file fetcher (kind 1): hands each call on to the one that
 * DataUrlLoader or FileLoader builds.
 */
public final class SourceFetcher implements DataFetcher {
    private final DataFetcher fetcher;

    public SourceFetcher(String dataUrl, int kind, DataUrlLoader.DataDecoder decoder) {
        fetcher = new DataUrlLoader(decoder).buildLoadData(dataUrl, 0, 0, new Options()).fetcher;
    }

    public SourceFetcher(File file, int kind, FileLoader.FileOpener opener) {
        fetcher = new FileLoader(opener).buildLoadData(file, 0, 0, new Options()).fetcher;
    }

    @Override public void loadData(Priority priority, DataCallback callback) { fetcher.loadData(priority, callback); }

    @Override public void cleanup() { fetcher.cleanup(); }

    @Override public void cancel() { fetcher.cancel(); }

    @Override public Class getDataClass() { return fetcher.getDataClass(); }

    @Override public DataSource getDataSource() { return fetcher.getDataSource(); }
}
