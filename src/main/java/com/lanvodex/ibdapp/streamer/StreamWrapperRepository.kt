/*
 * Connects the streamer library to the UI as one shared instance. It tracks which symbols each
 * named consumer asked for, and keeps the union of held symbols in currentSymbols. startTrackData
 * collects tracker updates and turns each accepted quote into a StockModel posted to stockModel.
 * subscribe, unSubscribe, removeConsumer and onCleared keep currentSymbols, the consumer map and
 * the streamer's subscriptions in step. Every streamer call is skipped while streamerRepository is
 * null.
 */
package com.lanvodex.ibdapp.streamer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.utils.Util
import com.lanvodex.ibdstreamer.IbdStreamerImp
import com.lanvodex.ibdstreamer.data.StreamerRepository
import com.lanvodex.ibdstreamer.data.models.marketStatus.MarketStatus
import com.lanvodex.ibdstreamer.data.models.quotes.StreamerQuote

import java.math.BigDecimal

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.filter

class StreamWrapperRepository {
    private var streamerRepository: StreamerRepository? = null
    /**
     * Maps a consumer key to every symbol it requested; the sets collapse repeats across calls.
     */
    private val consumer = mutableMapOf<String, MutableSet<String>>()
    internal var currentSymbols: MutableSet<String> = mutableSetOf()
    private val _stockModel = MutableLiveData<StockModel>()
    val stockModel: LiveData<StockModel> = _stockModel

    /**
     * Each read wraps the flow in a new LiveData, so callers should keep the instance they
     * observe.
     */
    val marketStatus: LiveData<MarketStatus>?
        get() = streamerRepository?.marketStatusFlow?.asLiveData()

    /**
     * Suspends for as long as the tracker flow runs. A tracker with null symbols is dropped, but
     * one with an empty list passes, since containsAll of nothing is true. A passing tracker
     * without a quote posts nothing.
     */
    suspend fun startTrackData() {
        // Only forward trackers whose symbols are all currently subscribed
        streamerRepository?.handlerTrackers?.filter {
            it?.symbols?.let { symbols -> currentSymbols.containsAll(symbols) } == true
        }?.collect {
            it?.streamerQuote?.let { it1 ->
                handleStreamerQuote(it1)
            }
        }
    }

    suspend fun connect() {
        streamerRepository?.connect()
    }

    fun disconnect() {
        streamerRepository?.disconnect()
    }

    /**
     * Uses the market status read at that moment: regular-session fields while open, extended
     * fields otherwise. While open, a quote flagged by isEmpty is dropped without posting.
     * Otherwise no such check is made and missing extended values become 0.
     */
    private fun handleStreamerQuote(streamerQuote: StreamerQuote) {
        val lastPrice: String
        val changePrice: String
        val changePricePct: String
        val direction: Int
        val volume: Double
        val marketStatus: MarketStatus? = streamerRepository?.marketStatusFlow?.value
        if (marketStatus?.id == MarketStatus.OPEN.id) {
            if (!streamerQuote.isEmpty()) {
                val lastPriceDecimal = BigDecimal.valueOf(streamerQuote.last ?: 00.0)
                lastPrice = Util.decimalRound(lastPriceDecimal).toPlainString()
                val changePriceDecimal = BigDecimal.valueOf(streamerQuote.change ?: 0.0)
                changePrice = Util.decimalRound(changePriceDecimal).toPlainString()
                val changePricePctDecimal = BigDecimal.valueOf(streamerQuote.changePct ?: 0.0)
                changePricePct = Util.decimalRound(changePricePctDecimal).toPlainString()
                // compareTo yields only -1, 0 or 1; a change of 1.5 gives 1.
                direction = changePriceDecimal.compareTo(BigDecimal.ZERO)
                volume = streamerQuote.volume ?: 0.0
            } else {
                return
            }
        } else {
            // Outside regular hours the extended-session values are used
            val streamerQuoteExt = streamerQuote.extended
            val lastPriceDecimal = BigDecimal.valueOf(streamerQuoteExt?.last ?: 0.0)
            lastPrice = Util.decimalRound(lastPriceDecimal).toPlainString()
            val changePriceDecimal = BigDecimal.valueOf(streamerQuoteExt?.change ?: 0.0)
            changePrice = Util.decimalRound(changePriceDecimal).toPlainString()
            val changePricePctDecimal = BigDecimal.valueOf(streamerQuoteExt?.changePct ?: 0.0)
            changePricePct = Util.decimalRound(changePricePctDecimal).toPlainString()
            direction = changePriceDecimal.compareTo(BigDecimal.ZERO)
            // After-hours volume is used first, then regular volume, then zero; e.g. extended
            // 1200.0 with regular 5000.0 gives 1200.0.
            volume =
                streamerQuoteExt?.afterHoursVolume ?: streamerQuote.volume ?: 0.0
        }
        // tradeSize always comes from the regular-session volume rounded to an Int, with ties
        // going up, so 1234.5 gives 1235. Unknown market status gives an empty status and id 0.
        val updateModel = StockModel(
            symbol = streamerQuote.symbol,
            price = lastPrice,
            priceChange = changePrice,
            pricePctChange = changePricePct,
            tradeSize = streamerQuote.volume?.roundToInt() ?: 0,
            direction = direction,
            volume,
            volumeChangePct = streamerQuote.volPctChange ?: 0.0,
            marketStatus = marketStatus?.status.orEmpty(),
            marketStatusTypeId = marketStatus?.id ?: 0
        )
        _stockModel.postValue(updateModel)
    }

