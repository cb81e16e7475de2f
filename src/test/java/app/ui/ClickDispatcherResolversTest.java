/*
 * ClickDispatcher(target, kind, payload).attachCompleter starts one camera operation on the
 * target. It completes the given future with that operation's result and returns a tag naming it.
 * Kinds 0 to 4 cover still capture, focus, zoom, surface provision and camera provider setup.
 * resolve wraps each call in CallbackToFutureAdapter, keeps the tag in a field and waits for the
 * result.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camera.CameraConfig;
import camera.CameraProviderState;
import camera.FocusConfig;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preview.TextureViewHolder;

/** ClickDispatcher.dispatch: each resolver's future gets what its code hands on, and its tag comes back. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherResolversTest {
  /**
   * Runs listeners inline, so each future is already complete when get is called.
   */
  private static final Executor DIRECT = Runnable::run;
  /**
   * Holds the tag from the most recent resolve call.
   */
  private String tag;

  private Object resolve(Object target, int kind, Object payload) throws Exception {
    ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(
        completer -> tag = (String) new ClickDispatcher(target, kind, payload).attachCompleter(completer));
    // The one-second limit makes a future that never completes fail the test instead of hanging
    // it.
    return future.get(1, TimeUnit.SECONDS);
  }

  /** An implementation of type whose methods give value, and Object's methods this test's. */
  private <T> T proxy(Class<T> type, Object value) {
    // Calls to Object's own methods, such as equals, hashCode and toString, run on this test
    // instance; every other method returns value.
    return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type},
        (p, m, a) -> m.getDeclaringClass() == Object.class ? m.invoke(this, a) : value));
  }

  @Test
  public void captureFocusZoomAndInitialisationCompleteWithTheirResults() throws Exception {
    // The payload is an executor that runs inline, and the capture result is passed on unchanged.
    assertEquals("captured", resolve((CaptureController) () -> Futures.immediateFuture("captured"),
        0, (pipeline.CameraExecutor) Runnable::run));
    assertEquals("submitStillCapture", tag);

    FocusConfig focus = new FocusConfig(null);
    assertSame(focus, resolve(new FocusController() {
      @Override public Executor getExecutor() {
        return DIRECT;
      }

      @Override public ListenableFuture<Object> startFocusAndMetering(FocusConfig action) {
        return Futures.immediateFuture(action);
      }
    }, 1, focus));
    assertEquals("startFocusAndMetering", tag);

    ZoomState zoom = proxy(ZoomState.class, 2f);
    assertSame(zoom, resolve(new ZoomController() {
      @Override public Executor getExecutor() {
        return DIRECT;
      }

      @Override public ListenableFuture<Object> setZoomRatio(ZoomState ratio) {
        return Futures.immediateFuture(ratio);
      }
    }, 2, zoom));
    assertEquals("setZoomRatio", tag);

    CameraProviderState provider = new CameraProviderState();
    CameraConfig cameraX = () -> Futures.immediateFuture(null);
    // Kind 4 completes with the null from cameraX's future.
    assertEquals(null, resolve(provider, 4, cameraX));
    // The provider keeps the cameraX config it was given.
    assertSame(cameraX, provider.cameraX);
    assertEquals("ProcessCameraProvider-initializeCameraX", tag);
  }

  @Test
  public void theTextureViewSurfaceCompletesWithTheSurfacesResult() throws Exception {
    // A camera whose methods all return null is enough to build the request.
    CameraInternal camera = proxy(CameraInternal.class, null);
    SurfaceRequest request = new SurfaceRequest(new Size(640, 480), camera, () -> { });
    Surface surface = new Surface(new SurfaceTexture(0));
    // The request's deferrable surface is closed before the surface is provided.
    request.getDeferrableSurface().close();
    // Kind 3 provides the surface to the request held by the TextureViewHolder, and the future
    // completes with the request's result.
    SurfaceRequest.Result result = (SurfaceRequest.Result) resolve(new TextureViewHolder(request), 3, surface);
    assertSame(surface, result.getSurface());
    // The tag names provideSurface together with the request and surface.
    assertEquals("provideSurface[request=" + request + " surface=" + surface + "]", tag);
  }
}
