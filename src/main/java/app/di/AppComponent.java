package app.di;

import android.content.Context;

import app.comments.CommentsViewModel;

import app.data.PairedFactory;
import app.data.RepositoryFactory;
import app.data.TripleFactory;

import app.history.HistoryListFragment;
import app.history.HistoryListViewModel;
import app.history.HistoryPageFragment;
import app.history.HistoryPageViewModel;

import app.net.ServiceFactory;

import app.notification.NotificationViewModel;

import app.popups.PopupViewModel;

import app.popups.PopupViewModelFactory;

import app.posts.PostsViewModel;

import app.prefs.Preferences;
import app.prefs.PreferencesFactory;

import app.profile.ProfileViewModel;
import app.profile.SettingsViewModel;
import app.profile.UserViewModel;

import app.search.SearchViewModel;

import app.subscriptions.SubscriptionListFragment;
import app.subscriptions.SubscriptionListViewModel;
import app.subscriptions.SubscriptionPageFragment;
import app.subscriptions.SubscriptionPageViewModel;

import app.support.StaticFactory;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds every provider of the app graph and wires the screens and the application object to them.
 */
public final class AppComponent implements bc.b_2 {
  /**
   * Field initializers run before the constructor body, including this one and the
   * SwitchingProvider fields declared below the constructor. They are therefore already set while
   * the constructor runs.
   */
  public final AppComponent self = this;

  public gc.a_2 contextProvider;

  public gc.a_2 cacheProvider;

  public gc.a_2 sharedPreferencesProvider;

  public gc.a_2 gsonProvider;

  public gc.a_2 okHttpProvider;

  public gc.a_2 apiProvider;

  public gc.a_2 databaseProvider;

  public gc.a_2 historyDaoProvider;

  public gc.a_2 subscriptionDaoProvider;

  public gc.a_2 settingsProvider;

  public gc.a_2 apiRepositoryProvider;

  public gc.a_2 preferencesProvider;

  public PairedFactory postsViewModelProvider;

  public IndexedFactory subscriptionPageViewModelProvider;

  public gc.a_2 localStorageProvider;

  public gc.a_2 fileStorageProvider;

  public gc.a_2 accountProvider;

  public gc.a_2 tokenProvider;

  public gc.a_2 repositoryProvider;

  public PairedFactory commentsViewModelProvider;

  public IndexedFactory subscriptionListViewModelProvider;

  public IndexedFactory historyPageViewModelProvider;

  public gc.a_2 searchHistoryProvider;

  public IndexedFactory historyListViewModelProvider;

  public IndexedFactory searchViewModelProvider;

  public gc.a_2 userProvider;

  public PopupViewModelFactory popupViewModelProvider;

  public IndexedFactory settingsViewModelProvider;

  public IndexedFactory notificationViewModelProvider;

  public IndexedFactory userViewModelProvider;

  public gc.a_2 viewModelFactory;

