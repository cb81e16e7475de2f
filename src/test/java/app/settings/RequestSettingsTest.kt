/*
 * SettingsLoader.requestSettings runs a Retrofit call against a MockWebServer reply and maps it to
 * an ApiResult. A 2xx body goes through the given parser into SuccessResult. An HTTP error gives
 * an ErrorResult carrying the body, or the status message when there is no body. A 204 gives
 * EmptyResponseResult, and a body the parser cannot read gives its error field, else its own
 * value.
 */
package app.settings

import app.model.Release
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import remote.api.ApiResult
import remote.api.ApiService
import remote.api.EmptyResponseResult
import remote.api.ErrorResult
import remote.api.JsonResponseParser
import remote.api.ReleaseInfoParser
import remote.api.SuccessResult
import remote.api.TimelineListParser
import retrofit2.Retrofit

class RequestSettingsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server, shut down
     * after it.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues exactly one reply, so each call makes a single request and receives that reply.
     */
    private fun request(response: MockResponse, parser: JsonResponseParser): ApiResult {
        server.enqueue(response)
        // Any service path reaches the mock server, which answers with whatever is queued, so the
        // thread call only carries the body.
        val service = Retrofit.Builder().baseUrl(server.url("/")).build().create(ApiService::class.java)
        // The request runs inside runBlocking, so the test waits for its result.
        return runBlocking { SettingsLoader().requestSettings(service.getThread("1", 1, ""), parser) } as ApiResult
    }

    @Test
    fun successReadsTheBodyAndParsesIt() {
        val result = request(MockResponse().setBody("""{"tag_name":"1.2","html_url":"u","body":"notes"}"""), ReleaseInfoParser())
        assertTrue(result is SuccessResult)
        assertEquals("1.2", (result.data as Release).version)
    }

    @Test
    fun httpErrorGivesTheErrorBodyElseTheStatusMessage() {
        assertEquals("server down", request(MockResponse().setResponseCode(500).setBody("server down"), ReleaseInfoParser()).message)
        val noBody = request(MockResponse().setResponseCode(404), ReleaseInfoParser())
        assertTrue(noBody is ErrorResult)
        // With no body, the message is the reason phrase MockWebServer puts in the status line for
        // a 4xx code.
        assertEquals("Client Error", noBody.message)
    }

    @Test
    fun noContentIsEmptyResponse() {
        assertTrue(request(MockResponse().setResponseCode(204), ReleaseInfoParser()) is EmptyResponseResult)
    }

    @Test
    fun unparsedBodyGivesItsErrorFieldElseTheBody() {
        // A JSON object given to the list parser is read for its error field.
        val field = request(MockResponse().setBody("""{"error":"forum-closed"}"""), TimelineListParser())
        assertTrue(field is ErrorResult)
        assertEquals("forum-closed", field.message)
        // A bare JSON string with no error field comes back as that string, without its quotes.
        assertEquals("not a list", request(MockResponse().setBody("\"not a list\""), TimelineListParser()).message)
    }
}
