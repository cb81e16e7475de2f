package app.loader;

import common.MultiCallback;

import http.CallFactory;
import http.HttpClient;

import loaders.StoreLoader;

import model.DataLoader;
import model.LoaderProvider;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import store.LoaderStore;

/**
 * _flag selects the delegate's type: 0 a CallFactory, 1 a MultiCallback, anything else a
 * LoaderStore. build() casts delegate to match, so the two must agree.
 */
public final class LoaderFactory implements LoaderProvider {

    public static volatile HttpClient instance = null;

    public final Object delegate;
    public int _flag;

    public LoaderFactory(CallFactory factory) {
        _flag = 0;
        this.delegate = factory;
    }

    /**
     * Double-checked lazy creation; instance is volatile so other threads see the fully built
     * client.
     */
    public static CallFactory getDefault() {
        if (instance == null) {
            synchronized (LoaderFactory.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    @Override
    public final void release() {
    }

    /**
     * Types other than 1 and 2 are stored as 0, so build() takes the HTTP path for them.
     */
    public LoaderFactory(int type) {
        this._flag = type;

        switch (type) {
            case 1:
                this.delegate = new MultiCallback(this, 26);
                break;

            case 2:
                this.delegate = new LoaderStore();
                break;

            default:
                // Any other type falls back to the shared HTTP client.
                this._flag = 0;
                this.delegate = getDefault();
                break;
        }
    }

    @Override
    public final DataLoader build(MultiModelLoaderFactory options) {
        switch (this._flag) {
            case 0:
                CallFactory callFactory = (CallFactory) this.delegate;
                return new ResourceLoader(callFactory, 0);

            case 1:
                MultiCallback decoder = (MultiCallback) this.delegate;
                // Flag 1 here becomes ResourceLoader flag 2, the data:image path.
                return new ResourceLoader(decoder, 2);

            default:
                LoaderStore store = (LoaderStore) this.delegate;
                return new StoreLoader(store);
        }
    }
}