  /**
   * Order matters here. Each provider reads the fields passed to it at the moment it is built, so
   * a field used before its own assignment would be captured as null. Keep every assignment below
   * the providers it takes.
   */
  @SuppressWarnings("unchecked")
  public AppComponent(final Context context) {
    this.contextProvider = dc.a_2.a(new IndexedFactory(new dc.c_2(context), 7));
    this.cacheProvider = dc.a_2.a(new IndexedFactory(contextProvider, 5));
    this.sharedPreferencesProvider = dc.a_2.a(new IndexedFactory(contextProvider, 3));
    this.gsonProvider = dc.a_2.a(new IndexedFactory(contextProvider, 4));
    this.okHttpProvider = dc.a_2.a(new IndexedFactory(contextProvider, 6));
    this.apiProvider = dc.a_2.a(new IndexedFactory(contextProvider, 9));
    this.databaseProvider = dc.a_2.a(new IndexedFactory(contextProvider, 11));
    this.historyDaoProvider = dc.a_2.a(new IndexedFactory(contextProvider, 10));
    this.subscriptionDaoProvider = dc.a_2.a(new IndexedFactory(contextProvider, 16));
    this.settingsProvider = dc.a_2.a(new IndexedFactory(contextProvider, 1));
    // This one starts from ServiceFactory.INSTANCE rather than from the context.
    this.apiRepositoryProvider = dc.a_2.a(new IndexedFactory(dc.a_2.a(ServiceFactory.INSTANCE), 18));
    // Reads ten providers built above, so moving it earlier would pass nulls.
    this.preferencesProvider = dc.a_2.a(new PreferencesFactory(cacheProvider, sharedPreferencesProvider, gsonProvider, okHttpProvider, apiProvider, databaseProvider, historyDaoProvider, subscriptionDaoProvider, settingsProvider, apiRepositoryProvider));
    this.postsViewModelProvider = new PairedFactory(apiRepositoryProvider, settingsProvider, 4);
    this.subscriptionPageViewModelProvider = new IndexedFactory(dc.a_2.a(new PairedFactory(apiRepositoryProvider, apiProvider, 0)), 25);
    this.localStorageProvider = dc.a_2.a(new IndexedFactory(contextProvider, 13));
    this.fileStorageProvider = dc.a_2.a(new IndexedFactory(contextProvider, 15));
    this.accountProvider = dc.a_2.a(new IndexedFactory(contextProvider, 2));
    this.tokenProvider = dc.a_2.a(new IndexedFactory(contextProvider, 12));
    this.repositoryProvider = dc.a_2.a(new RepositoryFactory(apiRepositoryProvider, sharedPreferencesProvider, localStorageProvider, fileStorageProvider, accountProvider, apiProvider, tokenProvider));
    // Takes repositoryProvider, so it must follow it.
    this.commentsViewModelProvider = new PairedFactory(repositoryProvider, dc.a_2.a(new PairedFactory(apiRepositoryProvider, sharedPreferencesProvider, 1)), 3);
    this.subscriptionListViewModelProvider = new IndexedFactory(dc.a_2.a(new PairedFactory(apiRepositoryProvider, okHttpProvider, 2)), 26);
    this.historyPageViewModelProvider = new IndexedFactory(accountProvider, 19);
    this.searchHistoryProvider = dc.a_2.a(new IndexedFactory(contextProvider, 14));
    this.historyListViewModelProvider = new IndexedFactory(searchHistoryProvider, 20);
    this.searchViewModelProvider = new IndexedFactory(apiRepositoryProvider, 24);
    this.userProvider = dc.a_2.a(new IndexedFactory(contextProvider, 8));
    this.popupViewModelProvider = new PopupViewModelFactory(apiRepositoryProvider, localStorageProvider, sharedPreferencesProvider, searchHistoryProvider, apiProvider, tokenProvider, userProvider, dc.a_2.a(new TripleFactory(apiRepositoryProvider, gsonProvider, dc.a_2.a(new IndexedFactory(contextProvider, 17)))));
    this.settingsViewModelProvider = new IndexedFactory(settingsProvider, 22);
    this.notificationViewModelProvider = new IndexedFactory(tokenProvider, 21);
    this.userViewModelProvider = new IndexedFactory(userProvider, 23);
    // Maps each view-model class to its provider. The builder's map is later cast to
    // LinkedHashMap, so it must be one or the cast fails.
    dc.d_2 mapBuilder = new dc.d_2();
    mapBuilder.w(PostsViewModel.class, postsViewModelProvider);
    mapBuilder.w(SubscriptionPageViewModel.class, subscriptionPageViewModelProvider);
    mapBuilder.w(CommentsViewModel.class, commentsViewModelProvider);
    mapBuilder.w(SubscriptionListViewModel.class, subscriptionListViewModelProvider);
    mapBuilder.w(HistoryPageViewModel.class, historyPageViewModelProvider);
    mapBuilder.w(HistoryListViewModel.class, historyListViewModelProvider);
    // ProfileViewModel uses one shared static factory instead of a provider built from this
    // component.
    mapBuilder.w(ProfileViewModel.class, StaticFactory.INSTANCE);
    mapBuilder.w(SearchViewModel.class, searchViewModelProvider);
    mapBuilder.w(PopupViewModel.class, popupViewModelProvider);
    mapBuilder.w(SettingsViewModel.class, settingsViewModelProvider);
    mapBuilder.w(NotificationViewModel.class, notificationViewModelProvider);
    mapBuilder.w(UserViewModel.class, userViewModelProvider);
    // Must come last, after every view-model provider it maps has been built.
    this.viewModelFactory = dc.a_2.a(new IndexedFactory(new IndexedFactory((LinkedHashMap) mapBuilder.x), 0));
  }

