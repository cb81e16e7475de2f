/*
 * Serves the profile screen from the data store's first table. It exposes the cookies of the
 * "nmbxd" domain as live data and runs every update, delete and insert on the database's query
 * executor, off the calling thread. Adding a cookie reports LOADING at once, then SUCCESS or ERROR
 * from the executor.
 */
package app.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import status.OneTimeEvent;
import status.LoadingStatus;
import status.StatusMessage;

import com.sytaren.dawnislandk.DawnApp;
import com.sytaren.dawnislandk.R;
import com.sytaren.dawnislandk.data.local.entity.Cookie;

import dao.CookieDao;

import java.time.LocalDateTime;
import java.util.List;

/** The profile screen; built with no input (StaticFactory). */
public final class ProfileViewModel extends ViewModel {
  /** The data store's cookie table (its first table). */
  public final CookieDao cookieDao = (CookieDao) DawnApp.preferences.daos[0];

  /** The user's cookies, which the screen lists through DispatchLambda kind 11. */
  public final LiveData<List<Cookie>> cookies = cookieDao.getLiveCookies("nmbxd");

  /** Stores the cookie's new remark. */
  public void updateCookie(Cookie cookie) {
    // Returns before the write happens, because the write runs later on the query executor.
    cookieDao.database.getQueryExecutor().execute(() -> cookieDao.updateCookie(cookie));
  }

  public void deleteCookie(Cookie cookie) {
    cookieDao.database.getQueryExecutor().execute(() -> cookieDao.deleteCookie(cookie));
  }

  /** The progress of adding a cookie, each status reported once. */
  public final MutableLiveData<OneTimeEvent<StatusMessage>> loadingStatus = new MutableLiveData<>();

  /** Stores a cookie of that value and name off the main thread, telling loading, then done or the error. */
  public void addCookie(String value, String name) {
    // setValue needs the main thread, so addCookie must be called there. The later result uses
    // postValue because it comes from the executor thread.
    loadingStatus.setValue(new OneTimeEvent<>(new StatusMessage(LoadingStatus.LOADING, null)));
    cookieDao.database.getQueryExecutor().execute(() -> {
      // An empty value is rejected before the table is queried, and a value already stored for
      // "nmbxd" is rejected next. 0 means no error, so "abc" not yet stored gives 0 and is
      // inserted.
      int error = value.isEmpty() ? R.string.cookie_value_empty : cookieDao.hasCookie(value, "nmbxd") ? R.string.cookie_already_stored : 0;
      if (error == 0) {
        // name is passed in both name positions, and the current local time is recorded with the
        // cookie.
        cookieDao.insertCookie(new Cookie(value, name, name, LocalDateTime.now(), "nmbxd"));
      }
      loadingStatus.postValue(new OneTimeEvent<>(error == 0 ? new StatusMessage(LoadingStatus.SUCCESS, null)
          : new StatusMessage(LoadingStatus.ERROR, DawnApp.instance.getString(error))));
    });
  }
}
