/*
 * Assembles the object graph from a single Context. The constructor creates every provider,
 * feeding earlier providers into later ones, and wraps each Provider<Object> field in DoubleCheck
 * so that field yields one shared instance; the view-model factory fields have no such wrapper.
 * The view-model factories are gathered into a map keyed by view-model class, and that map is
 * folded into one cached factory in viewModelFactory. fragmentInjector() maps each screen class to
 * a SwitchingProvider and wraps the map in a DispatchingAndroidInjector. inject() hands such an
 * injector and the shared Preferences to a DawnApp instance.
 */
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Implements AndroidInjector<Object>, but inject() accepts only DawnApp instances.
 */
public final class AppComponent implements AndroidInjector<Object> {
  /**
   * The component itself, which SwitchingProvider reads when it builds injector factories. Field
   * initializers run before the constructor body, in textual order, so this is set before any
   * provider is created.
   */
  public final AppComponent self = this;

  /**
   * Many of the providers below are built from this one, so it is assigned first.
   */
  public Provider<Object> contextProvider;

  public Provider<Object> cacheProvider;

  public Provider<Object> sharedPreferencesProvider;

  public Provider<Object> gsonProvider;

  public Provider<Object> okHttpProvider;

  public Provider<Object> apiProvider;

  public Provider<Object> databaseProvider;

  public Provider<Object> historyDaoProvider;

  public Provider<Object> subscriptionDaoProvider;

  public Provider<Object> settingsProvider;

  public Provider<Object> apiRepositoryProvider;

  public Provider<Object> preferencesProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the Provider<Object> fields, so no instance caching is
   * added at this level; the same holds for the other view-model factory fields.
   */
  public PairedFactory postsViewModelProvider;

  public IndexedFactory subscriptionPageViewModelProvider;

  public Provider<Object> localStorageProvider;

  public Provider<Object> fileStorageProvider;

  public Provider<Object> accountProvider;

  public Provider<Object> tokenProvider;

  public Provider<Object> repositoryProvider;

  public PairedFactory commentsViewModelProvider;

  public IndexedFactory subscriptionListViewModelProvider;

  public IndexedFactory historyPageViewModelProvider;

  public Provider<Object> searchHistoryProvider;

  public IndexedFactory historyListViewModelProvider;

  public IndexedFactory searchViewModelProvider;

  public Provider<Object> userProvider;

  public PopupViewModelFactory popupViewModelProvider;

  public IndexedFactory settingsViewModelProvider;

  public IndexedFactory notificationViewModelProvider;

  public IndexedFactory userViewModelProvider;

  public Provider<Object> viewModelFactory;

