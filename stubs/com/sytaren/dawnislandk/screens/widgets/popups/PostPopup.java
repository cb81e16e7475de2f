/*
 * INTERIM, to be deleted: stands in for the reply popup issue's PostPopup (the task branch) so that
 * MultiCaseLambda branch 13 builds; only the members that branch reads. Delete this file when the
 * task branch is merged (the two would declare one class twice).
 */
package com.sytaren.dawnislandk.screens.widgets.popups;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;

public class PostPopup {
    public LifecycleOwner caller;
    public String targetFid;
    public String targetForumName;
    public TextInputLayout contentLayout;
    public TextView forumTitle;

    public void updateForum(String fid, String forumName) {
        targetFid = fid;
        targetForumName = forumName;
        forumTitle.setText(forumName);
    }
}
