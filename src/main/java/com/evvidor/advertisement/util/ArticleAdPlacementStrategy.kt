package com.evvidor.advertisement.util

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass

class ArticleAdPlacementStrategy {

    fun shouldInsertAd(
        index: Int,
        windowWidthSizeClass: WindowWidthSizeClass
    ): Boolean {
        if(index < 0) return false
        return when { windowWidthSizeClass == WindowWidthSizeClass.Compact
            -> shouldInsertAd(index, FIRST_AD_INDEX_PHONE, ::phoneAdRule)
            // Every class wider than Compact uses the tablet spacing.
            windowWidthSizeClass > WindowWidthSizeClass.Compact
            -> return shouldInsertAd(index, FIRST_AD_INDEX_TABLET, ::tabletAdRule)
            else -> shouldInsertAd(index, FIRST_AD_INDEX_TABLET, ::tabletAdRule)
        }
    }

    /**
     * Indices before firstAdIndex never get an ad, and indices after it are left to the rule.
     * Phone gives 3, 9, 17, 27; tablet gives 5, 15, 27.
     */
    private fun shouldInsertAd(
        index: Int, firstAdIndex: Int, insertAdRule: (Int) -> Boolean): Boolean {
        return if (index <= firstAdIndex) {
            index == firstAdIndex
        } else {
            insertAdRule(index)
        }
    }

    private companion object {
        @Deprecated("")
        const val FIRST_AD_INDEX_PHONE = 3
        @Deprecated("")
        const val FIRST_AD_INDEX_TABLET = 5
    }

}
