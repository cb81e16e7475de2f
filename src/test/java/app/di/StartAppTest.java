/*
 * Boots the application class the manifest declares under Robolectric, then opens the main
 * activity and walks it through every screen class in SCREENS. After each navigation it checks
 * that dependency fields were filled. The application's static preferences must be the very object
 * the network services hand out, so the two views of stored settings cannot diverge. Each screen
 * is built through its public no-argument constructor and navigated to. The main looper is then
 * drained so the fragment's lifecycle has run before assertInjected inspects the fragment and each
 * child fragment it holds.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.network.AppServices;

import app.history.HistoryListFragment;
import app.history.HistoryPageFragment;
import app.subscriptions.SubscriptionListFragment;
import app.subscriptions.SubscriptionPageFragment;

import base.BaseFragment;

import com.sytaren.dawnislandk.DawnApp;
import com.sytaren.dawnislandk.screens.MainActivity;
import com.sytaren.dawnislandk.screens.comments.CommentsFragment;
import com.sytaren.dawnislandk.screens.history.HistoryPagerFragment;
import com.sytaren.dawnislandk.screens.notification.NotificationFragment;
import com.sytaren.dawnislandk.screens.posts.PostsFragment;
import com.sytaren.dawnislandk.screens.profile.AboutFragment;
import com.sytaren.dawnislandk.screens.profile.CommonForumsFragment;
import com.sytaren.dawnislandk.screens.profile.CommonPostsFragment;
import com.sytaren.dawnislandk.screens.profile.CustomSettingFragment;
import com.sytaren.dawnislandk.screens.profile.EmojiSettingFragment;
import com.sytaren.dawnislandk.screens.profile.ProfileFragment;
import com.sytaren.dawnislandk.screens.search.SearchFragment;
import com.sytaren.dawnislandk.screens.subscriptions.SubscriptionPagerFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
  /**
   * Every entry must be a BaseFragment subclass with a public no-argument constructor, because the
   * loop creates each one reflectively and casts it. PostsFragment is listed although it is also
   * the start screen, so navigating to a fresh instance of it is exercised too.
   */
  private static final Class<?>[] SCREENS = {
      PostsFragment.class, SubscriptionPageFragment.class, CommentsFragment.class,
      SubscriptionListFragment.class, HistoryPageFragment.class, HistoryListFragment.class,
      SubscriptionPagerFragment.class, HistoryPagerFragment.class, ProfileFragment.class,
      SearchFragment.class, AboutFragment.class, CommonForumsFragment.class,
      CommonPostsFragment.class, CustomSettingFragment.class, NotificationFragment.class,
      EmojiSettingFragment.class};

  @Test
  public void startsThroughTheManifestAndInjectsEveryScreen() throws Exception {
    // No @Config replaces the application, so Robolectric creates the class named in the manifest,
    // and this cast relies on that.
    DawnApp app = (DawnApp) RuntimeEnvironment.getApplication();
    assertNotNull(app.x);
    assertNotNull(DawnApp.preferences);
    // assertSame, not assertEquals: both must be one and the same instance.
    assertSame(DawnApp.preferences, AppServices.getApplicationDataStore());

    // setup() drives the activity through create, start, resume and visible, so the start fragment
    // is attached by the time the container is queried.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertNotNull(activity.i0);
    assertNotNull(activity.viewModelFactory);
    assertNotNull(activity.getSharedViewModel());
    assertTrue(activity.getSupportFragmentManager().findFragmentById(com.sytaren.dawnislandk.R.id.container)
        instanceof PostsFragment);

    for (Class<?> screen : SCREENS) {
      BaseFragment fragment = (BaseFragment) screen.getConstructor().newInstance();
      activity.navigate(fragment);
      // Idling the main looper runs whatever transaction and lifecycle work was posted, so the
      // fragment is attached before its fields are read.
      shadowOf(Looper.getMainLooper()).idle();
      assertInjected(fragment);
      // Child fragments, such as the pages of a pager screen, are checked too. Each is cast, so a
      // child that is not a BaseFragment fails the test with a ClassCastException.
      for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
        assertInjected((BaseFragment) page);
      }
    }
  }

  /** The screen's injector is set, and its factory and view model, or its API repository. */
  private static void assertInjected(BaseFragment fragment) throws Exception {
    String name = fragment.getClass().getSimpleName();
    assertNotNull(name + ".G0", fragment.G0);
    // getFields returns only public fields, inherited ones included, so a non-public view model is
    // never checked. A field counts when its name is viewModelFactory or apiRepository, or when
    // its declared type is a ViewModel subtype.
    for (Field field : fragment.getClass().getFields()) {
      if (field.getName().equals("viewModelFactory") || field.getName().equals("apiRepository")
          || ViewModel.class.isAssignableFrom(field.getType())) {
        assertNotNull(name + "." + field.getName(), field.get(fragment));
      }
    }
  }
}
