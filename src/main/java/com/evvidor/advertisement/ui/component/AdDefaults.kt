package com.evvidor.advertisement.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Color.Unspecified and null mark a style value as not set. For the skeleton, an Unspecified
 * background means no placeholder box is drawn.
 */
object AdDefaults {

    // default values for SkeletonColors
    private val skeletonDefaults
        @Composable
        get() = SkeletonColors(
            background = Color.Unspecified,
        )

    // default values for NativeDefaults
    private val nativeAdsDefaults
        /**
         * nativeDefaults overwrites every field listed here with its own argument, so these base
         * values never reach the result. Editing them changes nothing unless a field is left out
         * of that copy.
         */
        @Composable
        get() = NativeDefaults(
            headlineColor = Color.Unspecified,
            headlineTextStyle = null,
            bodyColor = Color.Unspecified,
            bodyTextStyle = null,
            priceColor = Color.Unspecified,
            priceTextStyle = null,
            adChoiceColor = Color.Unspecified,
            textAlign = TextAlign.Unspecified,
        )

    /**
     * Represents the colours used by [AdSkeleton].
     *
     * @param background The background color of the ad skeleton
     */
    @Composable
    fun skeletonColors(
        background: Color = Color.Unspecified,
    ): SkeletonColors =
        skeletonDefaults.copy(background = background)

    /**
     * Represents the style used by [DJNativeAd].
     *
     * @param headlineColor The color of the text used to display the major caption for the ad.
     * @param headlineTextStyle The text style of the text used to display the major caption for the ad.
     * @param bodyColor The color of the text used to display the body of the ad.
     * @param bodyTextStyle The text style of the text used to display the body of the ad.
     * @param priceColor The color of the text used to display the price of the ad.
     * @param priceTextStyle The text style of the text used to display the price of the ad.
     * @param adChoiceColor The color of the text used to display the ad choice logo.
     * @param textAlign The alignment of the text within the native ad.
     */
    @Composable
    fun nativeDefaults(
        headlineColor: Color = Color.Unspecified,
        headlineTextStyle: TextStyle? = null,
        bodyColor: Color = Color.Unspecified,
        bodyTextStyle: TextStyle? = null,
        priceColor: Color = Color.Unspecified,
        priceTextStyle: TextStyle? = null,
        adChoiceColor: Color = Color.Unspecified,
        textAlign: TextAlign = TextAlign.Unspecified,
    ): NativeDefaults =
        nativeAdsDefaults.copy(
            headlineColor = headlineColor,
            headlineTextStyle = headlineTextStyle,
            bodyColor = bodyColor,
            bodyTextStyle = bodyTextStyle,
            priceColor = priceColor,
            priceTextStyle = priceTextStyle,
            adChoiceColor = adChoiceColor,
            textAlign = textAlign,
        )
}
