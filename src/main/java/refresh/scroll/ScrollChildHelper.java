/*
 * Abstract strategy that a RefreshLayout plugs in to measure, lay out and move its header, footer
 * and content children. Subclasses receive the layout through attachLayout and then get hooks for
 * touch checks, refresh start and end, scroll movement and header or footer removal. The concrete
 * methods here need the layout field set: the scale setters do nothing without it, and
 * measureChild dereferences it.
 */
package refresh.scroll;

import android.view.View;
import android.view.ViewGroup;

import indicator.IndicatorSetter;
import refreshview.RefreshView;

public abstract class ScrollChildHelper {
    public RefreshLayout layout;
    public boolean enabled;
    public int currentOffset;
    public int targetOffset;

    public ScrollChildHelper() {
        // Counts every helper constructed, on a static field of RefreshLayout shared across all
        // layouts.
        RefreshLayout.helperCount++;
    }

    public abstract void attachLayout(RefreshLayout layout);

    /**
     * The base always reports enabled regardless of the enabled field; subclasses may override it.
     */
    public boolean isEnabled() {
        return true;
    }

    public abstract void onAttach(View child);

    public abstract boolean canPerformTouch(RefreshView iRefreshHeader, RefreshView iRefreshFooter, View divider, View header, View content);

    public abstract void onRefreshBegin(RefreshView indicator);

    public abstract void onRefreshEnd(RefreshView indicator);

    public abstract void onScrollMove(RefreshView indicator, int offset, int currentOffset);

    public abstract void onScrollUpdate(RefreshView indicator, int offset, int currentOffset);

    public abstract void onHeaderRemoved(View child);

    public abstract void onFooterRemoved(View child);

    public void onDetach() {
    }

    public final void setWidthScale(int widthScale) {
        if (this.layout != null) {
            IndicatorSetter indicatorSetter = this.layout.indicatorSetter;
            indicatorSetter.widthScale = widthScale;
            // Each offset is ratio times scale truncated toward zero; e.g. ratio 0.3 with scale
            // 101 gives 30.3 and stores 30.
            indicatorSetter.primaryWidthOffset = (int) (indicatorSetter.primaryWidthRatio * (float) widthScale);
            indicatorSetter.secondaryWidthOffset = (int) (indicatorSetter.secondaryWidthRatio * (float) widthScale);
        }
    }

    public final void setHeightScale(int heightScale) {
        if (this.layout != null) {
            IndicatorSetter indicatorSetter = this.layout.indicatorSetter;
            indicatorSetter.heightScale = heightScale;
            indicatorSetter.primaryHeightOffset = (int) (indicatorSetter.primaryHeightRatio * (float) heightScale);
            indicatorSetter.secondaryHeightOffset = (int) (indicatorSetter.secondaryHeightRatio * (float) heightScale);
        }
    }

    public final void measureChild(View child, int parentWidthSpec, int parentHeightSpec) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // The layout's padding plus the child's margins count as used space, so a MATCH_PARENT
        // child gets the parent size minus them; the cast above throws ClassCastException if the
        // child's params are not MarginLayoutParams.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec, this.layout.getPaddingLeft() + this.layout.getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(parentHeightSpec, this.layout.getPaddingTop() + this.layout.getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
        child.measure(childWidthSpec, childHeightSpec);
    }

    public abstract void layoutChildren(RefreshView header, RefreshView footer, View divider, View headerChild, View footerChild);

    public abstract void reset();
}
