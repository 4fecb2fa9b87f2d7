/*
 * Keeps the market tab's UI state in LiveData and updates it from coroutines launched in
 * viewModelScope. Each of the two loading actions fetches a result, folds both outcomes into a
 * copy of the current MarketTabUIState and writes that copy back. Each changes only its own field,
 * so they can run in any order. The Qualtrics action doesn't touch this state.
 */
package com.lanvodex.ibdapp.main.market.presenter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvodex.ibdapp.main.graceperiod.domain.usecase.CheckGracePeriodAvailability
import com.lanvodex.ibdapp.main.graceperiod.domain.usecase.GetGracePeriod
import com.lanvodex.ibdapp.main.graceperiod.presentation.GracePeriodType
import com.lanvodex.ibdapp.main.market.domain.usecase.GetMarketExposure
import com.lanvodex.ibdapp.qualtrics.QualtricsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class MarketViewModel @Inject constructor(
    private val getGracePeriod: GetGracePeriod,
    private val checkGracePeriodAvailability: CheckGracePeriodAvailability,
    private val getMarketExposureUseCase: GetMarketExposure,
) : ViewModel() {

    /**
     * Starts from a default MarketTabUIState, so the copy calls below have a value to copy from.
     */
    private val _stateFlow = MutableLiveData(MarketTabUIState())
    val stateFlow: LiveData<MarketTabUIState> = _stateFlow

    fun checkGracePeriod() {
        viewModelScope.launch {
            getGracePeriod().fold({
                val isGracePeriodAvailable = checkGracePeriodAvailability(it)
                // The order of the branches sets the priority. If both the WAM and C3 flags are
                // set and the period is available, EWAM wins. If it is unavailable, every branch
                // fails and the alert is null.
                val gracePeriodType = when {
                    it.allowWAMgracePeriod && isGracePeriodAvailable ->
                        GracePeriodType.EWAM
                    it.allowC3gracePeriod && isGracePeriodAvailable ->
                        GracePeriodType.EC3
                    it.allowMosaicGracePeriod && isGracePeriodAvailable ->
                        GracePeriodType.EMOSAIC
                    else -> null
                }
                _stateFlow.value =
                    _stateFlow.value?.copy(
                        gracePeriodTypeAlert = gracePeriodType,
                    )
            }, {
                // The branch that gets no grace period data clears any alert shown earlier.
                _stateFlow.value =
                    _stateFlow.value?.copy(
                        gracePeriodTypeAlert = null,
                    )
            })
        }
    }

    fun getMarketExposure() {
        viewModelScope.launch {
            getMarketExposureUseCase().fold({
                _stateFlow.value =
                    _stateFlow.value?.copy(
                        marketExposure = it,
                    )
            }, {
                _stateFlow.value =
                    _stateFlow.value?.copy(
                        marketExposure = null,
                    )
            })
        }
    }

    fun evaluateQualtrics(context: Context) {
        viewModelScope.launch {
            // The collection lasts until viewModelScope is cancelled, and each true emission
            // starts a new evaluation.
            QualtricsManager.prepareForEvaluation.collect {
                if (it) {
                    QualtricsManager.startQualtricsEvaluation(context)
                }
            }
        }
    }
}
