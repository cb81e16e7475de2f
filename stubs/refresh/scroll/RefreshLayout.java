package refresh.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import indicator.IndicatorSetter;
import refreshview.RefreshView;

/**
 * Stands in for SmoothRefreshLayout (me.dkzwm.widget.srl), which no registry serves; refresh/scroll
 * calls it RefreshLayout. A header above one content view: pulling the content down past the
 * header's height and letting go starts a refresh and calls the OnRefreshListener, and
 * refreshComplete closes the header again. ScrollerRunnable does the scrolling and a
 * ScrollChildHelper the measuring and laying out. Loading more at the bottom is off (the library's
 * default), so the footer calls below do nothing.
 */
public abstract class RefreshLayout extends ViewGroup {
    /** autoRefresh action that shows the header without calling the listener. */
    public static final int ACTION_NOTHING = 2;
    private static final byte STATUS_INIT = 1;
    private static final byte STATUS_PREPARE = 2;
    private static final byte STATUS_REFRESHING = 3;
    private static final byte STATUS_COMPLETE = 5;
    private static final float RESISTANCE = 1.65f;
    private static final int DURATION = 350;

    public static int helperCount;
    public static final Interpolator defaultInterpolator = input -> {
        float t = input - 1f;
        return t * t * t * t * t + 1f;
    };
    public static final Interpolator secondaryInterpolator = new DecelerateInterpolator();
    public static final Interpolator flingInterpolator = new DecelerateInterpolator(0.95f);

    public final IndicatorSetter indicatorSetter = new IndicatorSetter();
    public final IndicatorSetter indicator = indicatorSetter;
    public final LoadMoreHelper loadMoreHelper = new LoadMoreHelper();
    public Interpolator expandInterpolator = defaultInterpolator;
    public Interpolator collapseInterpolator = defaultInterpolator;
    public int minFlingDistance;
    public int minFlingDuration = 200;
    public int maxFlingDuration = 600;
    public int flags;
    public boolean nestedScrollInProgress;
    public boolean scrollerRunning;

