package app.loader;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import http.CallFactory;

/** Glide's okhttp stream fetcher under this name. */
public final class CallFetcher extends OkHttpStreamFetcher {
    public CallFetcher(CallFactory client, GlideUrl url) { super(client, url); }
}
