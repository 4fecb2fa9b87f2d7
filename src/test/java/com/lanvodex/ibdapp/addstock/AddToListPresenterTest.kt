/*
 * Runs AddToListPresenter against a local HTTP server and checks what the view hears when a symbol
 * is added to a user list. The server records each request and answers 200 with "true" only for
 * paths ending in /7/AAPL, and 500 for anything else; the view records its callbacks in outcomes.
 * startServer loads the app's config, then points HOST and ADD_TO_LIST at the server, keeping the
 * old URL so stopServer can restore both. Each add is awaited by pumping the main looper.
 */
package com.lanvodex.ibdapp.addstock

import android.os.Looper
import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.addstock.presenter.AddToListPresenter
import com.lanvodex.ibdapp.addstock.view.IAddToListView
import com.lanvodex.ibdapp.api.MyStockListAPI
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.StockListDB
import com.lanvodex.ibdapp.model.dto.UserListDto
import com.lanvodex.ibdapp.utils.ConnectivityHandler
import com.lanvodex.ibdapp.utils.Util
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in add goes to the server; the view hears that the stock was added, or that it failed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddToListPresenterTest {

    /**
     * Port 0 lets the system pick a free loopback port; the real one is read back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val requests = mutableListOf<String>()
    private val outcomes = mutableListOf<String>()

    private val view = object : IAddToListView {
        override fun onRequestStart() {}
        override fun onResponseComplete() { outcomes += "complete" }
        override fun onNetworkConnectionFailed(handler: ConnectivityHandler?) { outcomes += "offline" }
        override fun onUserListReceived(list: List<StockListDB>) {}
        override fun onUserListFailed(errorObject: ErrorObject) {}
        override fun onStockAdded(listName: String, stockSymbol: String) { outcomes += "added $listName $stockSymbol" }
        override fun onStockAlreadyAdded(listName: String, stockSymbol: String) { outcomes += "already $listName" }
        // Only the second line of the message is recorded; for the 500 reply it reads "http code :
        // 500".
        override fun onStockAddedFailed(errorObject: ErrorObject) { outcomes += "failed " + errorObject.errorMessage.lines()[1] }
    }

    @Before
    fun startServer() {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests += exchange.requestMethod + " " + path
            // List 7 takes the symbol; list 8 is broken on the server
            val (code, body) = if (path.endsWith("/7/AAPL")) 200 to "true" else 500 to "{\"Message\":\"boom\"}"
            // The length is counted in characters, which equals the byte count here because both
            // bodies are ASCII.
            exchange.sendResponseHeaders(code, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        // The app's hosts are loaded before any API class reads them, as MyApplication does; this
        // test's own server stands in for the add only, and is handed back in stopServer
        RuntimeBuildConfig.init(RuntimeEnvironment.getApplication())
        savedAddToList = MyStockListAPI.ADD_TO_LIST
        val host = "http://localhost:${server.address.port}"
        RuntimeBuildConfig.HOST = host
        MyStockListAPI.ADD_TO_LIST = "$host/Watchlist/AddSymbolToUserList"
        Util.initNetworkState(RuntimeEnvironment.getApplication())
    }

    /**
     * Filled in startServer before ADD_TO_LIST is overwritten, so stopServer can put the app's URL
     * back.
     */
    private var savedAddToList = ""

    @After
    fun stopServer() {
        server.stop(0)
        RuntimeBuildConfig.init(RuntimeEnvironment.getApplication())
        MyStockListAPI.ADD_TO_LIST = savedAddToList
    }

    private fun list(id: Long, name: String) = UserListDto().apply { setListId(id); setName(name) }

    private fun awaitOutcome(presenter: AddToListPresenter, list: UserListDto) {
        outcomes.clear()
        // Only the list changes between calls, and its id picks the server's reply.
        presenter.addStockToList(list, "42", "AAPL", true)
        val deadline = System.currentTimeMillis() + 5000
        // The loop sleeps and idles the main looper so callbacks queued there run, giving up after
        // five seconds; a missing "complete" then shows as a failed assert.
        while ("complete" !in outcomes && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun addsTheStockOnTheServerAndReportsEitherOutcome() {
        val presenter = AddToListPresenter(view)

        awaitOutcome(presenter, list(7, "Growth"))
        assertEquals(listOf("added Growth AAPL", "complete"), outcomes)

        awaitOutcome(presenter, list(8, "Broken"))
        assertEquals(listOf("failed http code : 500", "complete"), outcomes)

        // Both adds are POSTs with the list id and symbol in the path, recorded in call order.
        assertEquals(
            listOf("POST /Watchlist/AddSymbolToUserList/7/AAPL", "POST /Watchlist/AddSymbolToUserList/8/AAPL"),
            requests
        )
    }
}