    /** Set by the concrete layout, which ScrollerRunnable takes. */
    protected ScrollerRunnable scroller;
    final ScrollChildHelper layoutManager = new VerticalLayoutManager();
    View headerView;
    private OnRefreshListener listener;
    private byte status = STATUS_INIT;
    private final int touchSlop;
    private float downY;
    private float dragStartY;
    private int dragStartPos;
    private boolean dragging;

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        layoutManager.attachLayout(this);
    }

    /**
     * The library's setter takes an IRefreshView, while this one takes any View, so the header
     * must implement RefreshView: refreshHeader() casts it on every layout, move and refresh.
     */
    protected final void setHeaderView(View header) {
        headerView = header;
        addView(header, 0, new refresh.scroll.LayoutParams(LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    /**
     * Shows the refreshing header (scrolling to it when smoothScroll is set) and, unless action is
     * ACTION_NOTHING, calls the listener. Does nothing while a pull or refresh is under way.
     */
    public boolean autoRefresh(int action, boolean smoothScroll) {
        if (status != STATUS_INIT) {
            return false;
        }
        beginRefresh();
        indicator.movingStatus = IndicatorSetter.MOVING_HEADER;
        if (smoothScroll) {
            tryScrollBack();
        } else {
            movePos(headerHeight());
        }
        if (action != ACTION_NOTHING && listener != null) {
            listener.onRefreshing();
        }
        return true;
    }

    /** Ends the refresh after delay ms and closes the header; isSuccessful only changes the library's header text. */
    public void refreshComplete(boolean isSuccessful, long delay) {
        if (!isRefreshing()) {
            return;
        }
        Runnable complete = () -> {
            if (isRefreshing()) {
                status = STATUS_COMPLETE;
                layoutManager.onRefreshEnd(refreshHeader());
                tryScrollBack();
            }
        };
        if (delay > 0) {
            postDelayed(complete, delay);
        } else {
            complete.run();
        }
    }

    public boolean isLoadingMore() {
        return false;
    }

    public boolean isMovingHeader() {
        return indicator.movingStatus == IndicatorSetter.MOVING_HEADER;
    }

    public boolean isMovingFooter() {
        return indicator.movingStatus == IndicatorSetter.MOVING_FOOTER;
    }

    public boolean isLoadMoreRestricted() {
        return false;
    }

    public boolean isLoadMoreForced() {
        return false;
    }

    public boolean isScrolledToBottom() {
        View content = content();
        return content != null && !content.canScrollVertically(1);
    }

    public void onLoadMoreOffset(int offset) {
    }

    /**
     * Empty, so the footer never moves, while the library moves its footer by delta.
     */
    public void moveFooterPos(float delta) {
    }

    public void moveHeaderPos(float delta) {
        movePos(indicator.currentPos + delta);
    }

    /**
     * Ignores type and stops the platform view's nested scroll, while the library's nested
     * scrolling helper stops only the nested scroll of the given type.
     */
    public void stopNestedScroll(int type) {
        stopNestedScroll();
    }

    public void notifyScrollFinished() {
        scrollerRunning = false;
    }

    /** Scrolls the header to where it rests: open while refreshing, otherwise closed. */
    public void tryScrollBack() {
        scrollerRunning = true;
        scroller.scrollToOffset(isRefreshing() ? headerHeight() : 0, DURATION);
    }

    private void beginRefresh() {
        status = STATUS_REFRESHING;
        layoutManager.onRefreshBegin(refreshHeader());
    }

    private int headerHeight() {
        return headerView != null ? headerView.getMeasuredHeight() : 0;
    }

    private RefreshView refreshHeader() {
        return (RefreshView) headerView;
    }

    View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    private void movePos(float to) {
        int target = Math.max(0, (int) to);
        int change = target - indicator.currentPos;
        if (change == 0) {
            return;
        }
        indicator.currentPos = target;
        layoutManager.onScrollMove(refreshHeader(), change, target);
        if (target == 0 && !isRefreshing()) {
            status = STATUS_INIT;
            indicator.movingStatus = IndicatorSetter.MOVING_NONE;
            layoutManager.reset();
        } else if (status == STATUS_INIT) {
            status = STATUS_PREPARE;
        }
    }

    private boolean canPull() {
        return isEnabled() && !isRefreshing()
                && layoutManager.canPerformTouch(refreshHeader(), null, null, headerView, content());
    }

    private void startDrag(float y) {
        dragging = true;
        dragStartY = y;
        dragStartPos = indicator.currentPos;
        scroller.stop();
        indicator.movingStatus = IndicatorSetter.MOVING_HEADER;
    }

    private void onRelease() {
        dragging = false;
        if (status == STATUS_PREPARE && indicator.currentPos >= headerHeight()) {
            beginRefresh();
            if (listener != null) {
                listener.onRefreshing();
            }
        }
        tryScrollBack();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    startDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    startDrag(ev.getY());
                }
                if (dragging) {
                    movePos(dragStartPos + (ev.getY() - dragStartY) / RESISTANCE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                layoutManager.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        View content = content();
        int width = getPaddingLeft() + getPaddingRight() + (content != null ? content.getMeasuredWidth() : 0);
        int height = getPaddingTop() + getPaddingBottom() + (content != null ? content.getMeasuredHeight() : 0);
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutManager.layoutChildren(refreshHeader(), null, null, headerView, content());
    }

    @Override
    protected void onDetachedFromWindow() {
        scroller.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof refresh.scroll.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new refresh.scroll.LayoutParams(LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new refresh.scroll.LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new refresh.scroll.LayoutParams((MarginLayoutParams) p) : new refresh.scroll.LayoutParams(p);
    }

    /** The load-more trigger; with loading more off it never fires. */
    public static final class LoadMoreHelper {
        public boolean isKeepingPosition() {
            return false;
        }

        public boolean shouldTrigger() {
            return false;
        }

        public float getTriggerOffset() {
            return 0;
        }

        public void start(int offset) {
        }

        public void cancel() {
        }
    }
}
