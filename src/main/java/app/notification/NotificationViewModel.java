package app.notification;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o_2;

import app.check.Guard;


import app.dao.NotificationDao;
import app.dao.NotificationDaoImpl;
import app.dao.QueryCallable;

import app.dispatch.DispatchLambda;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationViewModel extends ViewModel {
    public final NotificationDao notificationDao;
    public final MediatorLiveData notifications;
    public LiveData source;
    public String domain;
    /** The text last typed in the screen's search field. */
    public String query = "";

    /**
     * Domain is set before the first load, so notifications has a source from construction.
     */
    public NotificationViewModel(NotificationDao notificationDao) {
        Intrinsics.checkNotNullParameter(notificationDao, "notificationDao");
        this.notificationDao = notificationDao;
        this.notifications = new MediatorLiveData();
        this.domain = "nmbxd";
        loadNotifications();
    }

    public final void loadNotifications() {
        Guard.verify();

        // Dropping the old source stops notifications from taking updates from two queries.
        if (this.source != null) {
            this.notifications.removeSource(this.source);
        }

        NotificationDaoImpl dao = (NotificationDaoImpl) this.notificationDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From Notification WHERE domain=? ORDER BY lastUpdatedAt DESC", 1);
        // The query binds a fixed domain string, not the domain field.
        query.bindString(1, "nmbxd");
        // The query reruns when either the Post or Notification table changes.
        LiveData source = this.source = dao.database.invalidationTracker.createLiveData(
                new String[]{"Post", "Notification"}, true, new QueryCallable(dao, query, 1));
        final DispatchLambda func = new DispatchLambda(this, 7);
        this.notifications.addSource(source, new o_2(14, func));
    }

    /** Reloads the list; the screen calls it when a new query is typed. */
    public final void reset() {
        loadNotifications();
    }
}
