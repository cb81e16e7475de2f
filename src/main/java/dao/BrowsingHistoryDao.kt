/*
 * Gives access to the browsing history of each domain: suspending writes and lookups, plus a live
 * list that updates when the data changes.
 */
package dao

import androidx.lifecycle.LiveData
import app.dao.TableDao
import app.model.BrowseHistory
import app.model.BrowseHistoryWithPost

/** The threads the user read, newest first, each with its post. */
interface BrowsingHistoryDao : TableDao {
    suspend fun insertBrowseHistory(browseHistory: BrowseHistory)

    fun getAllBrowseHistoryAndPost(domain: String): LiveData<List<BrowseHistoryWithPost>>

    /**
     * The nullable result leaves room for a post with no history row in that domain.
     */
    suspend fun getBrowseHistory(postId: String, domain: String): BrowseHistory?
}
