/*
 * Acts as the Room database implementation: it builds the SQLite open helper from the builder's
 * configuration, tells the invalidation tracker which tables observers may watch, and reports that
 * no type converters or auto-migrations are needed. Each DAO getter creates its DAO on the first
 * call, passing this database, and caches it in a volatile field, so later calls return the same
 * instance. Creation uses double-checked locking on this object, and all getters share that one
 * lock.
 */
package com.sytaren.dawnislandk.data.local;

import room.Configuration;
import androidx.room.InvalidationTracker;
import room.SchemaCallback;

import android.content.Context;

import app.db.DatabaseSchema;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.BlockedIdDaoImpl;
import dao.BrowsingHistoryDao;
import app.dao.CommentDaoImpl;
import dao.CommunityDaoImpl;
import dao.CookieDao;
import app.dao.DailyTrendDaoImpl;
import dao.EmojiDaoImpl;
import app.dao.LuweiNoticeDaoImpl;
import dao.NmbNoticeDao;
import app.dao.NotificationDao;
import app.dao.PostDao;
import app.dao.PostDaoImpl;
import app.dao.NotificationDaoImpl;
import dao.PostHistoryDao;
import dao.ReadingPageDao;
import dao.PostTableDao;
import dao.ReleaseDao;
import dao.ReleaseDaoImpl;
import dao.TimelineDao;
import dao.NmbNoticeDaoImpl;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.jvm.internal.Intrinsics;

public final class DawnDatabase_Impl extends DawnDatabase {
  /**
   * Assigned in the static block rather than at its declaration, so it is not a compile-time
   * constant and other classes read the field at run time instead of inlining 0.
   */
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  /**
   * Each DAO field is volatile so that a thread which reads it as non-null outside the lock also
   * sees the DAO fully constructed; without that, the double-checked getters below could hand out
   * a half-built object.
   */
  public volatile BlockedIdDaoImpl blockedIdDao;

  public volatile PostDao feedDao;

  public volatile EmojiDaoImpl emojiDao;

  public volatile DailyTrendDaoImpl dailyTrendDao;

  public volatile CommunityDaoImpl communityDao;

  public volatile TimelineDao timelineDao;

  public volatile CookieDao cookieDao;

  public volatile CommentDaoImpl commentDao;

  public volatile PostTableDao postDao;

  public volatile PostHistoryDao postHistoryDao;

  public volatile NotificationDaoImpl _notificationDao;

  public volatile PostDaoImpl browsingHistoryDao;

  public volatile ReleaseDaoImpl releaseDao;

  public volatile NmbNoticeDaoImpl nmbNoticeDao;

  public volatile LuweiNoticeDaoImpl luweiNoticesDao;

