/*
 * Checks what fetchHtmlPage returns for a single queued response per call. HTML text comes back as
 * SUCCESS with the body unchanged, while other text, an error status and an empty 204 reply are
 * not taken as a page. Each call enqueues before building its request, so the server answers each
 * call with its own response.
 */
package app.network

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import remote.api.HtmlResult
import status.ApiStatus

class FetchHtmlPageTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun fetch(response: MockResponse): HtmlResult {
        server.enqueue(response)
        val call = OkHttpClient().newCall(Request.Builder().url(server.url("/page")).build())
        return runBlocking { AppServices(0).fetchHtmlPage(call) }
    }

    @Test
    fun anHtmlPageComesBackAsItsText() {
        val html = "<!DOCTYPE html>\n<html lang=\"en\"><body>rules</body>\n</html>\n"
        val result = fetch(MockResponse().setBody(html))
        assertEquals(ApiStatus.SUCCESS, result.status)
        assertEquals(html, result.data)
    }

    @Test
    fun otherTextAFailureOrNoContentAreNotAPage() {
        val text = fetch(MockResponse().setBody("""{"a":1}"""))
        // Text that is not HTML is an ERROR whose message is the body itself. A 503 gives a fixed
        // message even with an HTML body, and a 204 gives NO_DATA rather than an error.
        assertEquals(listOf<Any?>(ApiStatus.ERROR, """{"a":1}"""), listOf(text.status, text.message))
        val failed = fetch(MockResponse().setResponseCode(503).setBody("<html><body>busy</body></html>"))
        assertEquals(listOf<Any?>(ApiStatus.ERROR, "Server Error"), listOf(failed.status, failed.message))
        assertEquals(ApiStatus.NO_DATA, fetch(MockResponse().setResponseCode(204)).status)
    }
}
