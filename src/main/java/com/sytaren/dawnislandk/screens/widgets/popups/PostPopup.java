/*
 * Builds a bottom reply form on the main activity and keeps the post's target and extras in public
 * fields. onCreate finds the views, fills a single-choice sticker bar from resources, and wires
 * three buttons: Send runs TaskRunnable branch 16, forum choice opens a list dialog, and the
 * doodle button starts DoodleActivity through the activity's result registry. setupAndShow fills
 * in the thread, forum, flags and header and appends any quote. chooseForum waits for the shared
 * community list and loads it first when needed. The view fields stay null until onCreate has run.
 */
package com.sytaren.dawnislandk.screens.widgets.popups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.db.TaskRunnable;
import app.popups.PopupViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.tasks.DoodleActivity;

import stickers.LuweiSticker;

import android.widget.Button;
import androidx.lifecycle.MultiCaseLambda;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.sytaren.dawnislandk.data.local.entity.Community;
import com.sytaren.dawnislandk.data.local.entity.Forum;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import status.DataResource;
import status.LoadingStatus;

/**
 * The reply form over a screen: name, email, title, content, a Luwei sticker and a doodle. Send
 * runs TaskRunnable's post branch, which posts the content with the sticker and clears the form.
 */
public class PostPopup extends BottomPopupView {
    /**
     * The main activity's shared view model; because of the constructor's cast, the context must
     * be a MainActivity.
     */
    public final PopupViewModel viewModel;
    /** The screen the popup's dialogs belong to. */
    public final LifecycleOwner caller;
    public boolean openConfirmAfterSend;
    /** The thread a reply goes to. */
    public String postETNum;
    public String targetFid;
    public String targetForumName;
    public int postFontSize;
    /**
     * Holds the last checked sticker; unchecking a button does not clear it.
     */
    public LuweiSticker luweiPojo;
    public TextInputLayout contentLayout;
    public TextView forumTitle;
    /**
     * Path of the doodle file from the last OK result; null until there is one.
     */
    public String addedImageFileName;
    public ImageView addedImageView;
    public View addedImageFrame;
    /**
     * What Send hands TaskRunnable's post branch as its target, the one string its check lets
     * through. The branch reads the content and the sticker from the popup itself, so this string is
     * the send listener's own fixed value, not the typed text (which begins with a quote on a reply).
     */
    public static final String SEND = ":)";

    /**
     * The context is cast both to MainActivity and to LifecycleOwner, so the popup can only be
     * built on such an activity.
     */
    public PostPopup(Context context) {
        super(context);
        viewModel = ((MainActivity) context).getSharedViewModel();
        caller = (LifecycleOwner) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_post;
    }

