/*
 * Lists notifications and lets the user filter them by typing. onCreate builds the view model from
 * the factory that FactoryProvider gives. onViewCreated attaches the list to RowAdapter, sends
 * every edit of the search field to DispatchLambda, and replaces the adapter's rows with each
 * value of the view model's notifications. The adapter is created with the fragment and outlives
 * each view, so it keeps its last rows.
 */
package com.sytaren.dawnislandk.screens.notification;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchLambda;
import app.model.Notification;
import app.model.NotificationWithPost;
import app.notification.FactoryProvider;
import app.notification.NotificationViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's notifications, newest first, from the view model's live query; the text typed in
 * the search field goes to the view model through DispatchLambda kind 6.
 */
public final class NotificationFragment extends BaseFragment {
  /**
   * Never read here; the view model's factory comes from FactoryProvider instead.
   */
  public ViewModelProvider.Factory viewModelFactory;

  public NotificationViewModel viewModel;

  public final RowAdapter adapter = new RowAdapter();

  public NotificationFragment() {
    super(R.string.title_notifications);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, so the view model survives configuration changes but ends with the
    // fragment.
    viewModel = new ViewModelProvider(this, (ViewModelProvider.Factory) new FactoryProvider(this, 0).invoke())
        .get(NotificationViewModel.class);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_notification, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView list = view.findViewById(R.id.notificationList);
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    list.setAdapter(adapter);
    // Made once per view, so every edit of the field goes through the same DispatchLambda
    // instance.
    final DispatchLambda onQuery = new DispatchLambda(this, 6);
    ((EditText) view.findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // Runs after every change, including single characters and clearing the field, so an empty
        // string is sent as well.
        onQuery.invoke(s.toString());
      }
    });
    // Tied to the view's lifecycle, so delivery stops when the view is destroyed; the cast is
    // unchecked, and binding reads each row as NotificationWithPost.
    viewModel.notifications.observe(getViewLifecycleOwner(), rows -> adapter.submit((List<NotificationWithPost>) rows));
  }

  /** The rows of the list: each notification's thread number and message. */
  public static final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<NotificationWithPost> rows = new ArrayList<>();

    /**
     * Replaces the whole list, and a null list empties it. notifyDataSetChanged redraws every row,
     * since no diff is computed.
     */
    public void submit(List<NotificationWithPost> list) {
      rows.clear();
      if (list != null) {
        rows.addAll(list);
      }
      notifyDataSetChanged();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
      // An empty anonymous holder is enough because binding casts itemView to TextView directly,
      // so the row layout's root must be a TextView.
      return new RecyclerView.ViewHolder(row) {
      };
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only the notification part of each row is read; id 42 with message "hi" shows as "No.42
      // hi", with two spaces.
      Notification notification = rows.get(position).notification;
      ((TextView) holder.itemView).setText("No." + notification.id + "  " + notification.message);
    }

    @Override public int getItemCount() {
      return rows.size();
    }
  }
}
