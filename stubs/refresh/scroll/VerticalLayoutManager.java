package refresh.scroll;

import android.view.View;
import android.view.ViewGroup;

import refreshview.RefreshView;

/**
 * Stands in for SmoothRefreshLayout's vertical layout manager (the library is not served): the
 * header sits just above the content, and both move down by the indicator's position.
 */
final class VerticalLayoutManager extends ScrollChildHelper {
    @Override
    public void attachLayout(RefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAttach(View child) {
    }

    /** A pull may start only while the content is scrolled to its top. */
    @Override
    public boolean canPerformTouch(RefreshView iRefreshHeader, RefreshView iRefreshFooter, View divider, View header, View content) {
        return content != null && !content.canScrollVertically(-1);
    }

    @Override
    public void onRefreshBegin(RefreshView indicator) {
    }

    @Override
    public void onRefreshEnd(RefreshView indicator) {
    }

    @Override
    public void onScrollMove(RefreshView indicator, int offset, int currentOffset) {
        if (layout.headerView != null) {
            layout.headerView.offsetTopAndBottom(offset);
        }
        View content = layout.content();
        if (content != null) {
            content.offsetTopAndBottom(offset);
        }
    }

    @Override
    public void onScrollUpdate(RefreshView indicator, int offset, int currentOffset) {
    }

    @Override
    public void onHeaderRemoved(View child) {
    }

    @Override
    public void onFooterRemoved(View child) {
    }

    /**
     * Lays out only the default style, with the header just above the content. The library's
     * vertical manager also places headers in its scale, pin and follow styles.
     */
    @Override
    public void layoutChildren(RefreshView header, RefreshView footer, View divider, View headerChild, View contentChild) {
        int left = layout.getPaddingLeft();
        int top = layout.getPaddingTop() + layout.indicator.currentPos;
        if (headerChild != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headerChild.getLayoutParams();
            int bottom = top - lp.bottomMargin;
            headerChild.layout(left + lp.leftMargin, bottom - headerChild.getMeasuredHeight(),
                    left + lp.leftMargin + headerChild.getMeasuredWidth(), bottom);
        }
        if (contentChild != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentChild.getLayoutParams();
            int contentTop = top + lp.topMargin;
            contentChild.layout(left + lp.leftMargin, contentTop,
                    left + lp.leftMargin + contentChild.getMeasuredWidth(), contentTop + contentChild.getMeasuredHeight());
        }
    }

    @Override
    public void reset() {
    }
}
