/*
 * Pairs the stored subscription row with ServerFeed, the shape Moshi parses through a generated
 * adapter. Feed is a plain class with hand-written equals, hashCode and toString over all six
 * fields. ServerFeed gets these members from being a data class. Its defaulted fields may be
 * missing from the JSON, and domain then falls back to "nmbxd".
 */
package com.sytaren.dawnislandk.data.local.entity

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * A subscribed thread, one row of the Feed table, keyed by (postId, domain). id is the thread's
 * place in the subscription list and page the list page it is on.
 */
class Feed(
    @JvmField val id: Int,
    @JvmField val page: Int,
    @JvmField val postId: String,
    @JvmField val category: String,
    @JvmField val domain: String,
    @JvmField val lastUpdatedAt: LocalDateTime
) {
    /**
     * The is check smart-casts other, then id and page are compared as ints and the rest with ==,
     * which calls equals. So the same thread saved at two lastUpdatedAt times gives two unequal
     * feeds.
     */
    override fun equals(other: Any?): Boolean =
        other is Feed && id == other.id && page == other.page && postId == other.postId &&
            category == other.category && domain == other.domain && lastUpdatedAt == other.lastUpdatedAt

    /**
     * Builds a list of the six fields and takes List.hashCode, so the hash covers the same values
     * equals compares and equal feeds hash alike.
     */
    override fun hashCode(): Int = listOf(id, page, postId, category, domain, lastUpdatedAt).hashCode()

    override fun toString(): String =
        "Feed(id=$id, page=$page, postId=$postId, category=$category, domain=$domain, lastUpdatedAt=$lastUpdatedAt)"

    /** A subscribed thread as the server lists it: the thread's post with its category. */
    @JsonClass(generateAdapter = true)
    data class ServerFeed(
        @JvmField val id: String,
        @JvmField val fid: String = "",
        @JvmField val category: String = "",
        @JvmField val img: String,
        @JvmField val ext: String,
        @JvmField val now: String,
        @JvmField val userHash: String,
        @JvmField val name: String,
        @JvmField val email: String = "",
        @JvmField val title: String,
        @JvmField val content: String,
        @JvmField val admin: String = "",
        @JvmField val status: String = "",
        @JvmField val domain: String = "nmbxd"
    )
}
