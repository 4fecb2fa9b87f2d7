/*
 * Writes log messages to Logcat and republishes messages with the public tag to a shared flow that
 * listeners can collect. Each level method hands off to prepareLog, which filters by tag and level
 * and appends any stack trace. prepareLog then passes the text to log, which splits long output
 * for Logcat, and emits public-tag messages to logs. setLogListener replaces any earlier collector
 * with one that reads logs(minLevel) on a background scope.
 */
package com.welredor.android.logging

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A [Logger] for Core SDK
 */
internal object LoggerImpl : Logger {

    private const val PUBLIC_LOG_TAG = "Welredor"
    private const val INTERNAL_LOG_TAG = "Welredor-Internal"
    // Messages of this length or longer are split into chunks before being written to Logcat.
    private const val MAX_LOG_LENGTH = 4000

    /** Coroutine scope for the log listener, lives as long as the process */
    private val listenerScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    @Volatile private var listenerJob: Job? = null
    /**
     * With replay 100, a listener set later still receives the last 100 emitted messages.
     * DROP_OLDEST means tryEmit evicts old entries instead of failing when the buffer is full.
     */
    private val logs = MutableSharedFlow<LogMessage>(
        replay = 100,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * This is compared directly against Log priority constants, so by default only ERROR and
     * ASSERT pass unless Log.isLoggable allows the public tag.
     */
    private var logLevel = Log.ERROR

    override fun setLogLevel(level: Int) {
        logLevel = level
    }

    @Synchronized
    override fun setLogListener(minLevel: Int, listener: LogListener?) {
        // Cancelling first keeps at most one collector running, and passing a null listener just
        // clears it.
        listenerJob?.cancel()
        listenerJob = null

        // Forward Welredor logs at or above minLevel to the listener
        listener?.let {
            listenerJob = listenerScope.launch { logs(minLevel).collect { (tag, message) -> it.onLog(tag, message) } }
        }
    }

    @Synchronized
    override fun clearLogListener() {
        listenerJob?.cancel()
        listenerJob = null
    }

    override fun v(throwable: Throwable?, message: () -> String) {
        prepareLog(INTERNAL_LOG_TAG, Log.VERBOSE, message, throwable)
    }

    override fun d(throwable: Throwable?, message: () -> String) {
        prepareLog(INTERNAL_LOG_TAG, Log.DEBUG, message, throwable)
    }

    override fun i(throwable: Throwable?, message: () -> String) {
        prepareLog(PUBLIC_LOG_TAG, Log.INFO, message, throwable)
    }

    override fun w(throwable: Throwable?, message: () -> String) {
        prepareLog(PUBLIC_LOG_TAG, Log.WARN, message, throwable)
    }

    override fun e(throwable: Throwable?, message: () -> String) {
        prepareLog(PUBLIC_LOG_TAG, Log.ERROR, message, throwable)
    }

    override fun logs(minLevel: Int): Flow<Pair<String, String>> =
        logs.filter { it.priority >= minLevel }.map { it.tag to it.message }

    private fun prepareLog(tag: String, priority: Int, message: () -> String, throwable: Throwable?) {
        val isWelredorLog = tag == PUBLIC_LOG_TAG
        // Public-tag messages pass at logLevel or if Logcat allows the tag. Internal-tag messages
        // pass only at logLevel. For example, with the default ERROR, an internal d call is
        // dropped.
        if ((isWelredorLog && (priority >= logLevel || Log.isLoggable(tag, priority))) ||
            (!isWelredorLog && (tag != INTERNAL_LOG_TAG || priority >= logLevel))
        ) {
            // Avoid adding additional lines to the log statement if there is no Throwable stack trace
            val actualMessage = throwable?.let { "${message()}\n${it.getStackTraceString()}" } ?: message()

            log(tag, priority, actualMessage)
            // Listeners receive the full text, including any stack trace.
            if (isWelredorLog) logs.tryEmit(LogMessage(tag, priority, actualMessage))
        }
    }

    private fun log(tag: String, priority: Int, message: String) {
        // For example, a 3,999-character message is written once. A single 9,000-character line is
        // written as parts of 4,000, 4,000 and 1,000 characters.
        if (message.length < MAX_LOG_LENGTH) {
            if (priority == Log.ASSERT) Log.wtf(tag, message) else Log.println(priority, tag, message)
        } else {
            // Split by line, then into chunks of at most MAX_LOG_LENGTH characters
            message.lineSequence().flatMap { it.chunkedSequence(MAX_LOG_LENGTH) }.forEach { line ->
                if (priority == Log.ASSERT) Log.wtf(tag, line) else Log.println(priority, tag, line)
            }
        }
    }

    private fun Throwable.getStackTraceString(): String {
        val sw = StringWriter(256)
        val print = PrintWriter(sw, false)
        printStackTrace(print)
        // Flushing before reading ensures the whole trace is in the buffer.
        print.flush()
        return sw.toString()
    }

    internal data class LogMessage(
        val tag: String,
        val priority: Int,
        val message: String
    )
}
