/*
 * Exposes the shared streamer repository to the UI. Creating it starts quote tracking, and its
 * other methods forward connection and subscription calls. The LiveData getters return the
 * repository's own objects, so every instance observes the same stock stream.
 */
package com.lanvodex.ibdapp.streamer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvodex.ibdstreamer.data.models.marketStatus.MarketStatus

import javax.inject.Inject

import kotlinx.coroutines.launch

class StreamerViewModel @Inject constructor(private val streamerRepository: StreamWrapperRepository) :
    ViewModel() {

    val stockModel: LiveData<StockModel>
        get() = streamerRepository.stockModel
    val marketStatus: LiveData<MarketStatus>?
        get() = streamerRepository.marketStatus

    init {
        // Collection runs in viewModelScope, so it stops when this ViewModel is cleared.
        viewModelScope.launch {
            streamerRepository.startTrackData()
        }
    }

    fun connect() {
        viewModelScope.launch {
            streamerRepository.connect()
        }
    }

    /**
     * Clears every subscription and consumer record, then disconnects.
     */
    fun shutdown() {
        streamerRepository.onCleared()
        streamerRepository.disconnect()
    }

    fun subscribe(from: String, symbols: List<String>) {
        streamerRepository.subscribe(from, *symbols.toTypedArray())
    }

    fun subscribe(from: String, symbol: String) {
        streamerRepository.subscribe(from, symbol)
    }

    fun unSubscribe(symbol: String) {
        streamerRepository.unSubscribe(symbol)
    }

    fun onUnSubscribe(from: String) {
        streamerRepository.removeConsumer(from)
    }
}
