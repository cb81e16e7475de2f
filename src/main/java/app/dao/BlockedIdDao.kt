/*
 * Stores and reads blocked ids. The suspend calls must run in a coroutine, while
 * getLiveAllBlockedIds returns LiveData to observe instead.
 */
package app.dao

import androidx.lifecycle.LiveData
import app.model.BlockedId

/** Ids the user blocked, of type 0 or 1. */
interface BlockedIdDao {
    suspend fun insertBlockedIds(blockedIds: List<BlockedId>)

    suspend fun getAllBlockedIds(): List<BlockedId>

    fun getLiveAllBlockedIds(): LiveData<List<BlockedId>>

    /** Deletes every blocked id of type 0, or of type 1 for any other type. */
    suspend fun deleteBlockedIdsOfType(type: Int)
}
