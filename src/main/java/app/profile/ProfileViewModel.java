package app.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.sytaren.dawnislandk.DawnApp;
import com.sytaren.dawnislandk.data.local.entity.Cookie;

import dao.CookieDao;

import java.util.List;

/** The profile screen; built with no input (StaticFactory). */
public final class ProfileViewModel extends ViewModel {
  /** The data store's cookie table (its first table). */
  public final CookieDao cookieDao = (CookieDao) DawnApp.applicationDataStore.daos[0];

  /** The user's cookies, which the screen lists through DispatchLambda kind 11. */
  public final LiveData<List<Cookie>> cookies = cookieDao.getLiveCookies("nmbxd");

  /** Stores the cookie's new remark. */
  public void updateCookie(Cookie cookie) {
    cookieDao.database.getQueryExecutor().execute(() -> cookieDao.updateCookie(cookie));
  }

  public void deleteCookie(Cookie cookie) {
    cookieDao.database.getQueryExecutor().execute(() -> cookieDao.deleteCookie(cookie));
  }
}
