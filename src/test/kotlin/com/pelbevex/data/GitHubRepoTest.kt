package com.pelbevex.data

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening a repository: GitHub.repo sends the signed-in token to the API base the settings name, and decodes the answer. */
@RunWith(RobolectricTestRunner::class)
class GitHubRepoTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun readsARepositoryFromTheConfiguredApi() {
        val seen = mutableListOf<String>()
        server.createContext("/repos/octo/hello") { ex ->
            seen += "${ex.requestMethod} ${ex.requestURI} ${ex.requestHeaders.getFirst("Authorization")}"
            val body = """{"id":7,"name":"hello","full_name":"octo/hello","owner":{"login":"octo"},
                "stargazers_count":3,"default_branch":"main","private":false}""".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val context = RuntimeEnvironment.getApplication() as Context
        AppNetwork.init(context)
        Net.init(context)
        Session.init(context)
        Api.init(context)
        Net.setApi("http://127.0.0.1:${server.address.port}")
        Session.signIn("t0ken", "octo")

        val repo = runBlocking { GitHub.repo("octo", "hello") }

        assertEquals(listOf("GET /repos/octo/hello Bearer t0ken"), seen)
        assertEquals("octo/hello", repo.fullName)
        assertEquals("main", repo.defaultBranch)
        assertEquals("octo", repo.owner.login)
    }
}
