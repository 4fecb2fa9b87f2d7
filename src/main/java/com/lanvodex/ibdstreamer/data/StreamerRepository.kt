/*
 * Streams quotes for symbols over a socket: it gets an auth token, opens the socket through
 * SocketDataSource, counts how many callers want each symbol, and sends a subscribe request when
 * the set of symbols changes. Each incoming socket message goes through processResponseText to one
 * of three places: the quote cache and the handler flow, the market-status flow, or error handling
 * that clears the token and connects again. addSubscriber and removeSubscriber read the
 * subscription table before changing it, because updateSymbolSubscriptions compares that earlier
 * snapshot with the table afterwards. When the socket reports a reconnect, the callback sends auth
 * again and resubscribes every counted symbol.
 */
package com.lanvodex.ibdstreamer.data

import android.util.Log
import arrow.core.Either
import com.lanvodex.ibdstreamer.data.datasources.SocketDataSource
import com.lanvodex.ibdstreamer.data.mappers.messageToChannel
import com.lanvodex.ibdstreamer.data.mappers.messageToQuoteResponse
import com.lanvodex.ibdstreamer.data.mappers.StreamerChannelData
import com.lanvodex.ibdstreamer.data.mappers.toDomain
import com.lanvodex.ibdstreamer.data.models.HandlerTracker
import com.lanvodex.ibdstreamer.data.models.marketStatus.MarketStatus
import com.lanvodex.ibdstreamer.data.models.quotes.StreamerQuote
import com.lanvodex.ibdstreamer.utils.ERROR_AUTH
import com.lanvodex.ibdstreamer.utils.WAS_CLOSED_ABNORMALLY
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import java.util.concurrent.ConcurrentHashMap

