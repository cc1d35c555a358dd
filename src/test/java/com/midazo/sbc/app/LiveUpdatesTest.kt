/*
 * Checks that events the test server pushes over the socket reach the main screen: fight number
 * and betting status, winner, and balance. Socket callbacks arrive on other threads, so each check
 * polls the main looper with awaitMain rather than idling once. The last two tests follow the
 * connection itself: a server-side drop moves shareState from 2 to 3, and pausing the main screen
 * detaches the view model and closes the socket.
 */
package com.midazo.sbc.app

import com.midazo.sbc.R
import com.midazo.sbc.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest : StandInTest() {
    private fun connectedMainScreen(user: String, password: String) = mainScreen(user, password).also {
        // shareState reaches 2 after a socket connect, so waiting for it means the client is
        // listening before any push goes out.
        awaitMain { App.shareViewModel.shareState.value == 2 }
    }

    @Test
    fun pushedEventsUpdateTheMainScreen() {
        val main = connectedMainScreen("alice", "alice123")
        val fight = server.fights.getValue(1)
        fight.fightNo = 16
        fight.open = false
        // The fight is changed on the server first and then sent whole as the channel payload;
        // with open set to false the status button reads Close.
        server.push("updateChannelInfo", server.channel(fight, 2))
        awaitMain { main.text(R.id.txtFightNo) == "16" }
        assertEquals("Close", main.text(R.id.btnBettingStatus))

        server.defineResult(1, "WALA")
        awaitMain { main.text(R.id.txtWinner) == "WALA" }

        val alice = server.accounts.getValue("alice")
        alice.balance = 45000.0
        server.push("updateUserInfo", server.user(alice))
        awaitMain { main.text(R.id.tv_amount) == "៛45,000" }
    }

    @Test
    fun eventsWithoutAWinnerOrInAnotherCurrency() {
        val main = connectedMainScreen("bob", "bob123")
        server.push("reverseResult", "MERON")
        awaitMain { main.text(R.id.txtWinner) == "MERON" }
        // An empty result list with empty counts sets the winner back to None.
        server.push("definedResultAndChannel", mapOf("objCoResult" to emptyList<Any>(), "objSummaryCoResult" to emptyMap<String, Int>()))
        awaitMain { main.text(R.id.txtWinner) == "None" }
        // The map carries only a balance; it is shown with the dollar sign and a thousands
        // separator.
        server.push("updateUserInfo", mapOf("balance" to 1500))
        awaitMain { main.text(R.id.tv_amount) == "$1,500" }
    }

    @Test
    fun lostConnectionReachesShareState() {
        // Connects the socket directly, with no login screen, so shareState here follows the
        // socket alone.
        App.socketService!!.addListener(App.shareViewModel)
        App.socketService!!.connect("", 1)
        awaitMain { App.shareViewModel.shareState.value == 2 }
        server.clients.forEach { it.disconnect(false) }
        awaitMain { App.shareViewModel.shareState.value == 3 }
    }

    @Test
    fun leavingTheMainScreenDisconnects() {
        val controller = follow(login("alice", "alice123"), ShareActivity::class.java)
        awaitMain { server.clients.isNotEmpty() }
        // Pausing removes the view model from the listeners at once, while the server notices the
        // client leaving only later, hence the wait.
        controller.pause()
        assertFalse(App.shareViewModel in App.socketService!!.listeners)
        awaitMain { server.clients.isEmpty() }
    }
}
