/*
 * Compose ad slots that resolve an ad unit, observe its ad through a shared view model and request
 * the ad while a skeleton placeholder is shown. The section and article entry points differ only
 * in the article data they pass and the feature flag that gates native ads. Both delegate to
 * AdComponentInternal, which builds a per-slot identifier, registers it, and picks what to draw
 * from the observed ad's runtime type. The view model comes either from UACModule's singleton or
 * from the current ViewModelStoreOwner, and disposing a slot notifies it through that identifier.
 */
package com.evvidor.advertisement.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evvidor.advertisement.config.AdConfig
import com.evvidor.advertisement.config.AdLoadingType
import com.evvidor.advertisement.config.UACFeatureFlagRepository
import com.evvidor.advertisement.data.model.AdArticleData
import com.evvidor.advertisement.data.model.DJAdType
import com.evvidor.advertisement.data.model.DeviceType
import com.evvidor.advertisement.di.UACModule
import com.evvidor.advertisement.ui.DJAdViewModel
import com.evvidor.advertisement.util.buildDJAdUnitId
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * Default adType set for both public entry points; it is passed through to skeleton sizing, ad
 * creation and the banner family.
 */
private val supportedAdTypes: Set<DJAdType> = setOf(
    DJAdType.MEDIUM_RECTANGLE,
    DJAdType.FULL_BLEED,
    DJAdType.TABLET_FULL_BLEED
)

/**
 * Sizes the height to the content's minimum intrinsic height rather than letting it grow to the
 * incoming constraints.
 */
fun Modifier.fixedAdHeight() = height(IntrinsicSize.Min)

/**
 * Section slot: data is null, so the identifier ends in the text "null" and native ads are gated
 * by the sections flag.
 */
@Composable
fun DJSectionAdComponent(
    modifier: Modifier = Modifier,
    adZone: String? = null,
    region: String? = null,
    windowSizeClass: WindowSizeClass,
    index: Int=0,
    vxId: String? = null,
    isSubscriber: Boolean? = null,
    articleSection: String? = null,
    adLocation: Int = 0,
    appVersion: String? = null,
    adUnitId: String? = null,
    adTitle: @Composable ColumnScope.() -> Unit = UACModule.adTitle,
    adType: Set<DJAdType> = supportedAdTypes,
    skeletonColors: SkeletonColors = AdDefaults.skeletonColors(),
    nativeAdDefaults: NativeDefaults = AdDefaults.nativeDefaults(),
    customTargetingMap: Map<String, String>? = null
) = AdComponentInternal(
    modifier = modifier,
    adZone = adZone,
    region = region,
    windowSizeClass = windowSizeClass,
    index = index,
    vxId = vxId,
    isSubscriber = isSubscriber,
    articleSection = articleSection,
    data = null,
    adLocation = adLocation,
    appVersion = appVersion,
    adUnitId = adUnitId,
    adTitle = adTitle,
    adType = adType,
    skeletonColors = skeletonColors,
    nativeDefaults = nativeAdDefaults,
    areNativeAdsEnabled = UACFeatureFlagRepository.areNativeAdsInSectionsEnabled,
    customTargetingMap = customTargetingMap,
)

/**
 * Article slot: articleId is part of the identifier, so the same unit and index in two articles
 * are tracked as separate ads.
 */
@Composable
fun DJArticleAdComponent(
    modifier: Modifier = Modifier,
    adZone: String? = null,
    region: String? = null,
    windowSizeClass: WindowSizeClass,
    index: Int=0,
    vxId: String? = null,
    isSubscriber: Boolean? = null,
    articleId: String? = null,
    articleType: String? = null,
    articleSection: String? = null,
    keywords: List<String>? = null,
    taxonomyPrimary: String? = null,
    url: String? = null,
    adLocation: Int = 0,
    appVersion: String? = null,
    adUnitId: String? = null,
    adTitle: @Composable ColumnScope.() -> Unit = UACModule.adTitle,
    adType: Set<DJAdType> = supportedAdTypes,
    pageType: String? = null,
    pageTypeDetail: String? = null,
    skeletonColors: SkeletonColors = AdDefaults.skeletonColors(),
    nativeAdDefaults: NativeDefaults = AdDefaults.nativeDefaults(),
    customTargetingMap : Map<String, String>? = null
) = AdComponentInternal(
    modifier = modifier,
    adZone = adZone,
    region = region,
    windowSizeClass = windowSizeClass,
    index = index,
    vxId = vxId,
    isSubscriber = isSubscriber,
    articleSection = articleSection,
    data = AdArticleData(
        articleId = articleId,
        articleType = articleType,
        keywords = keywords,
        taxonomyPrimary = taxonomyPrimary,
        url = url,
        pageType = pageType,
        pageTypeDetail = pageTypeDetail
    ),
    adLocation = adLocation,
    appVersion = appVersion,
    adUnitId = adUnitId,
    adTitle = adTitle,
    adType = adType,
    skeletonColors = skeletonColors,
    nativeDefaults = nativeAdDefaults,
    areNativeAdsEnabled = UACFeatureFlagRepository.areNativeAdsInArticlesEnabled,
    customTargetingMap = customTargetingMap
)