    fun subscribe(from: String, vararg symbols: String) {
        if (symbols.isNotEmpty()) {
            // Only symbols not yet held are subscribed, but every requested symbol is recorded for
            // this consumer. Repeats within one call are kept.
            val subscribeSymbols = (symbols.toList() - currentSymbols.toSet())
            currentSymbols.addAll(subscribeSymbols)
            streamerRepository?.addSubscriber(subscribeSymbols)
            setConsumer(from, symbols.toList())
        }
    }

    fun unSubscribe(vararg symbols: String) {
        // Blank symbols are ignored; the rest are dropped from currentSymbols and the streamer
        // without touching the consumer map.
        val unSubscribedSymbol = symbols.filterNot { it.isBlank() }
        if (unSubscribedSymbol.isNotEmpty()) {
            currentSymbols.removeAll(unSubscribedSymbol.toSet())
            streamerRepository?.removeSubscriber(unSubscribedSymbol)
        }
    }

    /**
     * Removes every held symbol from the streamer in one call, then empties both records. With
     * nothing held, only the consumer map is cleared.
     */
    fun onCleared() {
        if (currentSymbols.isNotEmpty()) {
            streamerRepository?.removeSubscriber(currentSymbols.toList())
            currentSymbols.clear()
        }
        consumer.clear()
    }

    private fun setConsumer(from: String, symbol: List<String>) {
        val existingSymbol = consumer.get(from) ?: mutableSetOf()
        existingSymbol.addAll(symbol)
        consumer[from] = existingSymbol
    }

    fun removeConsumer(from: String) {
        // Only symbols no other consumer holds are released; e.g. with a={X,Y} and b={Y}, removing
        // a unsubscribes X alone. An unknown key releases nothing.
        consumer[from]?.toList()?.let {
            val stillHeld = consumer.filterKeys { key -> key != from }.values.flatten().toSet()
            val released = it - stillHeld
            if (released.isNotEmpty()) {
                this.unSubscribe(*released.toTypedArray())
            }
        }
        consumer.remove(from)
    }

    companion object {
        /**
         * Built on first read under a lock, so every caller shares one instance and init runs
         * once.
         */
        val INSTANCE: StreamWrapperRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StreamWrapperRepository() }
    }

    init {
        // Any flavor other than "prod" passes true; the flavor's streamer addresses replace the hosts.
        IbdStreamerImp.getInstance().initEnv(RuntimeBuildConfig.FLAVOR != "prod", RuntimeBuildConfig.STREAMER_SOCKET_URL, RuntimeBuildConfig.STREAMER_AUTH_URL)
        streamerRepository = StreamerRepository.getInstance()
    }
}
