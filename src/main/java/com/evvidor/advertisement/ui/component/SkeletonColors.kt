package com.evvidor.advertisement.ui.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colours of [AdSkeleton]; see [AdDefaults.skeletonColors].
 */
@Immutable
data class SkeletonColors(
    val background: Color,
)
