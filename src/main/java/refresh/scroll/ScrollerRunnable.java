/*
 * Animates the refresh layout's header or footer by posting itself on animation frames and feeding
 * each frame's change in a Scroller's position to the layout. A byte state selects the behaviour:
 * timed scrolls to an offset, fling down, fling up, or idle at -1; run reads it every frame and,
 * when the scroller ends, calls stop and then either reports completion or asks the layout to
 * scroll back. Three scrollers, one per shared interpolator, are reused, and setInterpolator swaps
 * between them mid-flight by restarting the motion from the current position.
 */
package refresh.scroll;

import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

import viewsupport.ViewPostHelper;

/**
 * A helper class extends from {@link Runnable} for scrolling its target to a specified position.
 * The target can set a interpolator to achieve a different effects.
 */
public final class ScrollerRunnable implements Runnable {
	private static final byte STATE_SCROLL_BACK_TOP = 0;
	private static final byte STATE_SCROLL_TO_TOP = 1;
	private static final byte STATE_SCROLL_BACK_TOP_FOR_PTR_LAYOUT = 2;
	private static final byte STATE_SCROLL_TO_BOTTOM = 3;
	private static final byte STATE_SCROLL_TO_BOTTOM_FOR_PTR_LAYOUT = 4;
	private static final byte STATE_SCROLL_TO_CLOSE_LOAD_MORE_HEADER = 5;
	private static final byte STATE_SCROLL_NONE = -1;
	private static final float VISCOUS_SCROLL_FACTOR = 4.5F;
	public final RefreshLayout layout;
	/**
	 * Reused output of calcFlingRange: index 0 is the distance, index 1 the duration; each call
	 * overwrites it, so copy the values before calling again.
	 */
	public final int[] velocityResult;
	public final float physicalCoef;
	public final int maxScrollDistance;
	public final Scroller defaultScroller;
	public final Scroller[] scrollers;
	public Scroller currentScroller;
	public Interpolator interpolator;
	public float velocity;
	public byte state;
	/**
	 * Scroller position already applied to the layout; run moves the layout by the difference from
	 * it, so timed starts reset it to 0 along with the scroller's origin.
	 */
	public float lastY;
	public boolean isRunning;

	public int duration;
	public float targetY;

	public ScrollerRunnable(final MaterialSmoothRefreshLayout layout) {
		this.state = STATE_SCROLL_NONE;
		this.isRunning = false;
		this.velocityResult = new int[2];
		this.layout=layout;
		final DisplayMetrics displayMetrics = layout.getResources().getDisplayMetrics();
		// A fling never travels more than one eighth of the screen height; e.g. 1920 px tall gives
		// 240.
		maxScrollDistance = (int) (displayMetrics.heightPixels / 8f);
		physicalCoef = displayMetrics.density * 386.0878f * 160f * 0.84f;
		interpolator = RefreshLayout.defaultInterpolator;
		defaultScroller = new Scroller(layout.getContext());
		this.scrollers = new Scroller[3];
		this.scrollers[0] = new Scroller(layout.getContext(), RefreshLayout.defaultInterpolator);
		this.scrollers[1] = new Scroller(layout.getContext(), RefreshLayout.secondaryInterpolator);
		this.scrollers[2] = new Scroller(layout.getContext(), RefreshLayout.flingInterpolator);
		this.currentScroller = this.scrollers[0];
	}

