/*
 * Decides once, when the view model is created, whether the marketing banner should show, and
 * exposes the answer as a StateFlow that starts hidden. The init coroutine loads the banner config
 * and falls back to Hide if loading fails or the image is blank. Otherwise it asks the
 * availability check, and only a pass yields Show with the loaded model. hideBanner hides the
 * banner immediately and then records the shown date through its use case.
 */
package com.lanvodex.ibdapp.main.banner.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvodex.ibdapp.main.banner.domain.usecase.CheckBannerAvailability
import com.lanvodex.ibdapp.main.banner.domain.usecase.GetMarketingBannerConfig
import com.lanvodex.ibdapp.main.banner.domain.usecase.SetBannerLastDateShowed
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MarketingBannerViewModel @Inject constructor(
    private val getBannerConfig: GetMarketingBannerConfig,
    private val checkBannerAvailability: CheckBannerAvailability,
    private val setBannerLastDateShowed: SetBannerLastDateShowed
): ViewModel() {

    /**
     * Starts as Hide, so observers never see a banner before the checks in init finish.
     */
    private val _stateFlow = MutableStateFlow<MarketingBannerUIState>(MarketingBannerUIState.Hide)
    val stateFlow: StateFlow<MarketingBannerUIState> get() = _stateFlow

    init {
        viewModelScope.launch {
            val result = getBannerConfig()
            if (result.isFailure) {
                _stateFlow.value = MarketingBannerUIState.Hide
                return@launch
            }

            // getOrThrow cannot throw here, because the failure case already returned above.
            val bannerModel = result.getOrThrow()
            // A config whose image is blank or whitespace counts as no banner, and the
            // availability check is skipped.
            if (bannerModel.image.isBlank()) {
                _stateFlow.value = MarketingBannerUIState.Hide
                return@launch
            }

            val isAvailable = checkBannerAvailability()
            if (isAvailable) {
                _stateFlow.value = MarketingBannerUIState.Show(bannerModel)
            } else {
                _stateFlow.value = MarketingBannerUIState.Hide
            }
        }
    }

    /**
     * Hide is set before the date is saved, so the banner disappears without waiting for the save.
     */
    fun hideBanner() {
        viewModelScope.launch {
            _stateFlow.value = MarketingBannerUIState.Hide
            setBannerLastDateShowed()
        }
    }
}