@Composable
private fun AdComponentInternal(
    modifier: Modifier,
    adZone: String?,
    region: String?,
    windowSizeClass: WindowSizeClass,
    index: Int=0,
    vxId: String? = null,
    isSubscriber: Boolean? = null,
    articleSection: String?,
    data: AdArticleData?,
    adLocation: Int,
    appVersion: String?,
    adUnitId: String?,
    adTitle: @Composable ColumnScope.() -> Unit,
    adType: Set<DJAdType>,
    skeletonColors: SkeletonColors,
    nativeDefaults: NativeDefaults,
    areNativeAdsEnabled: Boolean,
    customTargetingMap : Map<String, String>?
) {
    val viewModel = getDJAdViewModel()
    // A device counts as a phone if either dimension is compact, so a landscape phone with compact
    // height but wider width is still PHONE.
    val isPhoneDevice =
        windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact
                || windowSizeClass.heightSizeClass == WindowHeightSizeClass.Compact

    // An explicit adUnitId wins; otherwise region and adZone must both be non-null to build one,
    // and if any of these is missing, composition throws.
    val finalAdUnitId = adUnitId ?: region?.let { _region ->
        adZone?.let { _adZone ->
            buildDJAdUnitId(
                region = _region,
                adZone = _adZone,
                isCompactSize = isPhoneDevice,
            )
        }
    } ?: throw IllegalArgumentException("You must provide adUnitId! For WSJ ads you must provide region and adZone instead!")

    // String concatenation turns a null articleId into "null", e.g. "unitA" + 2 + null gives
    // "unitA2null".
    val adIdentifier = finalAdUnitId + index + data?.articleId
    // Runs on every composition, before the ads map is read for this identifier.
    viewModel.recordAdIdentifier(adIdentifier)

    // No flow registered for this identifier means no ad yet
    val ad = viewModel.ads[adIdentifier]?.collectAsStateWithLifecycle()?.value

    // Keyed on the identifier: if it changes, the old identifier is disposed before the new effect
    // starts, and leaving composition disposes the current one.
    DisposableEffect(adIdentifier){
        onDispose {
            viewModel.onAdDisposed(adIdentifier)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is drawn above the slot whether the ad is loading or loaded.
        adTitle()

        // Dispatch is by runtime type; a value that matches no branch draws nothing below the
        // title.
        when (val _ad = ad) {
            is NativeCustomFormatAd -> NativeAdFamily(_ad, windowSizeClass, nativeDefaults)
            is AdManagerAdView -> CubeAdFamily(this, _ad, adType)
            // The skeleton is both the placeholder and the trigger: its size callback requests the
            // ad with the measured width in dp, and this branch only runs while no ad is observed.
            null -> AdSkeleton(skeletonColors, adType, { size: Dp ->
                val adImplementationType =
                    AdConfig.getAdImplementationType(areNativeAdEnabled = areNativeAdsEnabled)

                // The implementation type comes from AdConfig and depends on the flag chosen by
                // the entry point.
                when (adImplementationType) {
                    AdLoadingType.BANNER_ADS_ONLY -> {
                        // Banner request; the positional customTargetingMap sits between the named
                        // arguments in the parameter order createAd expects.
                        viewModel.createAd(
                            adIdentifier,
                            adUnitId = finalAdUnitId,
                            deviceType = if (isPhoneDevice) DeviceType.PHONE else DeviceType.TABLET,
                            appVersion = appVersion,
                            adZone = adZone,
                            vxId = vxId,
                            isSubscriber = isSubscriber,
                            articleSection = articleSection,
                            articleData = data,
                            adLocation = adLocation,
                            adType = adType,
                            customTargetingMap,
                            availableWidth = size.value
                        )
                    }

                    // Native-capable mode uses a separate request call with the same slot data and
                    // device type.
                    AdLoadingType.NATIVE_AND_BANNER_ADS -> {
                        val deviceType =
                            if (isPhoneDevice)
                                DeviceType.PHONE
                            else
                                DeviceType.TABLET
                        viewModel.createNativeAd(
                            adIdentifier,
                            adUnitId = finalAdUnitId,
                            articleData = data,
                            vxId = vxId,
                            deviceType = deviceType,
                            appVersion = appVersion,
                            adZone = adZone,
                            isSubscriber = isSubscriber,
                            articleSection = articleSection,
                            adLocation = adLocation,
                            adType = adType,
                            customTargetingMap,
                            availableWidth = size.value
                        )
                    }
                }

            })
        }
    }
}

/**
 * Picks the tallest type, e.g. {MEDIUM_RECTANGLE, FULL_BLEED} yields whichever has the larger
 * height; an empty set falls back to FULL_BLEED.
 */
fun getHighestAdSize(adType: Set<DJAdType>): DJAdType =
    adType.maxByOrNull { it.height } ?: DJAdType.FULL_BLEED

@Composable
private fun getDJAdViewModel(): DJAdViewModel {
    // Singleton mode ignores the composition's store owner, so all slots share one instance; it
    // fails if UACModule has not set it.
    val viewModel = if (UACModule.useSingletonViewModel) {
        UACModule.singletonViewModel ?: error("UACModule not initialised")
    } else {
        val factory = UACModule.djAdViewModelFactory
        // Outside singleton mode a ViewModelStoreOwner must be in the composition, or this throws.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The owner's default creation extras are used when available; otherwise empty extras are
        // passed to the factory.
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        // With a null key, the instance is keyed by class, so every slot under the same owner
        // shares one DJAdViewModel and its ads map.
        viewModel<DJAdViewModel>(
            viewModelStoreOwner = owner,
            key = null,
            factory = factory,
            extras = extras
        )
    }
    return viewModel
}