	/**
	 * Calculate the fling offset and duration
	 *
	 * @param velocity velocity
	 */
	public final int[] calcFlingRange(final float velocity) {
		final float ux = velocity * 0.535f;
		final float px = Math.abs(ux / VISCOUS_SCROLL_FACTOR);
		// exp(l5) * d undoes this log, so the raw distance is px * velocityFactor; e.g. velocity
		// 1000 gives ux 535, px about 118.9, velocityFactor about 0.206, distance about 24 and
		// duration about 205 ms before clamping.
		final float l5 = (float) Math.log(px / (ViewConfiguration.getScrollFriction() * this.physicalCoef));
		final float velocityFactor = (float) (Math.exp(-Math.log10(ux) / 1.2) * 2.0);
		final double d = ViewConfiguration.getScrollFriction() * this.physicalCoef;
		// Capped at maxScrollDistance, then raised to minFlingDistance, so the minimum wins if the
		// two cross. A negative velocity makes log10 NaN, and the int casts turn NaN into 0, so
		// distance and duration fall to their clamps.
		final int dy = Math.max(Math.min((int) (Math.exp(l5) * d * velocityFactor), maxScrollDistance), layout.minFlingDistance);
		final int duration = Math.min(Math.max((int) (velocityFactor * 1000.0F), layout.minFlingDuration), layout.maxFlingDuration);
		velocityResult[0] = dy;
		velocityResult[1] = duration;
		return velocityResult;
	}


	/**
	 * Get the correction scrolling speed
	 *
	 * @return The velocity
	 */
	public final float getCurrentVelocity() {
		// Scroller reports only the speed's magnitude; the sign comes from the velocity stored at
		// fling start, and 0 counts as negative.
		int dir = this.velocity > 0 ? 1 : -1;
		return this.currentScroller.getCurrVelocity() * dir;
	}

	/**
	 * Get the corresponding {@link Scroller} which animation curves are same
	 *
	 * @param interpolator The interpolator
	 * @return The scroller
	 */
	public final Scroller getScrollerFor(final Interpolator interpolator) {
		// Matches by identity; any other interpolator allocates a fresh Scroller on every call,
		// outside the pool.
		if (interpolator == RefreshLayout.defaultInterpolator) {
			return scrollers[0];
		} else if (interpolator == RefreshLayout.secondaryInterpolator) {
			return scrollers[1];
		} else if (interpolator == RefreshLayout.flingInterpolator) {
			return scrollers[2];
		}
		return new Scroller(layout.getContext(), interpolator);
	}

	/**
	 * Scroll to the given offset.
	 *
	 * @param offset   The final offset
	 * @param duration The duration used to scroll
	 */
	public final void scrollToOffset(final int offset, final int duration) {
		// Scrolling down always stops first. Scrolling up keeps a running scroll and its state
		// when load-more is keeping position, and only swaps the curve; from idle it starts one.
		final int currentY = layout.indicator.currentPos;
		// The direction picks the curve: a larger offset than the current position expands, a
		// smaller one collapses, and an equal one only sets the state to idle and returns.
		if (offset > currentY) {
			stop();
			setInterpolator(layout.expandInterpolator);
			this.state = STATE_SCROLL_TO_BOTTOM_FOR_PTR_LAYOUT;
		} else if (offset < currentY) {
			if (!layout.loadMoreHelper.isKeepingPosition() || this.state == STATE_SCROLL_NONE) {
				stop();
				this.state = STATE_SCROLL_TO_CLOSE_LOAD_MORE_HEADER;
			}
			setInterpolator(layout.collapseInterpolator);
		} else {
            this.state = STATE_SCROLL_NONE;
			return;
		}
		this.targetY = offset;
		this.lastY = 0;
		this.duration = duration;
		this.isRunning = true;
		// The scroller runs from 0 over the signed distance; e.g. at position 100 with offset 300
		// it travels 0 to 200, and run applies the per-frame deltas.
		this.currentScroller.startScroll(0, 0, 0, (int) (this.targetY - currentY), duration);
		// Dropping any queued frame first keeps a single pending run; with no duration the first
		// frame runs at once on this thread.
		this.layout.removeCallbacks(this);
		if (duration <= 0) {
            this.run();
		} else {
            ViewPostHelper.postOnAnimation(this.layout, this);
	    }
	}

