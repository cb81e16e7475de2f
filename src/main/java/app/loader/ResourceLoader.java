package app.loader;

import common.MultiCallback;

import http.CallFactory;

import java.io.File;

import keys.CacheKey;

import model.ByteConverter;
import model.BytesFetcher;
import model.DataLoader;
import model.FileOpener;
import model.LoadRequest;
import model.SourceFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.Options;

/**
 * _flag picks the model type: 0 GlideUrl with a CallFactory, 1 byte[] with a ByteConverter, 2
 * data:image strings with a MultiCallback, others File with a FileOpener.
 */
public final class ResourceLoader implements DataLoader {

    public final Object delegate;
    public final int _flag;

    public ResourceLoader(Object object, int flag) {
        this._flag = flag;
        this.delegate = object;
    }

    @Override
    public final boolean handles(Object model) {
        // Only flag 2 filters models. The prefix test calls model.toString(), so a null model
        // throws there.
        if (this._flag != 1) {
            if (this._flag == 2) {
                return model.toString().startsWith("data:image");
            }

        }
        return true;
    }

    @Override
    public final LoadRequest buildLoadData(Object model, int i, int j, Options option) {

        switch (this._flag) {
            case 1:
                byte[] textureBytes = (byte[]) model;
                ByteConverter converter = (ByteConverter) this.delegate;
                return new LoadRequest(new CacheKey(textureBytes), new BytesFetcher(textureBytes, converter));

            case 2:
                MultiCallback decoder = (MultiCallback) this.delegate;
                return new LoadRequest(new CacheKey(model), new SourceFetcher(model.toString(), 0, decoder));

            case 0:
                GlideUrl byteArrayFetcher = (GlideUrl) model;
                CallFactory callFactory = (CallFactory) this.delegate;

                // The GlideUrl serves as its own cache key, unlike the other branches.
                return new LoadRequest(byteArrayFetcher, new CallFetcher(callFactory, byteArrayFetcher));

            default:
                File file = (File) model;
                return new LoadRequest(new CacheKey(file), new SourceFetcher(file, 1, (FileOpener) this.delegate));
        }
    }
}
