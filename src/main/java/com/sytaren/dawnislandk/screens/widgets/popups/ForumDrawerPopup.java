/*
 * Fills a drawer popup with rows built from lists passed in through setters. The setters only
 * store their values, and nothing is shown until refreshContent runs. That method rebuilds the
 * list: a timeline header and one row per timeline, then for each community a header and one row
 * per forum. A timeline tap runs TaskRunnable branch 22 with that timeline; a forum tap passes its
 * id to the shared view model. Both kinds of tap dismiss the drawer.
 */
package com.sytaren.dawnislandk.screens.widgets.popups;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.db.TaskRunnable;
import app.popups.PopupViewModel;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.DrawerPopupView;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Community;
import com.sytaren.dawnislandk.data.local.entity.Forum;
import com.sytaren.dawnislandk.data.local.entity.Timeline;
import com.sytaren.dawnislandk.screens.MainActivity;

import java.util.Collections;
import java.util.List;

/** The drawer of the main screen: the timelines, then each community's forums; a tap selects one and closes it. */
public class ForumDrawerPopup extends DrawerPopupView {
    /**
     * Taken from the main activity, so a forum choice reaches the same view model the activity's
     * screens use.
     */
    public final PopupViewModel sharedViewModel;
    /**
     * Starts empty rather than null, so a refreshContent before any setter shows just the header.
     */
    private List<Community> communities = Collections.emptyList();
    private List<Timeline> timelines = Collections.emptyList();
    private String reedPicture;

    public ForumDrawerPopup(MainActivity activity) {
        super(activity);
        sharedViewModel = activity.getSharedViewModel();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_forum_drawer;
    }

    /**
     * Raw List: refreshContent reads each element as Community, so other element types fail there
     * with ClassCastException.
     */
    public void setCommunities(List communities) {
        this.communities = communities;
    }

    public void setTimelines(List timelines) {
        this.timelines = timelines;
    }

    public void setReedPicture(String url) {
        reedPicture = url;
    }

    /** Shows what the setters gave. */
    public void refreshContent() {
        LinearLayout list = findViewById(R.id.forumList);
        // Clearing first lets refreshContent run again with new data without duplicating rows.
        list.removeAllViews();
        addRow(list, getResources().getString(R.string.timelines), false);
        for (Timeline timeline : timelines) {
            addRow(list, timeline.displayName, true).setOnClickListener(v -> {
                new TaskRunnable(this, 22, timeline).run();
                dismiss();
            });
        }
        for (Community community : communities) {
            addRow(list, community.name, false);
            for (Forum forum : community.forums) {
                // A null or empty showName falls back to the forum's name.
                String name = forum.showName == null || forum.showName.isEmpty() ? forum.name : forum.showName;
                addRow(list, name, true).setOnClickListener(v -> {
                    sharedViewModel.selectForum(forum.id);
                    dismiss();
                });
            }
        }
        if (reedPicture != null) {
            // Loaded only when a url was set; otherwise the picture view keeps what it had.
            Glide.with(this).load(reedPicture).into((ImageView) findViewById(R.id.reedPicture));
        }
    }

    private TextView addRow(LinearLayout list, String text, boolean choice) {
        TextView row = new TextView(getContext());
        row.setText(text);
        // Density turns dp into pixels. Choices get 16 dp at the sides and 8 dp above and below,
        // and headers get half of that; at density 2.0, a choice row has 32 px sides and 16 px
        // top.
        int padding = (int) (getResources().getDisplayMetrics().density * (choice ? 16 : 8));
        row.setPadding(padding, padding / 2, padding, padding / 2);
        list.addView(row);
        return row;
    }
}
