/*
 * A titled about screen; it builds no view of its own, and its apiRepository field is not read in
 * this class.
 */
package com.sytaren.dawnislandk.screens.profile;

import base.BaseFragment;

import com.sytaren.dawnislandk.R;

import remote.api.ApiRepository;

/** The about screen: handed the API repository instead of a view-model factory. */
public final class AboutFragment extends BaseFragment {
  public ApiRepository apiRepository;

  public AboutFragment() {
    super(R.string.title_about);
  }
}
