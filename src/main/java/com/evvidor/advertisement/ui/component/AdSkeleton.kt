package com.evvidor.advertisement.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evvidor.advertisement.data.model.DJAdType

/**
 * Represents the ad skeleton.
 *
 * @param skeletonColors style of the ui components in skeleton ad
 * @param adType the expected type of the ad
 * @param onCreateAd the method which will be fired when skeleton is positioned into layout,
 * and will pass on width of the skeleton
 */
@Composable
internal fun AdSkeleton(
    skeletonColors: SkeletonColors,
    adType: Set<DJAdType>,
    onCreateAd: (Dp) -> Unit,
) {
    // The outer box always reserves the height of the type returned by getHighestAdSize, whatever
    // the skeleton draws inside it.
    val maxAdSize = getHighestAdSize(adType)

    val density = LocalDensity.current
    // onPlaced runs on each placement, not just the first, so onCreateAd can fire several times.
    // The width is converted from pixels to dp with the current density.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(maxAdSize.height.dp)
            .onPlaced { layoutCoordinates ->
                onCreateAd(with(density) { layoutCoordinates.size.width.toDp() })
            },
        contentAlignment = Alignment.Center
    ) {
        // With no background set, only the empty reserved space remains.
        if (skeletonColors.background != Color.Unspecified) {
            val skeletonAdSize = maxAdSize.getSkeletonSize()

            Box(
                modifier = Modifier
                    .height(skeletonAdSize.height.dp)
                    .width(skeletonAdSize.width.dp)
                    .background(skeletonColors.background)
            )
        }
    }
}

/**
 * BUTTON and BANNER keep their own size. Every other type draws a MEDIUM_RECTANGLE placeholder
 * inside the reserved height.
 */
private fun DJAdType.getSkeletonSize(): DJAdType {
    return when (this) {
        DJAdType.BUTTON -> DJAdType.BUTTON
        DJAdType.BANNER -> DJAdType.BANNER
        else -> DJAdType.MEDIUM_RECTANGLE
    }
}
