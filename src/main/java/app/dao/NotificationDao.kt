/*
 * Writes and deletes take whole lists in suspend calls. The read is per domain and returns
 * LiveData, which delivers a new list each time the data changes instead of a single result.
 */
package app.dao

import androidx.lifecycle.LiveData
import app.model.Notification
import app.model.NotificationWithPost

/** New replies in subscribed threads, newest first, each with its thread's post. */
interface NotificationDao {
    suspend fun insertNotifications(notifications: List<Notification>)

    fun getLiveNotifications(domain: String): LiveData<List<NotificationWithPost>>

    suspend fun delete(notifications: List<Notification>)
}