	/**
	 * Set the interpolator which curve will be used to scroll view.
	 * An interpolator other than the shared ones gets a new {@link Scroller}.
	 *
	 * @param interpolator The interpolator.
	 */
	public final void setInterpolator(final Interpolator interpolator) {
		// this.interpolator is assigned before any restart, so the nested call from startFlingUp
		// or startFlingDown returns here.
		if (this.interpolator == interpolator) {
			return;
		}
		this.interpolator = interpolator;
		// A finished scroller is simply replaced; a running one is restarted on the new scroller
		// from where the layout is now.
		if (!this.currentScroller.isFinished()) {
			if (this.state == STATE_SCROLL_BACK_TOP || this.state == STATE_SCROLL_TO_TOP) {
				// Flings continue on the new curve with the current signed speed.
				final float velocity = this.getCurrentVelocity();
				this.currentScroller = this.getScrollerFor(interpolator);
				if (this.state == STATE_SCROLL_TO_TOP) {
					this.startFlingUp(velocity);
				} else {
					this.startFlingDown(velocity);
				}
			} else if (this.state == STATE_SCROLL_TO_BOTTOM
					|| this.state == STATE_SCROLL_TO_BOTTOM_FOR_PTR_LAYOUT
					|| this.state == STATE_SCROLL_TO_CLOSE_LOAD_MORE_HEADER) {
				final float currentY = this.layout.indicator.currentPos;
				final int offset = (int) (this.targetY - currentY);
				final int elapsed = this.currentScroller.timePassed();
				this.currentScroller = this.getScrollerFor(interpolator);
				// Only the remaining time is used; e.g. 300 ms with 120 ms passed restarts for 180
				// ms. The new scroller counts from 0 again.
				this.lastY = 0;
				this.currentScroller.startScroll(0, 0, 0, offset, this.duration - elapsed);
				this.layout.removeCallbacks(this);
				ViewPostHelper.postOnAnimation(this.layout, this);
			} else {
				// Other states, such as STATE_SCROLL_BACK_TOP_FOR_PTR_LAYOUT, only swap the
				// scroller without restarting it.
				this.currentScroller = this.getScrollerFor(interpolator);
			}
		} else {
			this.currentScroller = this.getScrollerFor(interpolator);
		}
	}

	/**
	 * Scroll back to the given offset.
	 *
	 * @param offset       The final offset
	 * @param duration     The duration used to scroll
	 */
	public final void startScroll2(final int offset, final int duration) {
		// State is set before the curve, so a running scroll is only swapped by setInterpolator;
		// unlike scrollToOffset this never stops a running scroll first and always waits for the
		// next frame.
		this.state = STATE_SCROLL_BACK_TOP_FOR_PTR_LAYOUT;
		this.setInterpolator(RefreshLayout.defaultInterpolator);
		float currentY = layout.indicator.currentPos;
		this.targetY = offset;
		this.lastY = 0;
		this.duration = duration;
		this.isRunning = true;
		this.currentScroller.startScroll(0, 0, 0, (int) (this.targetY - currentY), duration);
		layout.removeCallbacks(this);
		ViewPostHelper.postOnAnimation(layout, this);
	}

