/*
 * Runs ApiRepository over the ServiceFactory client against a ForumServer that is started once for
 * the class on a free local port and stopped after the last test. Each test calls the repository's
 * suspend fetches from blocking code and checks which ApiResult comes back and what data it holds.
 */
package remote.api

import app.net.ServiceFactory
import com.sytaren.dawnislandk.data.local.entity.Post
import forumserver.ForumServer
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** ApiRepository over ServiceFactory's ApiService, against the stubs/ forum server. */
class ApiRepositoryTest {
    companion object {
        private lateinit var server: ForumServer
        private lateinit var repository: ApiRepository

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ForumServer()
            // The property is set before ServiceFactory.get() is called, so the service handed to
            // the repository can be built against this server's port.
            System.setProperty(ServiceFactory.BASE_URL_PROPERTY, server.baseUrl)
            repository = ApiRepository(ServiceFactory.get())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty(ServiceFactory.BASE_URL_PROPERTY)
            server.stop()
        }
    }

    /**
     * Passes the continuation straight to fetchPage; whether the fetch returns at once or suspends
     * and resumes later, runBlocking waits for the value before the cast.
     */
    private fun page(id: String, page: Int) = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { ApiRepository.fetchPage(repository, id, page, it) } } as ApiResult

    private fun thread(id: String, page: Int) = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { ApiRepository.fetchThreadPage(repository, id, page, it) } } as ApiResult

    @Test
    fun forumAndThreadPagesComeBackAsData() {
        val posts = page("4", 1).data as List<*>
        assertEquals(listOf("50000001", "50000002", "50000003"), posts.map { (it as Post).id })
        assertEquals("3", (posts[0] as Post).replyCount)
        val threadPage = thread("50000001", 1).data as ThreadPage
        assertEquals("Good morning, everyone", threadPage.post.content)
        assertEquals(listOf("50000010", "50000011", "50000012"), threadPage.replies.map { it.id })
        assertEquals(listOf("50000001"), threadPage.replies.map { it.parentId }.distinct())
        assertEquals("50000001", (thread("50000001-50000011", 1).data as ThreadPage).post.id)
    }

    @Test
    fun unknownThreadIsAnErrorAndAnEmptyPageIsEmptyResponse() {
        val unknown = thread("999", 1)
        assertTrue(unknown is ErrorResult)
        // The server answers an unknown thread with a quoted text and status 200, and the
        // repository must still turn that text into an ErrorResult.
        assertEquals("thread 999 does not exist", unknown.message)
        // Forum 4's three threads fit on page 1 at 20 a page, so page 2 gets status 204 with no
        // body.
        assertTrue(page("4", 2) is EmptyResponseResult)
    }

    @Test
    fun aCachedFileComesBackAsItsBody() {
        val body = runBlocking { repository.fetchCached(server.baseUrl.trimEnd('/'), "cache/forumlist") } as ResponseBody
        assertTrue(body.string().contains("\"name\":\"Chat\""))
    }
}
