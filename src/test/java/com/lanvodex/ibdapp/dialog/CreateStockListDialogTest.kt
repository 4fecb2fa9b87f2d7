/*
 * Checks CreateStockListDialog against a local HTTP server. A name of only spaces leaves the
 * create button disabled and a click sends nothing, while a padded name is sent trimmed and the
 * server's reply reaches the screen's onListCreated. Before building the dialog, the test points
 * HOST and CREATE_USER_LIST at the server after loading the app's config, and keeps the old URL
 * for stopServer. A wait loop pumps the main looper until a created name arrives or five seconds
 * pass.
 */
package com.lanvodex.ibdapp.dialog

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.api.MyStockListAPI
import com.lanvodex.ibdapp.main.mylist.view.IMyStockListView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.MyStockListBean
import com.lanvodex.ibdapp.utils.ConnectivityHandler
import com.lanvodex.ibdapp.utils.Util
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The create-list dialog sends no blank name, and hands a typed one to the server and on to its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CreateStockListDialogTest {

    /**
     * Loopback with port 0, so a free port is picked and read back through server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val bodies = mutableListOf<String>()
    /**
     * The element type is nullable because onListCreated takes a nullable name; the test expects
     * exactly one non-null entry.
     */
    private val created = mutableListOf<String?>()

    private val screen = object : IMyStockListView {
        override fun onRequestStart() {}
        override fun onResponseComplete() {}
        override fun onNetworkConnectionFailed(handler: ConnectivityHandler?) {}
        override fun onUserListReceived(myStockListBean: MyStockListBean?) {}
        override fun onUserListFailed(errorObject: ErrorObject?) {}
        override fun onListCreated(createdListName: String?) { created += createdListName }
        override fun onListCreateFailed(errorObject: ErrorObject?) {}
        override fun onUserListDeleted() {}
        override fun onUserListDeleteFailed(errorObject: ErrorObject?) {}
        override fun onUserListDeleteCancelled() {}
        override fun onUserListRenamed(rename: Boolean?) {}
        override fun onUserListRenameFailed(errorObject: ErrorObject?) {}
    }

    /**
     * Set before CREATE_USER_LIST is changed; stopServer puts it back after init has restored the
     * hosts.
     */
    private var savedCreate = ""

    @After
    fun stopServer() {
        server.stop(0)
        RuntimeBuildConfig.init(RuntimeEnvironment.getApplication())
        MyStockListAPI.CREATE_USER_LIST = savedCreate
    }

    @Test
    fun refusesABlankNameAndHandsATypedOneOn() {
        // Only requests under this path are answered; each body is kept as text so the JSON can be
        // checked later.
        server.createContext("/watchlist/createUserList") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            // The reply is a JSON string, and the screen receives its text without the quotes, as
            // the last assert shows.
            val reply = "\"Growth created\""
            exchange.sendResponseHeaders(200, reply.length.toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        server.start()
        // The app's hosts are loaded before any API class reads them, as MyApplication does; this
        // test's own server stands in for the create only, and is handed back in stopServer
        RuntimeBuildConfig.init(RuntimeEnvironment.getApplication())
        savedCreate = MyStockListAPI.CREATE_USER_LIST
        RuntimeBuildConfig.HOST = "http://localhost:${server.address.port}"
        MyStockListAPI.CREATE_USER_LIST = RuntimeBuildConfig.HOST + "/watchlist/createUserList"
        val app = RuntimeEnvironment.getApplication()
        Util.initNetworkState(app)
        // The context MyApplication.onCreate keeps, which LoginUtils reads the user from
        MyApplication::class.java.getDeclaredField("context").apply { isAccessible = true }.set(null, app)

        val dialog = CreateStockListDialog(app, screen)
        val name = dialog.findViewById<EditText>(R.id.dialog_create_stock_list_editText)!!
        val create = dialog.findViewById<Button>(R.id.dialog_create_stock_list_create_btn)!!

        name.setText("   ")
        assertFalse(create.isEnabled)
        // A click is made anyway, and bodies must stay empty afterwards.
        create.performClick()
        assertEquals(emptyList<String>(), bodies)

        name.setText("  Growth ")
        create.performClick()
        val deadline = System.currentTimeMillis() + 5000
        while (created.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one body, so the earlier blank click did not send anything late either.
        assertEquals(1, bodies.size)
        assertEquals(true, bodies[0].contains("\"Name\":\"Growth\""))
        assertEquals(listOf<String?>("Growth created"), created)
    }
}
