/*
 * Lists the stored emojis and lets each be edited or all be reset. Every EmojiDaoImpl found in the
 * activity-scoped PopupViewModel's daos list is used. reloadEmojis reads through it on a database
 * executor and posts the result to the adapter on the UI thread. editEmoji changes the row in
 * place before queuing the database update. Each new view calls reloadEmojis, so the adapter,
 * which lives as long as the fragment, is refreshed every time.
 */
package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchLambda;
import app.ui.ClickDispatcher;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sytaren.dawnislandk.data.local.entity.Emoji;

import dao.EmojiDaoImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;

import settings.EmojiAdapter;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.i_2;

import app.popups.PopupViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

/** The emoji settings screen: shows what its view model shared with MainActivity gives. */
public final class EmojiSettingFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public PopupViewModel viewModel;

  public EmojiSettingFragment() {
    super(R.string.title_emoji_setting);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(requireActivity(), (ViewModelProvider.Factory) new i_2(this, 15).invoke()).get(PopupViewModel.class);
  }

  /** The emojis, as last read from their table. */
  public final EmojiAdapter adapter = new EmojiAdapter();

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_emoji_setting, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    RecyclerView list = view.findViewById(R.id.recyclerView);
    list.setLayoutManager(new LinearLayoutManager(requireContext()));
    adapter.setOnItemChildClickListener(new ClickDispatcher(this, 8, adapter));
    list.setAdapter(adapter);
    view.findViewById(R.id.resetEmojis).setOnClickListener(button -> {
      MaterialDialog dialog = new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
      dialog.title(R.string.reset_emojis, null);
      dialog.positiveButton(R.string.submit, null, (Function1) new DispatchLambda(this, 9));
      dialog.negativeButton(R.string.cancel, null, null);
      dialog.show();
    });
    reloadEmojis();
  }

  /** Reads the emojis again, after the writes already asked of the emoji table, and shows them. */
  public void reloadEmojis() {
    // Each EmojiDaoImpl in the list is used; with none the adapter is left as it was, and with two
    // the emojis are read and shown twice.
    for (Object dao : viewModel.daos) {
      if (dao instanceof EmojiDaoImpl) {
        EmojiDaoImpl emojiDao = (EmojiDaoImpl) dao;
        // The read runs on a database executor rather than the main thread, and the result comes
        // back through runOnUiThread because adapter changes belong on the main thread.
        emojiDao.database.getTransactionExecutor().execute(() -> {
          List<Emoji> emojis = emojiDao.getEmojis();
          requireActivity().runOnUiThread(() -> adapter.Q(emojis));
        });
      }
    }
  }

  /** The edit dialog's submit: the emoji at position takes the remark and value, in the list and its table. */
  public void editEmoji(int position, String remark, String value) {
    Emoji emoji = (Emoji) adapter.getItem(position);
    // The Emoji is changed in place, so the adapter's row and the object handed to updateEmoji are
    // the same instance.
    emoji.name = remark;
    emoji.value = value;
    adapter.notifyItemChanged(position);
    for (Object dao : viewModel.daos) {
      if (dao instanceof EmojiDaoImpl) {
        EmojiDaoImpl emojiDao = (EmojiDaoImpl) dao;
        // The write is queued on the query executor, while reloadEmojis reads on the transaction
        // executor; the list shows the edit before the write runs.
        emojiDao.database.getQueryExecutor().execute(() -> emojiDao.updateEmoji(emoji));
      }
    }
  }
}