  public volatile ReadingPageDao readingPageDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(Configuration configuration) {
    // The callback pairs the configuration with a schema built around this database, and the
    // helper receives it as its open callback, so creating and upgrading tables goes through it.
    final SchemaCallback _openCallback = new SchemaCallback(configuration, new DatabaseSchema(this));
    final Context context = configuration.context;
    // Throws a NullPointerException whose message names "context" if the configuration carries
    // none, before any helper is built.
    Intrinsics.checkNotNull(context, "context");
    // A null name is passed through unchanged, and SupportSQLiteOpenHelper treats a null name as
    // an in-memory database.
    final String name = configuration.name;
    // fails on a missing factory
    ((FrameworkSQLiteOpenHelperFactory) configuration.factory).getClass();
    // The helper is constructed directly rather than by asking the factory to create it, so the
    // factory is only cast and touched above; both boolean flags are passed as false.
    return new FrameworkSQLiteOpenHelper(context, name, _openCallback,false, false);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps start empty, so there are no shadow tables and no views, each of the sixteen names
    // below is tracked as a plain table, and only writes to these tables notify observers.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "Community","Timeline","Cookie","Comment","Post","DailyTrend","NMBNotice","LuweiNotice","Release","ReadingPage","BrowsingHistory","PostHistory","Feed","BlockedId","Notification","Emoji");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO class maps to an empty list, meaning none of them needs a type converter supplied
    // through the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TimelineDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PostTableDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CommunityDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CookieDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CommentDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LuweiNoticeDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DailyTrendDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EmojiDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BrowsingHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BlockedIdDaoImpl.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PostDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NmbNoticeDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReleaseDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final BlockedIdDaoImpl getBlockedIdDao() {
    // Fast path: once the DAO exists it is returned without taking the lock.
    if (blockedIdDao != null) {
      return blockedIdDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering the block; for example, threads A and B both see null, A
        // creates the DAO, then B enters, finds it set and returns A's instance.
        if(blockedIdDao == null) {
          blockedIdDao = new BlockedIdDaoImpl(this);
        }
        return blockedIdDao;
      }
    }
  }

  @Override
  public final PostDao getFeedDao() {
    if (feedDao != null) {
      return feedDao;
    } else {
      synchronized(this) {
        if(feedDao == null) {
          // Follows the same lazy pattern. Because the lock is this database, a thread creating
          // one DAO briefly blocks threads creating any other DAO.
          feedDao = new PostDao(this);
        }
        return feedDao;
      }
    }
  }

  @Override
  public final EmojiDaoImpl getEmojiDao() {
    if (emojiDao != null) {
      return emojiDao;
    } else {
      synchronized(this) {
        if(emojiDao == null) {
          emojiDao = new EmojiDaoImpl(this);
        }
        return emojiDao;
      }
    }
  }

  @Override
  public final DailyTrendDaoImpl getDailyTrendDao() {
    if (dailyTrendDao != null) {
      return dailyTrendDao;
    } else {
      synchronized(this) {
        if(dailyTrendDao == null) {
          dailyTrendDao = new DailyTrendDaoImpl(this);
        }
        return dailyTrendDao;
      }
    }
  }

  @Override
  public final CommunityDaoImpl getCommunityDao() {
    if (communityDao != null) {
      return communityDao;
    } else {
      synchronized(this) {
        if(communityDao == null) {
          communityDao = new CommunityDaoImpl(this);
        }
        return communityDao;
      }
    }
  }

  @Override
  public final TimelineDao getTimelineDao() {
    if (timelineDao != null) {
      return timelineDao;
    } else {
      synchronized(this) {
        if(timelineDao == null) {
          // The class built here is the same type the method returns, unlike the notification and
          // browsing-history getters further down.
          timelineDao = new TimelineDao(this);
        }
        return timelineDao;
      }
    }
  }

  @Override
  public final CookieDao getCookieDao() {
    if (cookieDao != null) {
      return cookieDao;
    } else {
      synchronized(this) {
        if(cookieDao == null) {
          cookieDao = new CookieDao(this);
        }
        return cookieDao;
      }
    }
  }

  @Override
  public final CommentDaoImpl getCommentDao() {
    if (commentDao != null) {
      return commentDao;
    } else {
      synchronized(this) {
        if(commentDao == null) {
          commentDao = new CommentDaoImpl(this);
        }
        return commentDao;
      }
    }
  }

  @Override
  public final PostTableDao getPostDao() {
    if (postDao != null) {
      return postDao;
    } else {
      synchronized(this) {
        if(postDao == null) {
          // getPostDao builds a PostTableDao, while the PostDao class is what getFeedDao builds,
          // so the getter name and the class name do not line up.
          postDao = new PostTableDao(this);
        }
        return postDao;
      }
    }
  }

  @Override
  public final PostHistoryDao getPostHistoryDao() {
    if (postHistoryDao != null) {
      return postHistoryDao;
    } else {
      synchronized(this) {
        if(postHistoryDao == null) {
          postHistoryDao = new PostHistoryDao(this);
        }
        return postHistoryDao;
      }
    }
  }

  @Override
  public final NotificationDao getNotificationsDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          // The field holds the implementation class, while callers see it only through the
          // NotificationDao return type.
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public final BrowsingHistoryDao getBrowsingHistoryDao() {
    if (browsingHistoryDao != null) {
      return browsingHistoryDao;
    } else {
      synchronized(this) {
        if(browsingHistoryDao == null) {
          // A PostDaoImpl is stored here and returned as a BrowsingHistoryDao, so callers get only
          // that type's methods.
          browsingHistoryDao = new PostDaoImpl(this);
        }
        return browsingHistoryDao;
      }
    }
  }

  @Override
  public final ReleaseDao getReleaseDao() {
    if (releaseDao != null) {
      return releaseDao;
    } else {
      synchronized(this) {
        if(releaseDao == null) {
          // The field is typed as the implementation, but it is returned through the ReleaseDao
          // type.
          releaseDao = new ReleaseDaoImpl(this);
        }
        return releaseDao;
      }
    }
  }

  @Override
  public final NmbNoticeDao getNmbNoticeDao() {
    if (nmbNoticeDao != null) {
      return nmbNoticeDao;
    } else {
      synchronized(this) {
        if(nmbNoticeDao == null) {
          nmbNoticeDao = new NmbNoticeDaoImpl(this);
        }
        return nmbNoticeDao;
      }
    }
  }

  @Override
  public final LuweiNoticeDaoImpl getLuweiNoticesDao() {
    if (luweiNoticesDao != null) {
      return luweiNoticesDao;
    } else {
      synchronized(this) {
        if(luweiNoticesDao == null) {
          luweiNoticesDao = new LuweiNoticeDaoImpl(this);
        }
        return luweiNoticesDao;
      }
    }
  }

  @Override
  public final ReadingPageDao getReadingPageDao() {
    if (readingPageDao != null) {
      return readingPageDao;
    } else {
      synchronized(this) {
        if(readingPageDao == null) {
          // As with every getter, the DAO is given this database object itself, and it is created
          // at most once per database instance.
          readingPageDao = new ReadingPageDao(this);
        }
        return readingPageDao;
      }
    }
  }
}
