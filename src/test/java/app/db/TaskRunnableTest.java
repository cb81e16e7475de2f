/*
 * Checks several kinds of TaskRunnable, which takes a target, a kind number and an argument, and
 * performs on the target the one step chosen by the kind. Each case sets up only the target state
 * that step touches and reads it back afterwards. Kind 21 needs a real MainActivity and its
 * fragment navigation, so it runs in its own test and idles the main looper after navigating and
 * again after running the task. The other kinds need no looper and act synchronously.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

import camera2impl.CameraControlImpl;
import camera2impl.CaptureResultDispatcher;
import camera2impl.CaptureResultListener;
import cameracore.DeferredSurface;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import roomsync.InvalidationClient;
import roomsync.ObserverEntry;
import roomsync.TableChangeTracker;
import roomsync.TableObserver;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Test
    public void kind21OpensTheThreadAndKeepsTheStoreSnapshot() {
        // setup() drives the activity through create, start and resume, so navigate can commit a
        // fragment into the container.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommentsFragment comments = new CommentsFragment();
        activity.navigate(comments);
        shadowOf(Looper.getMainLooper()).idle();

        // Kind 21 with a thread id replaces the shown fragment with a new CommentsFragment whose
        // arguments carry that id, and leaves storeSnapshot set on the old fragment.
        new TaskRunnable(comments, 21, "50000003").run();
        shadowOf(Looper.getMainLooper()).idle();

        // The lookup happens after the looper has idled, so the transaction started by the task
        // has been executed.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof CommentsFragment && shown != comments);
        assertEquals("50000003", shown.getArguments().getString("id"));
        assertNotNull(comments.storeSnapshot);
    }

    @Test
    public void cameraRoomAndAndroidxKindsDoTheirCallersStep() {
        // 2: the capture callback leaves the set and the executor map together
        CameraControlImpl control = new CameraControlImpl();
        Object forwarder = new cameracore.StateForwarder(new androidx.camera.core.impl.CameraCaptureCallback() { }, 0);
        // The forwarder is registered in both the callback set and the executor map, so the test
        // can check that both entries go.
        control.captureRegistry.callbacks.add(forwarder);
        control.captureRegistry.callbackExecutors.put(forwarder, (java.util.concurrent.Executor) Runnable::run);
        new TaskRunnable(control, 2, forwarder).run();
        assertTrue(control.captureRegistry.callbacks.isEmpty() && control.captureRegistry.callbackExecutors.isEmpty());

        // 5: a listener that is done is dropped, the others stay
        CaptureResultDispatcher dispatcher = new CaptureResultDispatcher();
        // A listener returning true reports itself done. Neither listener reads the capture
        // result, so null is passed.
        CaptureResultListener done = result -> true;
        CaptureResultListener waiting = result -> false;
        dispatcher.listeners.add(done);
        dispatcher.listeners.add(waiting);
        new TaskRunnable(dispatcher, 5, (TotalCaptureResult) null).run();
        assertEquals(Set.of(waiting), dispatcher.listeners);

        // 9: a surface closed while unused terminates and is counted off
        DeferredSurface surface = new DeferredSurface();
        // usedCount is static and shared, so the test compares against the value read just before
        // rather than an absolute number.
        int used = DeferredSurface.usedCount.get();
        surface.close();
        new TaskRunnable(surface, 9, "trace").run();
        assertEquals(used - 1, DeferredSurface.usedCount.get());

        // 15: the font goes to the callback
        List<Typeface> fonts = new ArrayList<>();
        ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                fonts.add(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
            }
        };
        new TaskRunnable(callback, 15, Typeface.DEFAULT).run();
        assertEquals(List.of(Typeface.DEFAULT), fonts);

        // 17: a strict-mode violation with PENALTY_DEATH is thrown on
        Violation violation = new Violation(new Fragment(), "test") { };
        try {
            new TaskRunnable("tag", 17, violation).run();
            fail();
        } catch (Violation thrown) {
            assertSame(violation, thrown);
        }

        // 19: another instance's table changes reach the local observers of those tables only
        TableChangeTracker tracker = new TableChangeTracker();
        List<Set<String>> told = new ArrayList<>();
        TableObserver local = new TableObserver() {
            @Override
            public void onInvalidated(Set<String> tables) {
                told.add(tables);
            }
        };
        TableObserver remote = new TableObserver() {
            @Override
            public void onInvalidated(Set<String> tables) {
                fail();
            }

            @Override
            public boolean shouldSkip() {
                return true;
            }
        };
        // local watches Post and Comment. remote watches only Post but reports shouldSkip, so any
        // call to it fails the test.
        tracker.observerMap.putIfAbsent(local, new ObserverEntry(local, new String[] {"Post", "Comment"}));
        tracker.observerMap.putIfAbsent(remote, new ObserverEntry(remote, new String[] {"Post"}));
        // Incoming names may differ in case and may include untracked tables: post matches Post,
        // Feed matches no observer, and local is told only {Post}.
        new TaskRunnable(new InvalidationClient(tracker), 19, new String[] {"post", "Feed"}).run();
        assertEquals(List.of(Set.of("Post")), told);
    }
}
