/*
 * Checks two parsers on JSON built in the test: the release parser maps tag_name, html_url and
 * body onto a Release, and the timeline list parser must read back exactly what
 * JsonResponseParser's shared Moshi writes.
 */
package remote.api

import app.model.Release
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.sytaren.dawnislandk.data.local.entity.Timeline
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class ParsersTest {
    @Test
    fun releaseInfoParserReadsTagUrlAndBody() {
        val json = JSONObject().put("tag_name", "2.0.1").put("html_url", "http://127.0.0.1/r").put("body", "fixes").toString()
        val release = ReleaseInfoParser().parse(json) as Release
        assertEquals(listOf("2.0.1", "http://127.0.0.1/r", "fixes"), listOf(release.version, release.downloadUrl, release.message))
    }

    @Test
    fun timelineListParserReadsWhatTheSharedMoshiWrites() {
        val timelines = listOf(Timeline("1", "all", "All forums", "", 20, "nmbxd"), Timeline("2", "books", "Books", "n", 5, "nmbxd"))
        val adapter: JsonAdapter<List<Timeline>> =
            JsonResponseParser.moshi.adapter(Types.newParameterizedType(List::class.java, Timeline::class.java))
        val json = adapter.toJson(timelines)
        // The third constructor value is written under the snake_case key display_name, so the
        // round trip below also tests that key mapping.
        assertEquals(true, json.contains("\"display_name\":\"All forums\""))
        assertEquals(timelines, TimelineListParser().parse(json))
    }
}
