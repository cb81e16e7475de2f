/*
 * The profile screen lists the user's cookies, adds one through a two-field dialog, and opens the
 * other profile screens. onCreate builds ProfileViewModel and passes each loadingStatus value to
 * MultiCaseLambda together with the lazily built loadingDialog. onCreateView fills binding, which
 * onViewCreated and the cookie observer rely on and which onDestroyView clears. The navigation
 * buttons hand new fragment instances to MainActivity.navigate.
 */
package com.sytaren.dawnislandk.screens.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.o_2;

import app.dispatch.DispatchLambda;
import app.profile.ProfileViewModel;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

import androidx.lifecycle.MultiCaseLambda;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.google.android.material.textfield.TextInputLayout;
import core.LazyValue;
import kotlin.Unit;

/** The profile screen: shows what its view model gives. */
public final class ProfileFragment extends BaseFragment {
  public ViewModelProvider.Factory viewModelFactory;

  public ProfileViewModel viewModel;

  public ProfileFragment() {
    super(R.string.title_profile);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
    // Uses the fragment, not its view, as lifecycle owner, so this observer stays across view
    // re-creation. Passing loadingDialog works because field initializers run during construction,
    // before onCreate.
    viewModel.loadingStatus.observe(this, new MultiCaseLambda(this, 8, loadingDialog)::invoke);
  }

  /** The views of the screen's layout; null while it has no view. */
  public Binding binding;

  /** How many cookies the user may hold. */
  public final int cookieQuota = 5;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    // Built before the view is returned, so onViewCreated can use binding.addCookie.
    binding = new Binding(view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // Tied to the view's lifecycle, so delivery stops before onDestroyView clears binding.
    viewModel.cookies.observe(getViewLifecycleOwner(), new o_2(11, new DispatchLambda(this, 11)));
    com.sytaren.dawnislandk.screens.MainActivity activity = (com.sytaren.dawnislandk.screens.MainActivity) requireActivity();
    // Each tap makes a new screen instance, which MainActivity.navigate then shows.
    view.findViewById(R.id.openCommonForums).setOnClickListener(v -> activity.navigate(new CommonForumsFragment()));
    view.findViewById(R.id.openCommonPosts).setOnClickListener(v -> activity.navigate(new CommonPostsFragment()));
    view.findViewById(R.id.openCustomSetting).setOnClickListener(v -> activity.navigate(new CustomSettingFragment()));
    view.findViewById(R.id.openEmojiSetting).setOnClickListener(v -> activity.navigate(new EmojiSettingFragment()));
    view.findViewById(R.id.openAbout).setOnClickListener(v -> activity.navigate(new AboutFragment()));
    binding.addCookie.setOnClickListener(v -> showAddCookieDialog());
  }

  /** Asks the new cookie's value and name; submit has the view model add it. */
  private void showAddCookieDialog() {
    MaterialDialog dialog = new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
    // The dialog follows this fragment's lifecycle, so it is dismissed when the fragment is
    // destroyed.
    LifecycleExtKt.lifecycleOwner(dialog, this);
    dialog.title(R.string.add_cookie, null);
    // Must come before the findViewById calls below, because both input fields live in this custom
    // layout.
    DialogCustomViewExtKt.customView(dialog, R.layout.dialog_input_content_with_remark, null, false, false, false, true);
    ((TextInputLayout) dialog.findViewById(R.id.remark)).setHint(getString(R.string.cookie_name));
    ((TextInputLayout) dialog.findViewById(R.id.content)).setHint(getString(R.string.cookie_value));
    EditText name = dialog.findViewById(R.id.remarkText);
    EditText value = dialog.findViewById(R.id.contentText);
    dialog.positiveButton(R.string.submit, null, d -> {
      // Both fields are trimmed and value goes before name, so "  abc " is sent as "abc"; empty
      // fields are still sent.
      viewModel.addCookie(value.getText().toString().trim(), name.getText().toString().trim());
      // The callback is a Kotlin function that must return Unit.
      return Unit.INSTANCE;
    });
    dialog.negativeButton(R.string.cancel, null, null);
    dialog.show();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cleared so the destroyed view's widgets are not kept; binding is null from here until the
    // next onCreateView.
    binding = null;
  }

  /** The profile layout's views by id. */
  public static final class Binding {
    public final LinearLayout root;

    public final LinearLayout cookieList;

    public final TextView cookieCount;

    public final View addCookie;

    public Binding(View view) {
      // The layout's root must itself be a LinearLayout, or this cast throws.
      root = (LinearLayout) view;
      cookieList = view.findViewById(R.id.cookieList);
      cookieCount = view.findViewById(R.id.cookieCount);
      addCookie = view.findViewById(R.id.addCookie);
    }
  }

  /** Shown while a cookie is being added (MultiCaseLambda branch 8); built when first needed. */
  public final LazyValue loadingDialog = new LazyValue(() -> {
    // The modal behavior and setCancelable(false) keep the user from dismissing it; since it uses
    // requireContext, it must first be read while the fragment is attached.
    MaterialDialog dialog = new MaterialDialog(requireContext(), ModalDialog.INSTANCE);
    LifecycleExtKt.lifecycleOwner(dialog, this);
    dialog.title(R.string.adding_cookie, null);
    dialog.setCancelable(false);
    return dialog;
  });
}