  /**
   * Each id must match the case in SwitchingProvider.get() that builds this screen's factory. For
   * example, id 2 for AboutFragment reaches the tagless constructor.
   */
  public SwitchingProvider mainActivityProvider = new SwitchingProvider(this, 8);

  public SwitchingProvider postsFragmentProvider = new SwitchingProvider(this, 9);

  public SwitchingProvider subscriptionPageFragmentProvider = new SwitchingProvider(this, 10);

  public SwitchingProvider commentsFragmentProvider = new SwitchingProvider(this, 11);

  public SwitchingProvider subscriptionListFragmentProvider = new SwitchingProvider(this, 12);

  public SwitchingProvider historyPageFragmentProvider = new SwitchingProvider(this, 13);

  public SwitchingProvider historyListFragmentProvider = new SwitchingProvider(this, 14);

  public SwitchingProvider subscriptionPagerFragmentProvider = new SwitchingProvider(this, 15);

  public SwitchingProvider historyPagerFragmentProvider = new SwitchingProvider(this, 16);

  public SwitchingProvider profileFragmentProvider = new SwitchingProvider(this, 0);

  public SwitchingProvider searchFragmentProvider = new SwitchingProvider(this, 1);

  public SwitchingProvider aboutFragmentProvider = new SwitchingProvider(this, 2);

  public SwitchingProvider commonForumsFragmentProvider = new SwitchingProvider(this, 3);

  public SwitchingProvider commonPostsFragmentProvider = new SwitchingProvider(this, 4);

  public SwitchingProvider customSettingFragmentProvider = new SwitchingProvider(this, 5);

  public SwitchingProvider notificationFragmentProvider = new SwitchingProvider(this, 6);

  public SwitchingProvider emojiSettingFragmentProvider = new SwitchingProvider(this, 7);

  /**
   * Builds a new map and a new injector on every call. The map pairs 17 screen classes with the
   * SwitchingProvider whose id builds each one's factory. Adding a screen means a field above, a
   * put here, and a case in both switches.
   */
  public final a2.a0_2 fragmentInjector() {
    Map mapOfClassOfAndProviderOfFactoryOf = bg.d_2.v(17);mapOfClassOfAndProviderOfFactoryOf.put(MainActivity.class, (gc.a_2) mainActivityProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(PostsFragment.class, (gc.a_2) postsFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(SubscriptionPageFragment.class, (gc.a_2) subscriptionPageFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(CommentsFragment.class, (gc.a_2) commentsFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(SubscriptionListFragment.class, (gc.a_2) subscriptionListFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(HistoryPageFragment.class, (gc.a_2) historyPageFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(HistoryListFragment.class, (gc.a_2) historyListFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(SubscriptionPagerFragment.class, (gc.a_2) subscriptionPagerFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(HistoryPagerFragment.class, (gc.a_2) historyPagerFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(ProfileFragment.class, (gc.a_2) profileFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(SearchFragment.class, (gc.a_2) searchFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(AboutFragment.class, (gc.a_2) aboutFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(CommonForumsFragment.class, (gc.a_2) commonForumsFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(CommonPostsFragment.class, (gc.a_2) commonPostsFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(CustomSettingFragment.class, (gc.a_2) customSettingFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(NotificationFragment.class, (gc.a_2) notificationFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(EmojiSettingFragment.class, (gc.a_2) emojiSettingFragmentProvider);
    // The returned map is an unmodifiable view, and the second map is always empty.
    return new a2.a0_2((mapOfClassOfAndProviderOfFactoryOf.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapOfClassOfAndProviderOfFactoryOf)), Collections.emptyMap());
  }

  @SuppressWarnings("unchecked")
  @Override public final void inject(Object instance) {
    // The instance must be a DawnApp, or the cast throws ClassCastException.
    DawnApp injectee = (DawnApp) instance;
    injectee.x = fragmentInjector();
    // Resolves preferences through the provider the constructor built from ten others.
    injectee.preferences = (Preferences) preferencesProvider.get();
  }
}
