package com.pelbevex.data

import org.robolectric.RuntimeEnvironment
import android.content.Context
import githubapi.GitHubApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening a repository: GitHub.repo sends the signed-in token to the API base the settings name, and decodes the answer. */
@RunWith(RobolectricTestRunner::class)
class GitHubRepoTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun readsARepositoryFromTheConfiguredApi() {
        val context = RuntimeEnvironment.getApplication() as Context
        AppNetwork.init(context)
        Net.init(context)
        Session.init(context)
        Api.init(context)
        Net.setApi(server.url())
        Session.signIn("ghp_octoSeedToken00000000000000000000001", "octo")

        // A private repository: the server shows it only to a request that carries its owner's token.
        val repo = runBlocking { GitHub.repo("octo", "secret") }

        assertEquals("octo/secret", repo.fullName)
        assertEquals("main", repo.defaultBranch)
        assertEquals("octo", repo.owner.login)
    }
}
