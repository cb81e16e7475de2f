/*
 * Drives MaterialSmoothRefreshLayout inside a plain Activity, both by touch and through its
 * scroller. setUp adds one child view and a listener that counts onRefreshing calls. drag sends a
 * down event, ten evenly spaced moves and an up event over 120 ms of event time. settle runs two
 * seconds of the main looper so animations finish, and positionsFrameByFrame runs one task at a
 * time, recording indicator.currentPos after each.
 */
package refresh.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain Application set here keeps the app's own application class out of these layout-only
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshLayoutTest {
    /**
     * Typed as RefreshLayout so the tests can read its indicator, scroller and headerView fields
     * directly.
     */
    private RefreshLayout layout;
    /**
     * Reset with each new test instance and bumped only by onRefreshing.
     */
    private int refreshes;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new MaterialSmoothRefreshLayout(activity);
        // The single child is the content view, whose top moves with the header.
        layout.addView(new View(activity));
        layout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                refreshes++;
            }

            @Override
            public void onLoadingMore() {
            }
        });
        activity.setContentView(layout);
        // Runs the first layout and any startup animation, so each test starts at rest with
        // headerView measured.
        settle();
    }

    private void settle() {
        // Advances the looper clock two seconds, long enough for the spring-back and close
        // animations these tests trigger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // The steps are linear. With fromY 100 and toY 100 + 3h, move i lands at 100 +
            // 3h·i/10, so the fifth move is at 100 + 1.5h.
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The up event comes 20 ms after the last move, at the end point.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullToRefreshCallsTheListenerAndCompleteClosesTheHeader() {
        // The header's height, measured during setUp's layout, sets the size of each pull.
        int headerHeight = layout.headerView.getMeasuredHeight();
        // A pull of three header heights passes the refresh threshold, so the release alone fires
        // onRefreshing once, before any settle.
        drag(100, 100 + 3 * headerHeight);
        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());
        settle();
        // Once settled, the header rests open at exactly its height, and the content sits right
        // below it.
        assertEquals(headerHeight, layout.indicator.currentPos);
        assertEquals(headerHeight, layout.content().getTop());

        // After completion, settling closes the header and brings the content back to the top.
        layout.refreshComplete(true, 200L);
        settle();
        assertFalse(layout.isRefreshing());
        assertEquals(0, layout.indicator.currentPos);
        assertEquals(0, layout.content().getTop());
    }

    @Test
    public void aShortPullSpringsBackWithoutRefreshing() {
        // A pull of half a header height falls short of the threshold. The header moves while
        // dragged, then springs back to 0 without a refresh.
        drag(100, 100 + layout.headerView.getMeasuredHeight() / 2f);
        assertTrue(layout.indicator.currentPos > 0);
        settle();
        assertEquals(0, refreshes);
        assertEquals(0, layout.indicator.currentPos);
    }

    /** Runs the main looper one message (frame) at a time and returns the positions seen. */
    private List<Integer> positionsFrameByFrame() {
        List<Integer> seen = new ArrayList<>();
        // Capped at 500 tasks so that a scroller posting endless frames cannot hang the test. It
        // stops as soon as the looper is idle.
        for (int i = 0; i < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            seen.add(layout.indicator.currentPos);
        }
        return seen;
    }

    @Test
    public void theScrollerSmoothScrollsToAnOffsetAndFlingsBack() {
        layout.indicator.movingStatus = 1;
        layout.scroller.scrollToOffset(200, 300);
        List<Integer> seen = positionsFrameByFrame();
        // Frame by frame, never past the target.
        assertTrue(seen.indexOf(200) > 5);
        assertEquals(200, Collections.max(seen).intValue());
        assertEquals(200, layout.indicator.currentPos);

        // A fling carries the header further, then it scrolls back closed.
        layout.scroller.startFlingDown(2000);
        seen = positionsFrameByFrame();
        assertTrue(Collections.max(seen) > 400);
        assertEquals(0, layout.indicator.currentPos);
        assertFalse(layout.scroller.isRunning);
    }

    @Test
    public void aNewCurveMidScrollGoesOnToTheTargetWithoutJumpingBack() {
        layout.indicator.movingStatus = 1;
        layout.scroller.scrollToOffset(200, 300);
        // Eight frames leave the scroll part way, strictly between 0 and 200.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        int before = layout.indicator.currentPos;
        assertTrue(before > 0 && before < 200);

        // A new interpolator mid-scroll must continue from the current position: every later frame
        // stays at or above before, and the scroll still ends at 200.
        layout.scroller.setInterpolator(RefreshLayout.secondaryInterpolator);
        List<Integer> seen = positionsFrameByFrame();
        assertTrue(Collections.min(seen) >= before);
        assertEquals(200, layout.indicator.currentPos);
    }
}
