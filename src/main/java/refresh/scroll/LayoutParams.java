/*
 * Margin layout parameters that add a gravity, read from XML when inflated and otherwise left at
 * top|start.
 */
package refresh.scroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Per-child layout parameters that also carry a gravity.
 */
public final class LayoutParams extends ViewGroup.MarginLayoutParams {
	public int gravity = Gravity.TOP | Gravity.START;
	public LayoutParams(final Context c, final AttributeSet attrs) {
		super(c, attrs);
		TypedArray a;
		// Only the gravity attribute is requested, so it sits at index 0 of the returned array;
		// recycle hands the TypedArray back to the framework and must follow the read.
		a = c.obtainStyledAttributes(attrs, ResourceIds.gravityAttr);
		this.gravity = a.getInt(0, Gravity.TOP | Gravity.START);
		a.recycle();
	}

	public LayoutParams(final int height) {
		super(ViewGroup.LayoutParams.MATCH_PARENT, height);
	}

	/**
	 * Copying from other params keeps the margins but not any gravity, which stays top|start.
	 */
	public LayoutParams(final ViewGroup.MarginLayoutParams source) {
		super(source);
	}

	public LayoutParams(final android.view.ViewGroup.LayoutParams source) {
		super(source);
	}
}
