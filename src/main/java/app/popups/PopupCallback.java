/*
 * Wires lifecycle hooks of XPopup popups to two screens, picking behaviour by kind: 0 drives the
 * forum drawer on the main activity, and any other value drives a quote popup inside a comments
 * fragment. beforeShow either copies the shared view model's current values into the drawer, or
 * shows the loading state and subscribes the quote popup's observer. onDismiss undoes the link by
 * clearing the activity's drawer field or dropping the popup from the fragment's list.
 */
package app.popups;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;
import com.sytaren.dawnislandk.screens.comments.QuotePopup;
import com.sytaren.dawnislandk.screens.widgets.popups.ForumDrawerPopup;
import com.lxj.xpopup.core.BasePopupView;

import common.Constants;
import status.DataResource;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗生命周期回调
 */
public final class PopupCallback extends com.lxj.xpopup.interfaces.SimpleCallback {

    /**
     * Value 0 selects drawer handling and every other value selects quote handling; the casts in
     * both callbacks rely on it.
     */
    public final int kind;
    public final Object target;
    public final LifecycleOwner owner;

    /**
     * target and owner must have the runtime types cast in the matching branch, or the callbacks
     * throw ClassCastException.
     */
    public PopupCallback(Object target, LifecycleOwner owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void beforeShow() {
        switch (kind) {
            case 0:
                MainActivity popup = (MainActivity) target;
                ForumDrawerPopup forumDrawer = (ForumDrawerPopup) owner;
                // Reads a one-time snapshot with getValue; a null resource or null data leaves the
                // drawer's communities as they were.
                DataResource communities = popup.getSharedViewModel().communityList.getValue();
                if (communities != null && communities.data != null) {
                    forumDrawer.setCommunities((List) communities.data);
                }
                if ("nmbxd".equals("nmbxd")) {
                    DataResource timelines = popup.getSharedViewModel().timelineList.getValue();
                    if (timelines != null && timelines.data != null) {
                        forumDrawer.setTimelines((List) timelines.data);
                    }
                } else {
                    forumDrawer.setTimelines(Constants.DEFAULT_TIMELINES);
                }
                String reedPicture = popup.getSharedViewModel().reedPictureUrl.getValue();
                if (reedPicture != null) {
                    forumDrawer.setReedPicture(reedPicture);
                }
                // Runs after the setters above so the refresh sees the newly set lists and
                // picture.
                forumDrawer.refreshContent();
                break;
            default:
                QuotePopup quotePopup = (QuotePopup) target;
                LifecycleOwner manager = ((CommentsFragment) owner).getViewLifecycleOwner();
                // show the loading indicator and hide the quote until data arrives
                ((ProgressBar) quotePopup.findViewById(R.id.progressBar)).setVisibility(0);
                ((ConstraintLayout) quotePopup.findViewById(R.id.quote)).setVisibility(8);
                LiveData liveData = quotePopup.liveData;
                if (liveData != null) {
                    // Bound to the fragment's view lifecycle, so LiveData drops the observer when
                    // that view is destroyed; a null liveData leaves the progress bar showing.
                    liveData.observe(manager, quotePopup.observer);
                }
                break;
        }
    }

    @Override
    public final void onDismiss(BasePopupView popupView) {
        switch (kind) {
            case 0:
                ((MainActivity) target).drawerPopup = null;
                break;
            default:
                ArrayList popupViews = ((CommentsFragment) owner).quotePopups;
                // Removal uses equals; a view absent from the list leaves it unchanged.
                popupViews.remove(popupView);
                break;
        }
    }
}
