package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ClickDispatcher;

import com.sytaren.dawnislandk.data.local.entity.Emoji;

import dao.EmojiDaoImpl;

import settings.EmojiAdapter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.r1_2;

import app.popups.PopupViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The emoji settings screen: shows what its view model shared with MainActivity gives. */
public final class EmojiSettingFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public PopupViewModel viewModel;

  public EmojiSettingFragment() {
    super(R.string.title_emoji_setting);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(PopupViewModel.class);
  }

  /** The emojis, each with its edit button (ClickDispatcher's emoji kind). */
  public EmojiAdapter adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    RecyclerView list = new RecyclerView(requireContext());
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    adapter = new EmojiAdapter();
    adapter.setOnItemChildClickListener(new ClickDispatcher(this, 8, adapter));
    list.setAdapter(adapter);
    return list;
  }

  /** The edit dialog's submit: the emoji at position takes the remark and value, in the list and its table. */
  public void editEmoji(int position, String remark, String value) {
    Emoji emoji = (Emoji) adapter.getItem(position);
    emoji.name = remark;
    emoji.value = value;
    adapter.notifyItemChanged(position);
    for (Object dao : viewModel.daos) {
      if (dao instanceof EmojiDaoImpl) {
        EmojiDaoImpl emojiDao = (EmojiDaoImpl) dao;
        emojiDao.database.getQueryExecutor().execute(() -> emojiDao.updateEmoji(emoji));
      }
    }
  }
}
