/*
 * Supplies Glide model loaders. Each factory holds one delegate chosen at construction and wraps
 * it in a new loader on every build call. HTTP factories share one lazily created OkHttpClient
 * unless a Call.Factory is passed in. The MultiCallback kind produces a ResourceLoader for
 * data:image strings, and the store kind produces a StoreLoader.
 */
package app.loader;

import common.MultiCallback;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import loaders.StoreLoader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import store.LoaderStore;

/**
 * _flag selects the delegate's type: 0 a Call.Factory, 1 a MultiCallback, anything else a
 * LoaderStore. build() casts delegate to match, so the two must agree.
 */
public final class LoaderFactory implements ModelLoaderFactory {

    public static volatile OkHttpClient instance = null;

    public final Object delegate;
    public int _flag;

    public LoaderFactory(Call.Factory factory) {
        _flag = 0;
        this.delegate = factory;
    }

    /**
     * Double-checked locking on the volatile field creates the client at most once, and later
     * calls return it without taking the lock.
     */
    public static Call.Factory getDefault() {
        if (instance == null) {
            synchronized (LoaderFactory.class) {
                if (instance == null) {
                    instance = new OkHttpClient();
                }
            }
        }
        return instance;
    }

    @Override
    public final void teardown() {
    }

    /**
     * Types 1 and 2 keep their value, and any other type becomes flag 0. For example, type 5 gets
     * the shared client, so this constructor only ever leaves a flag of 0, 1 or 2.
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
    public final ModelLoader build(MultiModelLoaderFactory options) {
        switch (this._flag) {
            case 0:
                Call.Factory callFactory = (Call.Factory) this.delegate;
                return new ResourceLoader(callFactory, 0);

            case 1:
                MultiCallback decoder = (MultiCallback) this.delegate;
                // Flag 2 selects ResourceLoader's data:image branch, which matches the
                // MultiCallback delegate.
                return new ResourceLoader(decoder, 2);

            default:
                LoaderStore store = (LoaderStore) this.delegate;
                // Each build call wraps the same LoaderStore, so every loader built by this
                // factory shares it.
                return new StoreLoader(store);
        }
    }
}
