/*
 * Dagger provider that maps one integer index to one construction, getting a fresh input from its
 * dependency provider on each call. The switch in get covers the database, the API repository, the
 * view models and the view-model factory. Every other index goes to dao, which asks the database
 * for a table's DAO. The map constructor sets index to -1 instead and hands out its map on every
 * get.
 */
package app.di;

import dagger.internal.Provider;

import android.content.Context;

import app.data.Repository;
import app.history.HistoryListViewModel;
import app.history.HistoryPageViewModel;
import app.notification.NotificationViewModel;
import app.profile.SettingsViewModel;
import app.profile.UserViewModel;
import app.search.SearchViewModel;
import app.subscriptions.SubscriptionListViewModel;
import app.subscriptions.SubscriptionPageViewModel;

import com.sytaren.dawnislandk.data.local.DawnDatabase;

import app.dao.NotificationDao;

import java.util.Collections;
import java.util.Map;

import remote.api.ApiRepository;
import remote.api.ApiService;

/**
 * Builds one thing of the graph from one provider, by index: 7 the database from the context;
 * 1 to 6 and 8 to 17 a table's DAO from the database, the tables in alphabetical order; 18 the API
 * repository; 19 to 26 a view model; 0 the view-model factory over the map of view-model
 * providers, which the map constructor hands out.
 */
public final class IndexedFactory implements Provider<Object> {
  public final Provider<Object> dependency;

  public final int index;

  /**
   * Set only by the map constructor; null otherwise.
   */
  public final Map<Class<?>, Provider<Object>> providers;

  public IndexedFactory(Provider<Object> dependency, int index) {
    this.dependency = dependency;
    this.index = index;
    this.providers = null;
  }

  public IndexedFactory(Map<Class<?>, Provider<Object>> providers) {
    this.dependency = null;
    this.index = -1;
    // unmodifiableMap wraps without copying, so consumers cannot change the map through it, yet it
    // still reflects the map passed in.
    this.providers = Collections.unmodifiableMap(providers);
  }

  @Override public Object get() {
    // Checked before dependency.get, since the map constructor leaves dependency null.
    if (index == -1) {
      return providers;
    }
    // What the dependency must yield depends on the index: a Context for 7, an ApiService for 18,
    // the database for each DAO index.
    Object input = dependency.get();
    switch (index) {
      case 0: return new ViewModelFactory((Map<Class<?>, Provider<Object>>) input);
      case 7: return DawnDatabase.build((Context) input, DawnDatabase.NAME);
      case 18: return new ApiRepository((ApiService) input);
      case 19: return new HistoryPageViewModel(input);
      case 20: return new HistoryListViewModel(input);
      case 21: return new NotificationViewModel((NotificationDao) input);
      case 22: return new SettingsViewModel(input);
      case 23: return new UserViewModel(input);
      case 24: return new SearchViewModel((ApiRepository) input);
      case 25: return new SubscriptionPageViewModel((Repository) input);
      case 26: return new SubscriptionListViewModel((Repository) input);
      // Indexes 1 to 6 and 8 to 17, and any unknown one, come here. The cast runs first, so an
      // unknown index whose dependency is not the database throws ClassCastException rather than
      // the message below.
      default: return dao((DawnDatabase) input);
    }
  }

  private Object dao(DawnDatabase database) {
    switch (index) {
      case 1: return database.getBlockedIdDao();
      case 2: return database.getBrowsingHistoryDao();
      case 3: return database.getCommentDao();
      case 4: return database.getCommunityDao();
      case 5: return database.getCookieDao();
      case 6: return database.getDailyTrendDao();
      case 8: return database.getEmojiDao();
      case 9: return database.getFeedDao();
      case 10: return database.getLuweiNoticesDao();
      case 11: return database.getNmbNoticeDao();
      case 12: return database.getNotificationsDao();
      case 13: return database.getPostDao();
      case 14: return database.getPostHistoryDao();
      case 15: return database.getReadingPageDao();
      case 16: return database.getReleaseDao();
      case 17: return database.getTimelineDao();
      // Reached for any index outside all ranges above, e.g. 27 or -2.
      default: throw new IllegalStateException("No provider at index " + index);
    }
  }
}
