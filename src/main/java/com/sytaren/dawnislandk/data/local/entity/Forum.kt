/*
 * Moshi parses each forum through a generated adapter. Every field with a default may be absent
 * from the JSON, while id, name and msg are required.
 */
package com.sytaren.dawnislandk.data.local.entity

import com.squareup.moshi.JsonClass

/**
 * A forum of a community, kept inside Community.forums. showName is the server's display name,
 * which may be absent; getShowName falls back to name then.
 */
@JsonClass(generateAdapter = true)
data class Forum(
    @JvmField val id: String,
    @JvmField val fgroup: String = "",
    @JvmField val sort: String = "",
    @JvmField val name: String,
    @JvmField val showName: String? = "",
    @JvmField val msg: String,
    @JvmField val interval: String = "",
    @JvmField val createdAt: String = "",
    @JvmField val updateAt: String = "",
    @JvmField val status: String = ""
) {
    /**
     * Blank counts as absent: a showName of null, "" or "  " gives name, while "Tech" gives
     * "Tech". The smart cast after isNullOrBlank lets the non-null showName be returned as String.
     */
    fun getShowName(): String = if (showName.isNullOrBlank()) name else showName
}
