/*
 * Suspending update of a notice's text and flags, with the row chosen by its date.
 */
package dao

import app.dao.TableDao
import java.time.LocalDateTime

/** The forum's notices (table NMBNotice), keyed by their date. */
interface NmbNoticeDao : TableDao {
    suspend fun updateNotice(content: String, enable: Boolean, read: Boolean, lastUpdatedAt: LocalDateTime, date: Long)
}
