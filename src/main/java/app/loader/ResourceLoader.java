/*
 * Turns a model into Glide LoadData. The delegate and flag passed to the constructor decide which
 * model type is expected, how the cache key is made and which fetcher loads the data. The casts in
 * buildLoadData assume the model and delegate match the flag, so a mismatched pair throws
 * ClassCastException.
 */
package app.loader;

import common.MultiCallback;

import okhttp3.Call;

import java.io.File;

import keys.CacheKey;

import model.BytesFetcher;
import model.SourceFetcher;
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.FileLoader.FileOpener;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import com.bumptech.glide.load.Options;

/**
 * _flag picks the model type: 0 GlideUrl with a Call.Factory, 1 byte[] with a ByteArrayLoader.Converter, 2
 * data:image strings with a MultiCallback, others File with a FileOpener.
 */
public final class ResourceLoader implements ModelLoader {

    public final Object delegate;
    public final int _flag;

    public ResourceLoader(Object object, int flag) {
        this._flag = flag;
        this.delegate = object;
    }

    @Override
    public final boolean handles(Object model) {
        // Only flag 2 filters models. For example, "data:image/png;base64,..." is accepted and a
        // plain file path is not. Every other flag accepts any model and relies on the casts in
        // buildLoadData.
        if (this._flag != 1) {
            if (this._flag == 2) {
                return model.toString().startsWith("data:image");
            }

        }
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int i, int j, Options option) {

        switch (this._flag) {
            case 1:
                byte[] textureBytes = (byte[]) model;
                ByteArrayLoader.Converter converter = (ByteArrayLoader.Converter) this.delegate;
                return new LoadData(new CacheKey(textureBytes), new BytesFetcher(textureBytes, converter));

            case 2:
                MultiCallback decoder = (MultiCallback) this.delegate;
                // The key wraps the model itself, while the fetcher gets its string form together
                // with the decoder.
                return new LoadData(new CacheKey(model), new SourceFetcher(model.toString(), 0, decoder));

            case 0:
                GlideUrl byteArrayFetcher = (GlideUrl) model;
                Call.Factory callFactory = (Call.Factory) this.delegate;

                // The GlideUrl serves as its own cache key, unlike the other branches.
                return new LoadData(byteArrayFetcher, new OkHttpStreamFetcher(callFactory, byteArrayFetcher));

            default:
                File file = (File) model;
                // Files are keyed by the File object and opened through the FileOpener delegate.
                return new LoadData(new CacheKey(file), new SourceFetcher(file, 1, (FileOpener) this.delegate));
        }
    }
}
