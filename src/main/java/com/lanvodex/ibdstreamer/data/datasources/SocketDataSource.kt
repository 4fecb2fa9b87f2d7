/*
 * Keeps one process-wide WebSocket connection to the streaming URL, publishes each received text
 * frame through a StateFlow, and repairs the link with a background health loop. connect builds a
 * fresh client whose callbacks refresh lastMessageTime, start or stop the monitor and fire
 * onReconnectNeeded. The monitor then pings, reconnects when the socket is closed, or forces a
 * reconnect after prolonged silence. sendAction also starts a reconnect when it finds the socket
 * down. Instances come only from getInstance.
 */
package com.lanvodex.ibdstreamer.data.datasources

import android.util.Log

import com.google.gson.JsonSyntaxException
import com.lanvodex.ibdstreamer.IbdStreamerImp

import java.net.URI

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.java_websocket.client.WebSocketClient
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.java_websocket.handshake.ServerHandshake

internal class SocketDataSource private constructor() {

    private var client: WebSocketClient? = null

    private val logTag = "Stream ${this::class.java.simpleName}"

    /**
     * Holds only the latest value and starts at null. StateFlow compares values with equals, so a
     * message identical to the previous one, or a repeated close code, is not emitted again to
     * collectors.
     */
    private val _messageString = MutableStateFlow<String?>(null)
    val messageString: StateFlow<String?> get() = _messageString

    private var healthMonitorJob: Job? = null

    /**
     * Written by the socket callbacks and read by the health loop. Only onOpen and text messages
     * refresh it, and the loop's pings do not.
     */
    private var lastMessageTime = System.currentTimeMillis()
    /**
     * The scope itself is never cancelled here, so each onOpen can launch a new monitor into it.
     * SupervisorJob keeps a failing child from cancelling the scope.
     */
    private val monitoringScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        const val PING_INTERVAL = 10 * 1000L
        // With checks every 10 s, a connection silent since onOpen passes the checks at 10, 20 and
        // 30 s (30000 is not greater than 30000) and is forced to reconnect at the 40 s check.
        private const val MAX_IDLE_TIME = 30 * 1000L

        // Backing field for the single instance
        @Volatile
        private var _instance: SocketDataSource? = null

        fun getInstance(): SocketDataSource {
            // The volatile read skips the lock once an instance exists, and the second read inside
            // the lock stops two threads from each building one.
            return _instance ?: synchronized(this) {
                return _instance ?: SocketDataSource().also { _instance = it }
            }
        }
    }

    fun isOpen(): Boolean = client?.isOpen ?: false
    /**
     * With no client yet, the socket reports as both not open and closed.
     */
    fun isClosed(): Boolean = client?.isClosed ?: true

    /**
     * Synchronized so the health loop and sendAction cannot build two clients at once. Failures
     * are only logged, so callers learn the outcome through isOpen, messageString or
     * onReconnectNeeded.
     */
    @Synchronized
    fun connect(isBlocking: Boolean = false) {
        if (isOpen()) {
            return
        }
        // Ensure the old client is cleaned up before creating a new one.
        try {
            client?.close()
            client = null
        } catch (e: Exception) {
            Log.e(logTag, "Error cleaning up old client: ${e.message}")
        }

        val uri: URI = IbdStreamerImp.getInstance().streamingURL()
        client = object : WebSocketClient(uri) {

            override fun onOpen(handshake: ServerHandshake?) {
                Log.d(logTag, "onOpen socket ${IbdStreamerImp.getInstance().streamingURL()}")
                lastMessageTime = System.currentTimeMillis()
                // Every open, the first included, restarts the monitor and invokes
                // onReconnectNeeded.
                startHealthMonitor()
                // Trigger reconnection callback if needed
                onReconnectNeeded?.invoke()
            }

            override fun onMessage(message: String?) {
                try {
                    // Resets the idle timer checked by the health monitor.
                    lastMessageTime = System.currentTimeMillis()
                    _messageString.value = message
                    Log.d(logTag, "Received message: $message")
                } catch (ex: JsonSyntaxException) {
                    Log.e(logTag, ex.message.orEmpty())
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                val str = "onClose: $code reason $reason"
                Log.d(logTag, str)
                // Collectors receive the close code as a numeric string on the same flow as data
                // messages, so they must tell the two apart.
                _messageString.value = code.toString()
                // After a close, no health checks run until the next onOpen starts the monitor
                // again. A client already replaced by a reconnect leaves the new monitor running.
                if (client === this) stopHealthMonitor()
            }

            override fun onError(ex: java.lang.Exception?) {
                val str = "onError: $ex"
                Log.d(logTag, str)
            }
        }

        // Attempt the connection
        try {
            // Blocking mode waits on the calling thread for the handshake; otherwise connect
            // returns at once and onOpen or onClose reports the result later.
            if (isBlocking ?: false) {
                client?.connectBlocking()
            } else {
                client?.connect()
            }
        } catch (e: Exception) {
            Log.e(logTag, "Connection failed: ${e.message}")
        }
    }

    fun close() {
        client?.close()
    }

    /**
     * Logs the action name and sends only the text. When the socket is down, the text is dropped
     * rather than queued and a reconnect is started, so this class never resends it.
     */
    fun sendAction(action: String, text: String?) {
        if (isOpen()) {
            Log.d(logTag, "action $action: $text")
            try {
                client?.send(text)
            } catch (e: WebsocketNotConnectedException) {
                Log.e(logTag, "WebsocketNotConnectedException ${e}")
                connect()
            }
        } else {
            Log.e(logTag, "socket is closed, cannot send $action")
            connect()
        }
    }

    private fun startHealthMonitor() {
        healthMonitorJob?.cancel()
        // Cancels any previous loop first, so only one loop keeps running per instance.
        healthMonitorJob = monitoringScope.launch {
            while (isActive) {
                // Delay before each check; the first one lets the connection stabilize
                delay(PING_INTERVAL)

                try {
                    if (!isOpen()) {
                        // Case 1: The socket is specifically known to be closed.
                        Log.d(logTag, "Health check: Connection is closed. Attempting to reconnect...")
                        connect()
                    } else if (System.currentTimeMillis() - lastMessageTime > MAX_IDLE_TIME) {
                        // Case 2: The socket reports as "open" but has been idle for too long.
                        Log.w(logTag, "Health check: Connection is zombie (idle for >$MAX_IDLE_TIME ms). Forcing reconnect.")
                        client?.close()
                        connect()
                    } else {
                        // Case 3: The socket is open and active.
                        client?.sendPing()
                        Log.d(logTag, "Health check: Ping sent.")
                    }
                } catch (e: WebsocketNotConnectedException) {
                    // Errors are only logged and the loop keeps going, so the next tick retries.
                    Log.w(logTag, "Health check: Action failed, connection was lost. A reconnect will be attempted on the next cycle. Error: ${e.message}")
                } catch (e: Exception) {
                    Log.e(logTag, "An unexpected error occurred in HealthMonitor: ${e.message}", e)
                }
            }
        }
    }

    private fun stopHealthMonitor() {
        healthMonitorJob?.cancel()
        healthMonitorJob = null
    }

    /**
     * Set by the owner and invoked from the socket's callback thread on each successful open.
     */
    var onReconnectNeeded: (() -> Unit)? = null
}