  @SuppressWarnings("unchecked")
  public AppComponent(final Context context) {
    // Each factory receives the current values of the fields passed to it, so every provider must
    // be assigned before any line that uses it; moving a line above the one that assigns its input
    // would pass null. DoubleCheck creates the object on the first get() and returns that same
    // object afterwards. For example, two calls to cacheProvider.get() yield one object, built
    // once from the single Context.
    this.contextProvider = DoubleCheck.provider(new IndexedFactory(InstanceFactory.create(context), 7));
    this.cacheProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 5));
    this.sharedPreferencesProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 3));
    this.gsonProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 4));
    this.okHttpProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 6));
    this.apiProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 9));
    this.databaseProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 11));
    this.historyDaoProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 10));
    this.subscriptionDaoProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 16));
    this.settingsProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 1));
    // Unlike the providers above, this one starts from the ServiceFactory singleton rather than
    // from the Context, and an inner DoubleCheck also caches that singleton's provider.
    this.apiRepositoryProvider = DoubleCheck.provider(new IndexedFactory(DoubleCheck.provider(ServiceFactory.INSTANCE), 18));
    // Takes ten shared providers, all of which must be assigned on the lines above. inject() reads
    // this provider, so every DawnApp injection receives the same Preferences object.
    this.preferencesProvider = DoubleCheck.provider(new PreferencesFactory(cacheProvider, sharedPreferencesProvider, gsonProvider, okHttpProvider, apiProvider, databaseProvider, historyDaoProvider, subscriptionDaoProvider, settingsProvider, apiRepositoryProvider));
    this.postsViewModelProvider = new PairedFactory(apiRepositoryProvider, settingsProvider, 4);
    // The inner PairedFactory is wrapped in DoubleCheck and yields one shared object, while the
    // outer IndexedFactory is not cached. The comments, subscription-list and popup factories
    // below follow the same pattern.
    this.subscriptionPageViewModelProvider = new IndexedFactory(DoubleCheck.provider(new PairedFactory(apiRepositoryProvider, apiProvider, 0)), 25);
    this.localStorageProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 13));
    this.fileStorageProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 15));
    this.accountProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 2));
    this.tokenProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 12));
    // Depends on seven providers, including localStorageProvider through tokenProvider, which are
    // created just above it.
    this.repositoryProvider = DoubleCheck.provider(new RepositoryFactory(apiRepositoryProvider, sharedPreferencesProvider, localStorageProvider, fileStorageProvider, accountProvider, apiProvider, tokenProvider));
    this.commentsViewModelProvider = new PairedFactory(repositoryProvider, DoubleCheck.provider(new PairedFactory(apiRepositoryProvider, sharedPreferencesProvider, 1)), 3);
    this.subscriptionListViewModelProvider = new IndexedFactory(DoubleCheck.provider(new PairedFactory(apiRepositoryProvider, okHttpProvider, 2)), 26);
    this.historyPageViewModelProvider = new IndexedFactory(accountProvider, 19);
    // Must exist before the history-list and popup factories, since both take it.
    this.searchHistoryProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 14));
    this.historyListViewModelProvider = new IndexedFactory(searchHistoryProvider, 20);
    this.searchViewModelProvider = new IndexedFactory(apiRepositoryProvider, 24);
    this.userProvider = DoubleCheck.provider(new IndexedFactory(contextProvider, 8));
    // Takes seven shared providers plus a cached TripleFactory. That TripleFactory is built over
    // its own context-derived provider, which no field keeps.
    this.popupViewModelProvider = new PopupViewModelFactory(apiRepositoryProvider, localStorageProvider, sharedPreferencesProvider, searchHistoryProvider, apiProvider, tokenProvider, userProvider, DoubleCheck.provider(new TripleFactory(apiRepositoryProvider, gsonProvider, DoubleCheck.provider(new IndexedFactory(contextProvider, 17)))));
    this.settingsViewModelProvider = new IndexedFactory(settingsProvider, 22);
    this.notificationViewModelProvider = new IndexedFactory(tokenProvider, 21);
    this.userViewModelProvider = new IndexedFactory(userProvider, 23);
    // Maps each view-model class to its provider.
    MapBuilder<Class<?>, Provider<Object>> mapBuilder = MapBuilder.newMapBuilder(16);
    // Twelve entries are added. ProfileViewModel alone is mapped to the StaticFactory singleton,
    // which receives no dependencies from this component.
    mapBuilder.put(PostsViewModel.class, postsViewModelProvider);
    mapBuilder.put(SubscriptionPageViewModel.class, subscriptionPageViewModelProvider);
    mapBuilder.put(CommentsViewModel.class, commentsViewModelProvider);
    mapBuilder.put(SubscriptionListViewModel.class, subscriptionListViewModelProvider);
    mapBuilder.put(HistoryPageViewModel.class, historyPageViewModelProvider);
    mapBuilder.put(HistoryListViewModel.class, historyListViewModelProvider);
    mapBuilder.put(ProfileViewModel.class, StaticFactory.INSTANCE);
    mapBuilder.put(SearchViewModel.class, searchViewModelProvider);
    mapBuilder.put(PopupViewModel.class, popupViewModelProvider);
    mapBuilder.put(SettingsViewModel.class, settingsViewModelProvider);
    mapBuilder.put(NotificationViewModel.class, notificationViewModelProvider);
    mapBuilder.put(UserViewModel.class, userViewModelProvider);
    // Every caller of viewModelFactory gets one cached factory object built over the class-keyed
    // map. FragmentInjector casts what this provider returns to ViewModelProvider.Factory.
    this.viewModelFactory = DoubleCheck.provider(new IndexedFactory(new IndexedFactory(mapBuilder.build()), 0));
  }

  /**
   * These are field initializers, so they run before the constructor body even though they are
   * written after it. Each one holds only the component and an id and builds nothing until get()
   * is called. fragmentInjector() keys them by screen class; for example, id 9 is stored under
   * PostsFragment.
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
   * Builds a new 17-entry LinkedHashMap and a new DispatchingAndroidInjector on every call, with
   * nothing cached, so inject() and each FragmentInjector case receive distinct injector objects.
   * Each entry maps an activity or fragment class to the SwitchingProvider whose get() yields that
   * screen's injector factory. The map is made read-only before use, and the second map passed is
   * empty.
   */
  public final DispatchingAndroidInjector<Object> fragmentInjector() {
    Map mapOfClassOfAndProviderOfFactoryOf = DaggerCollections.newLinkedHashMapWithExpectedSize(17);mapOfClassOfAndProviderOfFactoryOf.put(MainActivity.class, mainActivityProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(PostsFragment.class, postsFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(SubscriptionPageFragment.class, subscriptionPageFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(CommentsFragment.class, commentsFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(SubscriptionListFragment.class, subscriptionListFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(HistoryPageFragment.class, historyPageFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(HistoryListFragment.class, historyListFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(SubscriptionPagerFragment.class, subscriptionPagerFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(HistoryPagerFragment.class, historyPagerFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(ProfileFragment.class, profileFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(SearchFragment.class, searchFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(AboutFragment.class, aboutFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(CommonForumsFragment.class, commonForumsFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(CommonPostsFragment.class, commonPostsFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(CustomSettingFragment.class, customSettingFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(NotificationFragment.class, notificationFragmentProvider);
    mapOfClassOfAndProviderOfFactoryOf.put(EmojiSettingFragment.class, emojiSettingFragmentProvider);
    return DispatchingAndroidInjector_Factory.newInstance((mapOfClassOfAndProviderOfFactoryOf.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapOfClassOfAndProviderOfFactoryOf)), Collections.emptyMap());
  }

  @SuppressWarnings("unchecked")
  @Override public final void inject(Object instance) {
    // Any object other than a DawnApp fails this cast with ClassCastException before a field is
    // set. The Preferences it receives is created on the first call and reused afterwards.
    DawnApp injectee = (DawnApp) instance;
    injectee.x = fragmentInjector();
    injectee.preferences = (Preferences) preferencesProvider.get();
  }
}
