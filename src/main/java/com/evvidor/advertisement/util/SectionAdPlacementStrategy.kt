package com.evvidor.advertisement.util

class SectionAdPlacementStrategy {

    /**
     * Zero or negative sizes yield no ads. ITP shares the type one layout; Unknown shares type
     * two.
     */
    fun getAdIndices(listSize: Int, type: AdPlacementType): List<Int> {
        if (listSize <= 0) {
            return emptyList()
        }
        return when (type) {
            AdPlacementType.WhatsNews -> {
                getAdIndicesWithStartIndex(
                    listSize = listSize,
                    adFrequency = WHATS_NEWS_AD_FREQUENCY,
                    firstAdIndex = WHATS_NEWS_FIRST_AD_INDEX
                )
            }

            AdPlacementType.TypeOne, AdPlacementType.ITP -> {
                getAdType1AdIndices(
                    listSize = listSize
                )
            }

            AdPlacementType.TypeTwo, AdPlacementType.Unknown -> {
                getAdIndicesWithStartIndex(
                    listSize = listSize,
                    adFrequency = TYPE_2_AD_FREQUENCY,
                    firstAdIndex = TYPE_2_FIRST_AD_INDEX
                )
            }
        }
    }

    /**
     * Indices are positions in the list once the ads are inserted: the first ad
     * follows the first item, then one ad follows every [adFrequency] items.
     * For a list of size 9, the resultant Ad indices are: 1, 4, 7, 10 and 13
     */
    private fun getAdType1AdIndices(
        listSize: Int,
        adFrequency: Int = TYPE_1_AD_FREQUENCY
    ): List<Int> {
        // Any non-empty list gets an ad at 1, even with a single item.
        val adIndices = mutableListOf<Int>()

        (1..listSize step adFrequency).forEachIndexed { adsBefore, i ->
            adIndices.add(i + adsBefore)
        }
        return adIndices
    }

    /**
     * The first ad goes at index firstAdIndex + 1, then one ad follows every
     * [adFrequency] items; indices count the ads already inserted.
     * For a list size of 10 and a first ad index of 2, the resultant Ad indices are: 3 and 8
     */
    private fun getAdIndicesWithStartIndex(
        listSize: Int,
        adFrequency: Int,
        firstAdIndex: Int
    ): List<Int> {
        // A list no longer than firstAdIndex gets no ads, e.g. a single WhatsNews item.
        if (listSize < firstAdIndex) return emptyList()
        val adIndices = mutableListOf<Int>()

        ((firstAdIndex + 1)..listSize step adFrequency).forEachIndexed { adsBefore, i ->
            adIndices.add(i + adsBefore)
        }
        return adIndices
    }

    companion object {
        /**
         * Frequencies must stay positive, since step throws IllegalArgumentException otherwise.
         * WhatsNews on 10 items gives 2, 7 and 12.
         */
        const val TYPE_1_AD_FREQUENCY = 2
        const val TYPE_2_FIRST_AD_INDEX = 2
        const val TYPE_2_AD_FREQUENCY = 4
        const val WHATS_NEWS_FIRST_AD_INDEX = 1
        const val WHATS_NEWS_AD_FREQUENCY = 4
    }
}
