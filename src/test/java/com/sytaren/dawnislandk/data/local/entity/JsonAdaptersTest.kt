/*
 * Checks the JSON adapters for Forum, Community, Feed.ServerFeed and DailyTrend through the Moshi
 * held by JsonResponseParser, so adapter lookup matches the app's own parsing. Each test reads a
 * JSON sample to show which keys are required, which take defaults and which are ignored. It then
 * writes a copy with non-default values and expects to read back an equal object.
 */
package com.sytaren.dawnislandk.data.local.entity

import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import remote.api.JsonResponseParser
import java.time.LocalDateTime

/** The four hand-kept adapters, found by the app's Moshi through @JsonClass. */
class JsonAdaptersTest {
    private val moshi = JsonResponseParser.moshi.moshi

    /**
     * Writes the value with the adapter for T and parses the result with the same adapter. Reified
     * T supplies the class from the call site, and the !! turns a null parse into a failure.
     */
    private inline fun <reified T> roundTrip(value: T): T {
        val adapter = moshi.adapter(T::class.java)
        return adapter.fromJson(adapter.toJson(value))!!
    }

    @Test
    fun forumTakesItsDefaultsAndRoundTrips() {
        val adapter = moshi.adapter(Forum::class.java)
        // The unknown "extra" key is skipped and the missing fields take their defaults, so the
        // result equals a Forum built from id, name and msg only.
        val forum = adapter.fromJson("""{"id":"4","name":"Chat","msg":"anything","extra":1}""")!!
        assertEquals(Forum(id = "4", name = "Chat", msg = "anything"), forum)
        // An explicit null for showName is accepted and kept as null.
        assertNull(adapter.fromJson("""{"id":"4","name":"Chat","msg":"m","showName":null}""")!!.showName)
        assertEquals(forum.copy(fgroup = "1", status = "n"), roundTrip(forum.copy(fgroup = "1", status = "n")))
    }

    @Test
    fun communityDefaultsItsDomainAndRoundTrips() {
        val json = """{"id":"1","sort":"1","name":"General","status":"n","forums":[{"id":"4","name":"Chat","msg":"m"}]}"""
        val community = moshi.adapter(Community::class.java).fromJson(json)!!
        // A community with no domain key gets the default domain, and its nested forums are read
        // with the Forum adapter.
        assertEquals("nmbxd", community.domain)
        assertEquals(listOf(Forum(id = "4", name = "Chat", msg = "m")), community.forums)
        assertEquals(community.copy(domain = "tnmb"), roundTrip(community.copy(domain = "tnmb")))
    }

    @Test
    fun serverFeedReadsUserHashAndRoundTrips() {
        val json = """{"id":"9","img":"","ext":"","now":"n","user_hash":"abc","name":"","title":"t","content":"c"}"""
        val feed = moshi.adapter(Feed.ServerFeed::class.java).fromJson(json)!!
        // user_hash in the JSON fills userHash. fid and domain are absent, so they take their
        // defaults: empty, and the default domain.
        assertEquals(listOf("abc", "", "nmbxd"), listOf(feed.userHash, feed.fid, feed.domain))
        assertEquals(feed.copy(fid = "4", admin = "1"), roundTrip(feed.copy(fid = "4", admin = "1")))
    }

    @Test
    fun dailyTrendReadsItsDateAndTrendsAndRoundTrips() {
        // Built in code so that the round trip covers writing the LocalDateTime and the nested
        // Trend list as well as reading them.
        val trend = DailyTrend("1", "po", LocalDateTime.of(2026, 12, 1, 8, 0), listOf(Trend("5", "Chat", "12", "hi")), 3)
        val back = roundTrip(trend.copy(domain = "tnmb"))
        assertEquals(trend, back)
        assertEquals("tnmb", back.domain)
        // The date is local date-time text without seconds, and the missing domain again falls
        // back to the default.
        val json = """{"postId":"1","po":"p","date":"2026-12-01T08:00","trends":[],"lastReplyCount":0}"""
        assertEquals("nmbxd", moshi.adapter(DailyTrend::class.java).fromJson(json)!!.domain)
    }

    /**
     * msg is required, so leaving it out throws JsonDataException instead of using a default.
     */
    @Test(expected = JsonDataException::class)
    fun aMissingRequiredKeyFails() {
        moshi.adapter(Forum::class.java).fromJson("""{"id":"4","name":"Chat"}""")
    }
}
