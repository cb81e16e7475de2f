/*
 * One shared settings object; the thumbnail URL is read from AppServices on every call.
 */
package store

import app.network.AppServices

/** The data store's settings that ApiRepository reads on every request. */
object AppDataStore {
    @JvmStatic
    fun getDataStore(): AppDataStore = this

    /** Where the forum's thumbnails are served. */
    fun getThumbBaseUrl(): String = AppServices.thumbBaseUrl
}
