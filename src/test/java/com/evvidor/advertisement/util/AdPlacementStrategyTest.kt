/*
 * Pins the ad positions that the two placement strategies choose for a given screen width and
 * layout. Article positions are found by asking shouldInsertAd about each index from -1 to 30, so
 * each list shows the chosen slots and also shows that no other index in that range is chosen.
 * Section positions come straight from getAdIndices for a list size and placement type.
 */
package com.evvidor.advertisement.util

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import org.junit.Assert.assertEquals
import org.junit.Test

/** Where the ad library puts ads: between an article's paragraphs, and in a section's list. */
class AdPlacementStrategyTest {

    /**
     * The range starts at -1, so a slot placed before the first paragraph would also show up in
     * the result.
     */
    private fun articleAdSlots(width: WindowWidthSizeClass) =
        (-1..30).filter { ArticleAdPlacementStrategy().shouldInsertAd(it, width) }

    @Test
    fun articleSlotsSpreadOutOnPhoneAndStartLaterOnTablet() {
        assertEquals(listOf(3, 9, 17, 27), articleAdSlots(WindowWidthSizeClass.Compact))
        assertEquals(listOf(5, 15, 27), articleAdSlots(WindowWidthSizeClass.Medium))
        assertEquals(listOf(5, 15, 27), articleAdSlots(WindowWidthSizeClass.Expanded))
    }

    @Test
    fun sectionSlotsFollowTheListLayout() {
        val strategy = SectionAdPlacementStrategy()
        assertEquals(listOf(1, 4, 7, 10, 13), strategy.getAdIndices(9, AdPlacementType.TypeOne))
        assertEquals(listOf(3, 8), strategy.getAdIndices(10, AdPlacementType.TypeTwo))
        assertEquals(listOf(2, 7, 12), strategy.getAdIndices(10, AdPlacementType.WhatsNews))
        assertEquals(emptyList<Int>(), strategy.getAdIndices(0, AdPlacementType.ITP))
    }
}
