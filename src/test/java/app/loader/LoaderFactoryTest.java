package app.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoaderFactoryTest {

    private static byte[] load(Registry registry, Object model) throws Exception {
        List<ModelLoader<Object, ?>> loaders = registry.getModelLoaders(model);
        assertEquals(1, loaders.size());
        assertTrue(loaders.get(0) instanceof ResourceLoader);
        ModelLoader.LoadData<?> data = loaders.get(0).buildLoadData(model, 100, 100, new Options());
        CompletableFuture<Object> result = new CompletableFuture<>();
        ((DataFetcher<Object>) data.fetcher).loadData(Priority.NORMAL, new DataFetcher.DataCallback<Object>() {
            @Override
            public void onDataReady(Object stream) {
                result.complete(stream);
            }

            @Override
            public void onLoadFailed(Exception e) {
                result.completeExceptionally(e);
            }
        });
        InputStream stream = (InputStream) result.get(10, TimeUnit.SECONDS);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = stream.read(); b != -1; b = stream.read()) {
            bytes.write(b);
        }
        data.fetcher.cleanup();
        return bytes.toByteArray();
    }

    @Test
    public void aThumbnailUrlIsFetchedThroughTheRegisteredLoader() throws Exception {
        byte[] thumb = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(thumb)));
            server.start();
            Registry registry = new Registry().replace(GlideUrl.class, InputStream.class, new LoaderFactory(0));

            assertArrayEquals(thumb, load(registry, new GlideUrl(server.url("/thumb/1.jpg").toString())));
            assertEquals("/thumb/1.jpg", server.takeRequest().getPath());
        }
    }

    @Test
    public void aBase64ImageDataUrlIsDecodedAndOtherStringsAreNotTaken() throws Exception {
        Registry registry = new Registry().append(String.class, InputStream.class, new LoaderFactory(1));

        assertArrayEquals(new byte[] {0, 1, 2}, load(registry, "data:image/png;base64,AAEC"));
        ResourceLoader loader = (ResourceLoader) new LoaderFactory(1).build(null);
        assertTrue(!loader.handles("https://example.invalid/a.jpg"));
    }
}
