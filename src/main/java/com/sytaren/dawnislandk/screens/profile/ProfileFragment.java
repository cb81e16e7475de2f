package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.o_2;
import androidx.lifecycle.r1_2;

import app.dispatch.DispatchLambda;
import app.profile.ProfileViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

import androidx.lifecycle.MultiCaseLambda;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import core.LazyValue;

/** The profile screen: shows what its view model gives. */
public final class ProfileFragment extends BaseFragment {
  public r1_2 viewModelFactory;

  public ProfileViewModel viewModel;

  public ProfileFragment() {
    super(R.string.title_profile);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
    viewModel.loadingStatus.observe(this, new MultiCaseLambda(this, 8, loadingDialog)::invoke);
  }

  /** The views of the screen's layout; null while it has no view. */
  public Binding binding;

  /** How many cookies the user may hold. */
  public final int cookieQuota = 5;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    binding = new Binding(view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    viewModel.cookies.observe(getViewLifecycleOwner(), new o_2(11, new DispatchLambda(this, 11)));
    com.sytaren.dawnislandk.screens.MainActivity activity = (com.sytaren.dawnislandk.screens.MainActivity) requireActivity();
    view.findViewById(R.id.openCommonForums).setOnClickListener(v -> activity.navigate(new CommonForumsFragment()));
    view.findViewById(R.id.openCommonPosts).setOnClickListener(v -> activity.navigate(new CommonPostsFragment()));
    view.findViewById(R.id.openCustomSetting).setOnClickListener(v -> activity.navigate(new CustomSettingFragment()));
    view.findViewById(R.id.openEmojiSetting).setOnClickListener(v -> activity.navigate(new EmojiSettingFragment()));
    view.findViewById(R.id.openAbout).setOnClickListener(v -> activity.navigate(new AboutFragment()));
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  /** The profile layout's views by id. */
  public static final class Binding {
    public final LinearLayout root;

    public final LinearLayout cookieList;

    public final TextView cookieCount;

    public final View addCookie;

    public Binding(View view) {
      root = (LinearLayout) view;
      cookieList = view.findViewById(R.id.cookieList);
      cookieCount = view.findViewById(R.id.cookieCount);
      addCookie = view.findViewById(R.id.addCookie);
    }
  }

  /** Shown while a cookie is being added (MultiCaseLambda branch 8); built when first needed. */
  public final LazyValue loadingDialog = new LazyValue(() -> {
    MaterialDialog dialog = new MaterialDialog(requireContext(), ModalDialog.INSTANCE);
    LifecycleExtKt.lifecycleOwner(dialog, this);
    dialog.title(R.string.adding_cookie, null);
    dialog.setCancelable(false);
    return dialog;
  });
}
