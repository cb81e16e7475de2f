/*
 * A base for screens that need Dagger injection and a title. onAttach injects the fragment,
 * onResume sets the activity title for top-level screens, and androidInjector hands G0 to child
 * fragments.
 */
package base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * The screens' base: injected through the injector of its host (a parent screen, MainActivity or
 * the app) when attached; G0 is the injector its own child screens are injected through.
 */
public abstract class BaseFragment extends Fragment implements HasAndroidInjector {
  public dagger.android.DispatchingAndroidInjector<Object> G0;

  /** The screen's name, shown as the activity's title while the screen is resumed; 0 for none. */
  protected final int titleRes;

  protected BaseFragment(int titleRes) {
    this.titleRes = titleRes;
  }

  @Override public void onAttach(Context context) {
    // Injection runs before super.onAttach, so injected fields are set before any later lifecycle
    // callback uses them.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override public void onResume() {
    super.onResume();
    // Only a screen with no parent sets the title, so a nested screen cannot overwrite its host's
    // title.
    if (titleRes != 0 && getParentFragment() == null) {
      requireActivity().setTitle(titleRes);
    }
  }

  @Override public AndroidInjector<Object> androidInjector() {
    return G0;
  }
}
