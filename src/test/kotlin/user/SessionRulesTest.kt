package user

import app.di.mainGraph
import kotlinx.coroutines.runBlocking
import lansaro.model.LoginErrorException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import stubs.server.StubServer
import user.session.AnonymousUser
import user.session.LoggedUser

/**
 * The session's keep-alive: one that is not yet due asks nothing of the server; a forced
 * one that the server refuses, its session ended, logs the player out of the app.
 */
@RunWith(AppTestRunner::class)
class SessionRulesTest {

    @Test
    fun aSessionTheServerEndedLogsThePlayerOut() {
        val activity = UserRun.loggedIn()
        val users = system.appGraph(activity.application).mainGraph.userRepository
        StubServer.state.sessions.remove(UserRun.session())
        runBlocking { users.keepSessionAlive(force = false) }
        assertTrue(runBlocking { users.getUser() } is LoggedUser)
        assertThrows(LoginErrorException::class.java) { runBlocking { users.keepSessionAlive(force = true) } }
        assertEquals(AnonymousUser, runBlocking { users.getUser() })
    }
}