	/**
	 * Scroll to up
	 *
	 * @param velocity The initial velocity
	 */
	public final void startFlingUp(final float velocity) {
        this.stop();
		// Nothing is posted and run returns at once in this state, so the fling only advances the
		// scroller; its speed is read back through getCurrentVelocity.
		this.state = STATE_SCROLL_TO_TOP;
		this.setInterpolator(RefreshLayout.flingInterpolator);
		this.velocity = velocity;
		this.currentScroller.fling(0, 0, 0, (int) (velocity), Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	/**
	 * Scroll to down
	 *
	 * @param velocity The initial velocity
	 */
	public final void startFlingDown(final float velocity) {
        this.stop();
		this.state = STATE_SCROLL_BACK_TOP;
		this.setInterpolator(RefreshLayout.flingInterpolator);
		this.velocity = velocity;
		this.currentScroller.fling(0, 0, 0, (int) (velocity), Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
		// Unlike a fling up, this one is driven frame by frame by run and, once it ends, may
		// scroll back.
		ViewPostHelper.postOnAnimation(layout, this);
	}

	/**
	 * Stop scroll immediately
	 */
	public final void stop() {
		if (this.state != -1) {
			// Only a fling up during a nested scroll also ends that nested scroll.
			if (layout.nestedScrollInProgress && this.state == STATE_SCROLL_TO_TOP) {
				this.state = -1;
				// type 1: non-touch nested scroll
				layout.stopNestedScroll(1);
			} else {
				this.state = -1;
			}
			layout.scrollerRunning = false;
			this.isRunning = false;
			this.currentScroller.forceFinished(true);
			this.duration = 0;
			this.lastY = 0;
			this.targetY = -1;
			layout.removeCallbacks(this);
		}
	}

	@Override
	public final void run() {
		// Idle and fling-up states return without reposting, which ends the frame loop.
		if (this.state == -1) {
			return;
		}
		if (this.state == STATE_SCROLL_TO_TOP) {
			return;
		}
		// Finishes only once the scroller is done and its last position has been applied, so the
		// final frame's remainder still reaches the layout.
		boolean finish = !this.currentScroller.computeScrollOffset()
				&& this.currentScroller.getCurrY() == this.lastY;
		final int y = this.currentScroller.getCurrY();
		// Per-frame delta; e.g. lastY 180 and current 200 move the layout by 20.
		final float currOffsetY = y - this.lastY;
		if (!finish) {
			this.lastY = y;
			if (layout.isMovingHeader()) {
				layout.moveHeaderPos(currOffsetY);
			} else if (layout.isMovingFooter()) {
				// A fling down moves the footer with the scroller's sign; other states move it
				// with the opposite sign.
				if (this.isFlingDown()) {
                    layout.moveFooterPos(currOffsetY);
				} else {
                    layout.moveFooterPos(-currOffsetY);
				}
			}
			ViewPostHelper.postOnAnimation(layout, this);
			if (layout.loadMoreHelper.shouldTrigger() && layout.indicator.isAtPosition(0)) {
				// Trigger offset rounded to nearest for non-negative values; e.g. 47.6 becomes 48.
				final int loadMoreDragHeight = (int) (layout.loadMoreHelper.getTriggerOffset() + 0.5f);
				layout.indicatorSetter.movingStatus = 0;
				// Loading starts only with bit value 4 of flags set and either no restriction, a
				// forced load, or content at the bottom; otherwise it is cancelled, and the offset
				// is reported either way.
				if ((layout.flags & 4) > 0 &&
						(!layout.isLoadMoreRestricted() || layout.isLoadMoreForced() || layout.isScrolledToBottom())) {
					layout.loadMoreHelper.start(loadMoreDragHeight);
				} else {
                    layout.loadMoreHelper.cancel();
				}
                layout.onLoadMoreOffset(loadMoreDragHeight);
                layout.postInvalidateDelayed(30);
			}
		} else {
			if (this.state == STATE_SCROLL_BACK_TOP
					|| this.state == STATE_SCROLL_BACK_TOP_FOR_PTR_LAYOUT) {
				// stop resets state to -1, so settling is set afterwards, and isSettling stays
				// true until another scroll changes the state.
				this.stop();
				this.state = STATE_SCROLL_TO_BOTTOM;
				// While refreshing, loading, or one of these flag bits is set for the moving side,
				// the layout is only told the scroll finished; otherwise it is asked to scroll
				// back.
				if ((layout.flags & 0x200000) > 0
						|| layout.isRefreshing()
						|| layout.isLoadingMore()
						|| ((layout.flags & 0x4000) > 0
								&& layout.isMovingFooter())
						|| ((layout.flags & 0x8000) > 0
								&& layout.isMovingHeader())) {
                    layout.notifyScrollFinished();
				} else {
                    layout.tryScrollBack();
				}
			} else if (state == STATE_SCROLL_TO_BOTTOM
					|| this.state == STATE_SCROLL_TO_BOTTOM_FOR_PTR_LAYOUT
					|| this.state == STATE_SCROLL_TO_CLOSE_LOAD_MORE_HEADER) {
				this.stop();
				// Completion is reported only when the layout did not end at position 0.
				if (!layout.indicator.isAtPosition(0)) {
                    layout.notifyScrollFinished();
				}
			}
		}
	}

	public final boolean isSettling() {
		return this.state == STATE_SCROLL_TO_BOTTOM;
	}

	public final boolean isFlingDown() {
		return this.state == STATE_SCROLL_BACK_TOP;
	}
}
