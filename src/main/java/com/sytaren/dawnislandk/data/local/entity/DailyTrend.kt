/*
 * Holds one post's trend entry for a day, with equality and hashing that look only at the calendar
 * day of date and leave domain out.
 */
package com.sytaren.dawnislandk.data.local.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DailyTrend(
    @JvmField val postId: String,
    @JvmField val po: String,
    @JvmField val date: LocalDateTime,
    val trends: List<Trend>,
    @JvmField val lastReplyCount: Int,
    @JvmField val domain: String = "nmbxd"
) {
    // dates are compared by day only; domain is ignored
    override fun equals(other: Any?): Boolean {
        if (other !is DailyTrend) return false
        return this.po == other.po && this.date.toLocalDate()
            .isEqual(other.date.toLocalDate()) && this.postId == other.postId && this.trends == other.trends && this.lastReplyCount == other.lastReplyCount
    }

    /**
     * Mixes the same fields that equals compares, with date reduced to its day, so entries that
     * are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = po.hashCode()
        result = 31 * result + postId.hashCode()
        result = 31 * result + date.toLocalDate().hashCode()
        result = 31 * result + trends.hashCode()
        result = 31 * result + lastReplyCount
        return result
    }
}
