/*
 * Injects one screen class per instance. The constructor, chosen by the static type of its second
 * argument, fixes switchId, and inject() switches on it to cast the object to that screen's class
 * and fill its fields from the shared AppComponent. Every case stores a freshly built dispatching
 * injector from component.fragmentInjector(). Most cases also store the cached view-model factory;
 * the about screen gets the API repository instead, and the two pager screens get nothing more.
 * All other constructors forward to the three-argument one.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import app.common.OverloadTag;

import dagger.android.AndroidInjector;
import app.history.HistoryListFragment;
import app.history.HistoryPageFragment;
import remote.api.ApiRepository;
import app.subscriptions.SubscriptionListFragment;
import app.subscriptions.SubscriptionPageFragment;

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

public final class FragmentInjector implements AndroidInjector<Object> {
  public final AppComponent component;

  /**
   * The tag argument is never read; only its static type picks this overload. For example, new
   * FragmentInjector(c, (OverloadTag) null) yields switchId 3, the CommonForumsFragment case. The
   * same holds for each tag constructor below.
   */
  public FragmentInjector(AppComponent component, OverloadTag impl) {
    this(component, 3, 0);
  }

  /**
   * Takes Object, so it is picked only when no more specific overload matches the argument's
   * static type. It selects case 2, CommentsFragment.
   */
  public FragmentInjector(AppComponent component, Object obj) {
    this(component, 2, 0);
  }

  public FragmentInjector(AppComponent component, EmojiSettingInjectorTag impl) {
    this(component, 6, 0);
  }

  /**
   * Id 16 has no case of its own and lands in the default branch, which handles
   * SubscriptionListFragment.
   */
  public FragmentInjector(AppComponent component, SubscriptionListInjectorTag impl) {
    this(component, 16, 0);
  }

  public FragmentInjector(AppComponent component, HistoryListInjectorTag impl) {
    this(component, 11, 0);
  }

  public FragmentInjector(AppComponent component, CustomSettingInjectorTag impl) {
    this(component, 5, 0);
  }

  public FragmentInjector(AppComponent component, CommonPostsInjectorTag impl) {
    this(component, 4, 0);
  }

  public FragmentInjector(AppComponent component, SearchInjectorTag impl) {
    this(component, 14, 0);
  }

  public FragmentInjector(AppComponent component, ProfileInjectorTag impl) {
    this(component, 13, 0);
  }

  public FragmentInjector(AppComponent component, PostsInjectorTag impl) {
    this(component, 12, 0);
  }

  public FragmentInjector(AppComponent component, SubscriptionPageInjectorTag impl) {
    this(component, 7, 0);
  }

  public FragmentInjector(AppComponent component, MainActivityInjectorTag impl) {
    this(component, 9, 0);
  }

  public FragmentInjector(AppComponent component, NotificationInjectorTag impl) {
    this(component, 10, 0);
  }

  public FragmentInjector(AppComponent component, SubscriptionPagerInjectorTag impl) {
    this(component, 15, 0);
  }

  public FragmentInjector(AppComponent component, HistoryPagerInjectorTag impl) {
    this(component, 8, 0);
  }

  /**
   * The one-argument form selects case 0, AboutFragment.
   */
  public FragmentInjector(AppComponent component) {
    this(component, 0, 0);
  }

  /**
   * Selects case 1, HistoryPageFragment. A call like new FragmentInjector(c, 5) resolves here
   * rather than to the Object overload, because int matches exactly.
   */
  public FragmentInjector(AppComponent component, int unused) {
    this(component, 1, 0);
  }

  /**
   * Public and not final, so inject() uses whatever value it holds at call time. Any value outside
   * 0 to 15 falls through to the SubscriptionListFragment branch.
   */
  public int switchId;

  @SuppressWarnings("unchecked")
  @Override public final void inject(Object instance) {
    // Each case casts first, so an instance of the wrong class throws ClassCastException before
    // any field is written. For example, switchId 12 with a PostsFragment stores a new dispatching
    // injector, then the same cached view-model factory object that the other cases receive.
    switch (switchId) {
      case 0: {
        AboutFragment injectee = (AboutFragment) instance;
        // The about screen takes the shared ApiRepository, created once by its DoubleCheck
        // provider, instead of a view-model factory.
        injectee.G0 = component.fragmentInjector();
        injectee.apiRepository = (ApiRepository) component.apiRepositoryProvider.get();
        break;
      }
      case 1: {
        HistoryPageFragment injectee = (HistoryPageFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 2: {
        CommentsFragment injectee = (CommentsFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 3: {
        CommonForumsFragment injectee = (CommonForumsFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 4: {
        CommonPostsFragment injectee = (CommonPostsFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 5: {
        CustomSettingFragment injectee = (CustomSettingFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 6: {
        EmojiSettingFragment injectee = (EmojiSettingFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 7: {
        SubscriptionPageFragment injectee = (SubscriptionPageFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      // The pager screens (this case and case 15) receive only the dispatching injector, with no
      // view-model factory.
      case 8: {
        HistoryPagerFragment injectee = (HistoryPagerFragment) instance;
        injectee.G0 = component.fragmentInjector();
        break;
      }
      case 9: {
        MainActivity injectee = (MainActivity) instance;
        injectee.i0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 10: {
        NotificationFragment injectee = (NotificationFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 11: {
        HistoryListFragment injectee = (HistoryListFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 12: {
        PostsFragment injectee = (PostsFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 13: {
        ProfileFragment injectee = (ProfileFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 14: {
        SearchFragment injectee = (SearchFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
      case 15: {
        SubscriptionPagerFragment injectee = (SubscriptionPagerFragment) instance;
        injectee.G0 = component.fragmentInjector();
        break;
      }
      // Reached by id 16 from the SubscriptionListInjectorTag constructor, and by any other id
      // outside 0 to 15.
      default: {
        SubscriptionListFragment injectee = (SubscriptionListFragment) instance;
        injectee.G0 = component.fragmentInjector();
        injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactory.get();
        break;
      }
    }
  }

  /**
   * Every other constructor ends here. It only stores the component and switchId, so no injection
   * work happens until inject() is called.
   */
  public FragmentInjector(AppComponent component, int switchId, int unused) {
    this.component = component;
    this.switchId = switchId;
  }
}