    @Override
    protected void onCreate() {
        contentLayout = findViewById(R.id.postContent);
        forumTitle = findViewById(R.id.forumTitle);
        MaterialButtonToggleGroup stickers = findViewById(R.id.luweiStickerToggle);
        // Single selection unchecks the previous sticker when another is checked, so at most one
        // is checked at a time.
        stickers.setSingleSelection(true);
        for (String name : getResources().getStringArray(R.array.luwei_stickers)) {
            MaterialButton button = new MaterialButton(getContext());
            // A generated id gives each runtime button a unique id that the group can report as
            // checkedId.
            button.setId(View.generateViewId());
            button.setText(name);
            stickers.addView(button);
        }
        // A chosen sticker stays in luweiPojo when the toggles are cleared after sending.
        stickers.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Only checks act. The uncheck that single selection sends for the previous button is
            // ignored, so luweiPojo holds the newest checked name.
            if (isChecked) {
                luweiPojo = new LuweiSticker(((MaterialButton) group.findViewById(checkedId)).getText().toString());
            }
        });
        ((MaterialButtonToggleGroup) findViewById(R.id.toggleButtonGroup)).addOnButtonCheckedListener(
                (group, checkedId, isChecked) -> stickers.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Each tap builds a new TaskRunnable from the fixed SEND string, branch 16 and this popup,
        // and runs it at once on the click's thread.
        findViewById(R.id.postSend).setOnClickListener(v -> new TaskRunnable(SEND, 16, this).run());
        findViewById(R.id.chooseForum).setOnClickListener(v -> chooseForum((Button) v));
        addedImageView = findViewById(R.id.addedImageView);
        addedImageFrame = findViewById(R.id.addedImageFrame);
        // The doodle comes back through the hosting activity: its saved file shows in the added-image frame.
        ActivityResultLauncher<Intent> doodle = ((ComponentActivity) getContext()).getActivityResultRegistry().register("doodle",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // The popup is a view, not an activity, so it registers by key on the host's
                    // registry; only an OK result changes the form.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The uri's path is a file path because DoodleView.saveImage returns a
                        // file uri; the bitmap is decoded from it on the main thread.
                        addedImageFileName = result.getData().getData().getPath();
                        addedImageView.setImageBitmap(BitmapFactory.decodeFile(addedImageFileName));
                        addedImageFrame.setVisibility(View.VISIBLE);
                    }
                });
        findViewById(R.id.postDoodle).setOnClickListener(v -> doodle.launch(new Intent(getContext(), DoodleActivity.class)));
    }

    public String getContent() {
        // Read fresh on every call, so it includes any quote added by setupAndShow and whatever
        // has been typed since.
        return contentLayout.getEditText().getText().toString();
    }

    public void updateForum(String fid, String forumName) {
        targetFid = fid;
        targetForumName = forumName;
        forumTitle.setText(forumName);
    }

    /** Shows the form for a reply to thread targetId in forum fid, the quote already in its content. */
    public static void setupAndShow(PostPopup popup, String targetId, String fid, boolean openConfirmAfterSend,
            String title, String quote, int fontSize) {
        popup.s();
        popup.postETNum = targetId;
        popup.targetFid = fid;
        popup.openConfirmAfterSend = openConfirmAfterSend;
        popup.postFontSize = fontSize;
        ((TextView) popup.findViewById(R.id.postHeader)).setText(title);
        if (quote != null) {
            // Appended rather than set, so any text already in the field stays and the quote
            // follows it.
            popup.contentLayout.getEditText().append(quote);
        }
    }

    /**
     * Lists the loaded communities' forums; the one tapped becomes the target, and MultiCaseLambda
     * branch 13 sets its hint, shows it and, for the report forum, asks the report's reason.
     */
    public void chooseForum(Button button) {
        List<Forum> forums = new ArrayList<>();
        // Null before anything was posted to the live data; a resource whose data is null also
        // counts as not loaded.
        DataResource<List<Community>> loaded = viewModel.communityList.getValue();
        if (loaded == null || loaded.data == null) {
            // Nothing loaded yet: load as the drawer does, and list the forums once they are here.
            viewModel.communityList.observe(caller, new Observer<DataResource<List<Community>>>() {
                @Override public void onChanged(DataResource<List<Community>> value) {
                    // Loading states are skipped. On the first settled state the observer removes
                    // itself, so chooseForum is retried once, and only if data arrived.
                    if (value.status != LoadingStatus.LOADING) {
                        viewModel.communityList.removeObserver(this);
                        if (value.data != null) {
                            chooseForum(button);
                        }
                    }
                }
            });
            // The observer is added before loading starts, so it cannot miss the result.
            viewModel.loadForums();
            return;
        }
        for (Community community : loaded.data) {
            forums.addAll(community.forums);
        }
        List<CharSequence> names = new ArrayList<>();
        for (Forum forum : forums) {
            // The names follow the order of forums, so the chosen index picks the matching forum.
            names.add(forum.getShowName());
        }
        MaterialDialog dialog = new MaterialDialog(getContext(), ModalDialog.INSTANCE);
        DialogListExtKt.listItems(dialog, null, names, null, false, (chosen, index, name) -> {
            // The target is set before branch 13 runs, so that branch already sees the new forum.
            targetFid = forums.get(index).id;
            targetForumName = name.toString();
            new MultiCaseLambda(this, 13, button).invoke(chosen);
            return Unit.INSTANCE;
        });
        dialog.show();
    }
}
