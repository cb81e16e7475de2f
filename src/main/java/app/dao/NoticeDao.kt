/*
 * Notice storage whose table can be cleared through TableDao's deleteAll; getLatestNotice may
 * return null.
 */
package app.dao

import com.sytaren.dawnislandk.data.local.entity.LuweiNotice

/** The server's notice and client configuration; the latest one stored is the one in force. */
interface NoticeDao : TableDao {
    suspend fun insertNotice(notice: LuweiNotice)

    suspend fun getLatestNotice(): LuweiNotice?
}
