/*
 * Shows one thread's replies in a RecyclerView fed by CommentsViewModel. onCreate gets the view
 * model and turns on the menu. onViewCreated builds the list, observes the replies and the
 * messages, and loads the thread named by ARG_ID if no post is loaded yet. Each replies update
 * rebuilds contentImages before the adapter gets the list. openReference opens a new quote popup
 * per call and keeps it in quotePopups.
 */
package com.sytaren.dawnislandk.screens.comments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.CommentsViewModel;
import app.popups.PopupCallback;
import app.ui.ClickDispatcher;

import base.BaseFragment;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Comment;
import com.sytaren.dawnislandk.screens.widgets.popups.PostPopup;

import commentlist.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import popup.PopupConfig;

import references.ReferenceTargetHolder;

/** The replies screen: shows what its view model gives. */
public final class CommentsFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public CommentsViewModel viewModel;

  public CommentsFragment() {
    super(R.string.title_comments);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The provider returns the instance kept for this fragment, so the loaded thread survives view
    // rebuilds and rotation.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(CommentsViewModel.class);
    // Without this call, the menu callbacks below are never called for this fragment.
    setHasOptionsMenu(true);
  }

  /** The action bar's Subscribe adds the shown thread to the subscriptions. */
  @Override public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
    // The string id is also the item id that onOptionsItemSelected matches.
    menu.add(0, R.string.subscribe, 0, R.string.subscribe);
  }

  @Override public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Items other than Subscribe fall through to the default handling.
    if (item.getItemId() != R.string.subscribe) {
      return super.onOptionsItemSelected(item);
    }
    app.comments.ThreadLoader.subscribe(viewModel);
    return true;
  }

  /** The quote popups open now. */
  public final java.util.ArrayList<QuotePopup> quotePopups = new java.util.ArrayList<>();

  /** The data store as it was when this screen opened another thread. */
  public java.util.List<stickers.LuweiSticker> storeSnapshot;

  /** The fragment's tag in the navigation. */
  public static final int tagId = R.string.title_comments;

  /** The argument that names the thread to show. */
  public static final String ARG_ID = "id";

  public CommentAdapter mAdapter;

  /** The shown replies that have an image, in list order: the image viewer's images. */
  public final List<Comment> contentImages = new ArrayList<>();

  public ImageViewerPopupView popupView;

  /**
   * Lazy because requireContext throws until the fragment is attached; the popup is built on first
   * use and reused after that.
   */
  public final Lazy<PostPopup> postPopupLazy = LazyKt.lazy(() -> new PostPopup(requireContext()));

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_comments, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView list = view.findViewById(R.id.commentList);
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    mAdapter = new CommentAdapter(new ReferenceTargetHolder(this, 0));
    mAdapter.setOnItemChildClickListener(new ClickDispatcher(this, 6, mAdapter));
    list.setAdapter(mAdapter);
    popupView = new ImageViewerPopupView(requireContext());
    // Observed with the view's lifecycle, so the observer is dropped when the view is destroyed
    // and a rebuilt view does not add a second one.
    viewModel.comments.observe(getViewLifecycleOwner(), comments -> {
      // Rebuilt from scratch on each update so it matches the new list. For example, replies whose
      // img is null, "" and a non-empty value give a one-item list.
      contentImages.clear();
      for (Comment comment : comments) {
        if (comment.img != null && !comment.img.isEmpty()) {
          contentImages.add(comment);
        }
      }
      // The image list is ready before the adapter shows the new replies.
      mAdapter.setList(comments);
    });
    // Each message the view model posts shows as a short toast.
    viewModel.message.observe(getViewLifecycleOwner(), message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show());
    // Loads only when no post is loaded yet and an id was passed, so a rebuilt view or a return
    // from the back stack does not fetch the thread again.
    if (viewModel.post.getValue() == null && getArguments() != null && getArguments().getString(ARG_ID) != null) {
      viewModel.loadThread(getArguments().getString(ARG_ID));
    }
  }

  public void copyToClipboard(String label, String text) {
    // Replaces the system clipboard's primary clip with the plain text under the given label, then
    // confirms with a toast.
    ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    Toast.makeText(requireContext(), R.string.copied, Toast.LENGTH_SHORT).show();
  }

  /** Shows the reply with this id in a quote popup over the thread. */
  public void openReference(String id) {
    // Each call makes a new popup, even for an id that is already shown.
    QuotePopup popup = new QuotePopup(requireContext(), this, id);
    // The popup takes its reply from the LiveData that viewModel.quote gives for this id.
    popup.liveData = viewModel.quote(id);
    popup.x = new PopupConfig();
    popup.x.callback = new PopupCallback(popup, this, 1);
    // Every opened popup is tracked in quotePopups.
    quotePopups.add(popup);
    popup.s();
  }
}