class StreamerRepository internal constructor(
    private val authRepository: AuthRepository,
    private val socketDataSource: SocketDataSource
) {
    /**
     * A null or empty token makes connect fetch a new one instead of only checking the socket; it
     * is cleared by disconnect and by the auth and abnormal-close codes in handleError.
     */
    private var authToken: String? = null
    private val logTag = "Stream ${StreamerRepository::class.java.simpleName}"
    private val repositoryScope = CoroutineScope(Dispatchers.IO)

    // publicly exposed live data
    private var currentState: HandlerTracker = HandlerTracker()
    /**
     * Starts with an empty HandlerTracker; later values are copies of currentState carrying the
     * latest quote and, once every requested symbol has a quote, the allLoadedHandler list.
     */
    private val _handlerTrackers = MutableStateFlow<HandlerTracker?>(currentState)
    val handlerTrackers: StateFlow<HandlerTracker?>
        get() = _handlerTrackers

    /**
     * OPEN is both the starting value and the fallback when a market-status message carries no
     * status.
     */
    private var marketStatus: MarketStatus = MarketStatus.OPEN
    private val _marketStatusFlow = MutableStateFlow(marketStatus)
    val marketStatusFlow: StateFlow<MarketStatus>
        get() = _marketStatusFlow

    // number of subscribers per symbol to unsubscribe when no one listens
    private var symbolSubscribersTable = ConcurrentHashMap<String, Int>()

    // unique data list
    private val streamedDataList = ConcurrentHashMap<String, StreamerQuote>()

    init {
        // Setup collector once in the init block
        repositoryScope.launch {
            // Runs for the life of repositoryScope and handles messages one at a time in arrival
            // order.
            socketDataSource.messageString.collect { message ->
                processResponseText(message)
            }
        }

        // The socket layer calls this after it reconnects, so the token is sent again and the
        // counted symbols are resubscribed.
        socketDataSource.onReconnectNeeded = {
            Log.d(logTag, "Connection re-established. Sending auth again.")
            this.sendAuth()
        }
    }

    suspend fun connect() {
        if (!authToken.isNullOrEmpty()) {
            // With a token already held, the socket is only reopened if needed; otherwise
            // getAuthToken fetches a token and then opens the socket itself.
            verifyConnection()
        } else {
            getAuthToken()
        }
    }

    private suspend fun verifyConnection() {
        try {
            // The flag is true when the socket is closed or not open, so connect(true) runs only
            // then; any exception is logged and swallowed.
            val isOpen = socketDataSource.isClosed() || !socketDataSource.isOpen()
            if (isOpen) {
                withContext(Dispatchers.IO) {
                    socketDataSource.connect(true)
                }
            }
        } catch (exception: Exception) {
            Log.e(logTag, exception.message ?: " ")
        }
    }

    fun disconnect() {
        socketDataSource.close()
        authToken = null
        // After the token is dropped, the cache and counts are cleared as well, so a later connect
        // starts from a fresh token with no subscriptions.
        clearAllSubscribes()
    }

    private fun updateSymbolSubscriptions(currentSymbols: List<String>) {
        // Read after the caller has changed the table, so it holds the new quoted keys while
        // currentSymbols holds the keys from before the change.
        val newSymbolsSet = symbolSubscribersTable.keys.toList()

        // clear all stored streamed data for unsubscribed symbols
        removeStoredStreamedDataForUnsubscribedSymbols(
            currentSymbols = currentSymbols,
            newSymbols = newSymbolsSet
        )

        // The comparison is by list order as well as content; when the table becomes empty,
        // subscribe returns at its empty check, so no request is sent.
        if (currentSymbols == newSymbolsSet) {
            Log.d(logTag, "is the same list")
        } else {
            subscribe(newSymbolsSet)
        }
    }

    /**
     * @param symbols list of symbols to subscribe for streamer data
     */
    fun addSubscriber(symbols: List<String>) {
        // symbolsToLoad is a mutable copy that postAllLoadedHandlersIfReady empties as quotes
        // arrive, so the all-loaded list is posted once for this call.
        currentState = currentState.copy(
            symbols = symbols.toSet(),
            symbolsToLoad = symbols.toMutableSet()
        )
        // Must be taken before the counts change, or updateSymbolSubscriptions would see no
        // difference and skip subscribing.
        val currentSymbolsList = symbolSubscribersTable.keys.toList()

        // add all new symbols to subscribe
        addSubscriberToTableForSymbols(symbols)

        updateSymbolSubscriptions(currentSymbolsList)

        // post all loaded data for already loaded symbols
        this.postReceivedHandlersForAvailableData(symbols = symbols)
    }

    /**
     * @param symbols list of symbols to remove from streamer data
     */
    fun removeSubscriber(symbols: List<String>) {
        val currentSymbolsList = symbolSubscribersTable.keys.toList()

        // remove symbols listed to subscribe
        removeSubscriberFromTable(symbols)

        updateSymbolSubscriptions(currentSymbols = currentSymbolsList)
    }

    /*
     * Removes all symbols from subscription list and clears stored streamed data.
     */
    fun clearAllSubscribes() {
        streamedDataList.clear()
        symbolSubscribersTable.clear()
        // The table is already empty, so both lists are empty and no subscribe request is made.
        updateSymbolSubscriptions(currentSymbols = arrayListOf())
    }

    private fun removeSubscriberFromTable(symbols: List<String>) {
        for (sym in symbols) {
            // Symbols that were never counted are ignored, so removing an unknown symbol leaves
            // the table unchanged.
            if (symbolSubscribersTable.keys.contains("\"$sym\"")) {
                var subscribers = symbolSubscribersTable["\"$sym\""] ?: 0
                subscribers -= 1
                symbolSubscribersTable["\"$sym\""] = subscribers

                Log.d(
                    logTag,
                    "removing observers for ${sym} = ${symbolSubscribersTable["\"$sym\""].toString()}"
                )

                // Example: a count of 2 drops to 1 and the symbol stays; a count of 1 drops to 0,
                // and both the cached quote and the table entry are removed.
                if (subscribers <= 0) {
                    streamedDataList.remove(sym)
                    symbolSubscribersTable.remove("\"$sym\"")
                }
            }
        }
    }

    private fun addSubscriberToTableForSymbols(symbols: List<String>) {
        for (sym in symbols) {
            // Keys are stored wrapped in double quotes so that subscribe can put them straight
            // into a JSON array; a symbol repeated in the list is counted once per occurrence.
            var subscribers = symbolSubscribersTable["\"$sym\""] ?: 0
            subscribers += 1
            symbolSubscribersTable["\"$sym\""] = subscribers
            Log.d(logTag, "observers for ${sym} = ${subscribers}")
        }
    }

    private fun subscribe(symbols: List<String>) {
        if (symbols.isEmpty()) return

        repositoryScope.launch {
            verifyConnection()
            if (socketDataSource.isOpen()) {
                val subscribeSymbols = mutableListOf<String>().apply {
                    addAll(symbols)
                    // The market-status channel always goes first. For table keys "AAPL" and
                    // "MSFT", the list's toString yields the request {"subscribe":
                    // ["META:MARKET-STATUS", "AAPL", "MSFT"]}.
                    add(0, "\"META:MARKET-STATUS\"")
                }
                val request = "{\"subscribe\": ${subscribeSymbols}}"
                socketDataSource.sendAction("subscribe", request)
            }
        }
    }

    private suspend fun processResponseText(textString: String?) {
        var streamerQuote: StreamerQuote? = null
        // The quote check comes first, so a message containing both a symbol field and the
        // market-status channel is handled as a quote.
        if (textString != null && textString.contains("\"symbol\"")) {
            // Quote like data
            streamerQuote = textString.messageToQuoteResponse()?.toDomain()

            if (streamerQuote != null) {
                // Store result for cache
                streamedDataList[streamerQuote.symbol] = streamerQuote

                // Post result to observers of symbols
                postReceivedHandlersWithStreamerData(streamerQuote)
            }
        } else if (textString != null && textString.contains("META:MARKET-STATUS")) {
            // Channel data
            val channelData: StreamerChannelData? = textString.messageToChannel()
            channelData?.let {
                Log.d(logTag, "channelData: ${channelData}")
                processChannelData(channelData, textString)
            }
        } else {
            // Authentication?
            val messageCode = textString?.toIntOrNull()
            this.handleError(messageCode)
        }
    }

    private suspend fun handleError(messageCode: Int?) {
        when (messageCode) {
            ERROR_AUTH -> {
                authToken = null
                // Because the token is now null, connect fetches a new token and then reopens the
                // socket.
                connect()
            }

            WAS_CLOSED_ABNORMALLY -> {
                authToken = null
                connect()
            }

            else -> {
                Log.d(logTag, "Unknown message: $messageCode")
            }
        }
    }

    private fun postReceivedHandlersForAvailableData(symbols: List<String>) {
        for (symbol in symbols) {
            streamedDataList[symbol]?.let { streamerData ->
                postReceivedHandlersWithStreamerData(streamerData)
            }
        }
    }

    private fun postReceivedHandlersWithStreamerData(streamerData: StreamerQuote) {
        // Post the current state with the new streamer quote
        _handlerTrackers.value = this@StreamerRepository.currentState.copy(
            streamerQuote = streamerData
        )

        // Post result to observers of symbols
        this.postAllLoadedHandlersIfReady(streamerData = streamerData)
    }

    private fun processChannelData(streamerChannelData: StreamerChannelData, rawMessage: String) {
        when (streamerChannelData) {
            is StreamerChannelData.MarketStatus -> {
                val marketStatus = streamerChannelData.marketData.marketStatus ?: MarketStatus.OPEN
                this.marketStatus = marketStatus
                _marketStatusFlow.value = marketStatus
            }

            is StreamerChannelData.Unknown -> {
                Log.d(
                    logTag,
                    "Unknown channel message: $rawMessage data: ${streamerChannelData.channelData}"
                )
            }
        }
    }

    private fun postAllLoadedHandlersIfReady(streamerData: StreamerQuote) {
        // An empty or null set means the all-loaded list was already posted, or nothing is
        // pending, so later quotes stop here.
        if (this.currentState.symbolsToLoad.isNullOrEmpty()) return

        this.currentState.symbolsToLoad?.remove(streamerData.symbol)
        // Example: after addSubscriber of A and B the set is {A, B}; a quote for A leaves {B}, and
        // a quote for B empties it and posts the quotes for A and B.
        if (this.currentState.symbolsToLoad?.isEmpty() == true) {
            val allStreamedData = this.currentState.symbols?.toList()?.let {
                this.streamedDataListForSymbols(symbols = it)
            }
            // Copies the value just posted, so this emission keeps the latest quote and adds the
            // list.
            _handlerTrackers.value = _handlerTrackers.value?.copy(
                allLoadedHandler = allStreamedData
            )
        }
    }

    private fun streamedDataListForSymbols(symbols: List<String>): List<StreamerQuote> {
        val results = mutableListOf<StreamerQuote>()
        // The results follow the order of the symbols given; symbols with no cached quote are
        // logged and left out.
        for (symbol in symbols) {
            val streamerData = streamedDataList[symbol]
            if (streamerData != null) {
                results.add(streamerData)
            } else {
                Log.e(logTag, "No Streamed Data upon completion. This should never happen!")
            }
        }
        return results
    }

    private fun removeStoredStreamedDataForUnsubscribedSymbols(
        currentSymbols: List<String>,
        newSymbols: List<String>
    ) {
        // The symbols present before the change but absent after it; their cached quotes are
        // dropped.
        val unsubscribedList: Set<String> = currentSymbols.toSet() - newSymbols.toSet()
        for (symbol in unsubscribedList) {
            streamedDataList.remove(symbol)
        }
    }

    private suspend fun getAuthToken() {
        withContext(Dispatchers.IO) {
            // collectLatest suspends until the token flow completes and cancels the handling of an
            // older value when a newer one arrives.
            authRepository.getAuthToken()
                .collectLatest { result ->
                    when (result) {
                        is Either.Left -> {
                            Log.e(logTag, "error: ${result.value}")
                        }

                        is Either.Right -> {
                            // A Right holding null leaves the token unset and the socket
                            // untouched.
                            result.value?.let {
                                authToken = it
                                this@StreamerRepository.verifyConnection()
                            }
                        }
                    }
                }
        }
    }

    private fun sendAuth() {
        val authRequest = "{\"auth\": \"$authToken\"}"
        socketDataSource.sendAction("auth", authRequest)
        // Resubscribes every symbol still counted, so subscriptions survive a reconnect.
        subscribe(symbolSubscribersTable.keys.toList())
    }

    companion object {
        @Volatile private var _instance: StreamerRepository? = null

        fun getInstance(): StreamerRepository =
            _instance ?: synchronized(this) { // synchronized to avoid concurrency problem
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                _instance ?: create().also { _instance = it }
            }

        @JvmStatic
        private fun create(): StreamerRepository {
            return StreamerRepository(
                authRepository = AuthRepository.create(),
                socketDataSource = SocketDataSource.getInstance()
            )
        }
    }
}
