package com.pelbevex.data

import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Ignoring a notification thread: ThreadApi (Java, a suspend call in compiled form through the mended names) PUTs the subscription. */
@RunWith(RobolectricTestRunner::class)
class ThreadApiTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun ignoringAThreadPutsItsSubscription() {
        val seen = mutableListOf<String>()
        server.createContext("/notifications/threads/42/subscription") { ex ->
            seen += "${ex.requestMethod} ${ex.requestURI} ${ex.requestBody.readBytes().decodeToString()}"
            val body = """{"ignored":true}""".toByteArray()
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

        runBlocking { ThreadApi.INSTANCE.ignoreThread("42") }

        assertEquals(listOf("""PUT /notifications/threads/42/subscription {"ignored":true}"""), seen)
    }
}
