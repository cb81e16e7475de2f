/*
 * Describes a forum group that Moshi reads and writes through a generated adapter. When a JSON
 * object has no domain, the default "nmbxd" is used. The two checks compare id with the constants
 * below, so they rely only on the id and not on name or forums.
 */
package com.sytaren.dawnislandk.data.local.entity

import com.squareup.moshi.JsonClass

/**
 * A group of forums, one row of the Community table, keyed by (id, domain); forums is stored as
 * JSON text. Two communities are the user's own lists rather than the server's: the common forums
 * and the common posts, told apart by their ids.
 */
@JsonClass(generateAdapter = true)
data class Community(
    @JvmField val id: String,
    @JvmField val sort: String,
    @JvmField val name: String,
    @JvmField val status: String,
    @JvmField val forums: List<Forum>,
    @JvmField val domain: String = "nmbxd"
) {
    fun isCommonForums(): Boolean = id == COMMON_FORUMS_ID

    fun isCommonPosts(): Boolean = id == COMMON_POSTS_ID

    companion object {
        const val COMMON_FORUMS_ID = "commonForums"
        const val COMMON_POSTS_ID = "commonPosts"
    }
}
