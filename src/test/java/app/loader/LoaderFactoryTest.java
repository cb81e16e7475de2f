/*
 * Loads a thumbnail through Glide from a mock web server inside the real application. It checks
 * the decoded size and that the first model loader registered for a URL is ResourceLoader. Glide's
 * submit().get() blocks, so it runs on its own thread while the test thread keeps idling the main
 * looper.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.sytaren.dawnislandk.DawnApp;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class LoaderFactoryTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Resetting Glide's singleton gives the next test a fresh registry.
        Glide.tearDown();
    }

    @Test
    public void thumbnailLoadsThroughTheAppLoader() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 12x7 image lets the test tell width from height in the decoded bitmap.
        ImageIO.write(new BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(png.toByteArray())));
        server.start();
        String url = server.url("/thumb/2026/12/15/a.png").toString();
        DawnApp app = (DawnApp) RuntimeEnvironment.getApplication();

        FutureTask<Bitmap> load = new FutureTask<>(() -> Glide.with(app).asBitmap().load(url).submit().get());
        new Thread(load).start();
        // At most 250 rounds of about 20 ms. After that, load.get() either waits on or rethrows
        // the load's failure.
        for (int i = 0; i < 250 && !load.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Bitmap bitmap = load.get();

        assertEquals(12, bitmap.getWidth());
        assertEquals(7, bitmap.getHeight());
        // Exactly one request means the image was fetched over the network once.
        assertEquals(1, server.getRequestCount());
        assertTrue(Glide.get(app).getRegistry().getModelLoaders(new GlideUrl(url)).get(0) instanceof ResourceLoader);
    }
}
