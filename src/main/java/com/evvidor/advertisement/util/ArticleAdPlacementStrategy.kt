/*
 * Decides whether an ad belongs at a given index of an article list. The first ad sits at a fixed
 * index chosen by window width. Later ads go at indices where the width's quadratic rule has an
 * integer root. Each rule moves the index into the constant term, solves the quadratic in doubles
 * and checks whether either root is whole.
 */
package com.evvidor.advertisement.util

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

class ArticleAdPlacementStrategy {

    fun shouldInsertAd(
        index: Int,
        windowWidthSizeClass: WindowWidthSizeClass
    ): Boolean {
        // A negative index never gets an ad.
        if(index < 0) return false
        // Compact widths use the phone start index and rule; any wider class uses the tablet
        // values.
        return when { windowWidthSizeClass == WindowWidthSizeClass.Compact
            -> shouldInsertAd(index, FIRST_AD_INDEX_PHONE, ::phoneAdRule)
            windowWidthSizeClass > WindowWidthSizeClass.Compact
            -> return shouldInsertAd(index, FIRST_AD_INDEX_TABLET, ::tabletAdRule)
            else -> shouldInsertAd(index, FIRST_AD_INDEX_TABLET, ::tabletAdRule)
        }
    }

    private fun shouldInsertAd(
        index: Int, firstAdIndex: Int, insertAdRule: (Int) -> Boolean): Boolean {
        // At or below the first ad index, only that exact index matches; past it, the rule alone
        // decides.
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

/**
 * True when index == n^2 + 3n - 1 for some integer n.
 */
internal fun phoneAdRule(index: Int): Boolean {
    // Example: index 9 gives c = -10 and delta 49, so the roots are 2 and -5 and an ad fits; index
    // 10 gives delta 53 and no whole root.
    return quadraticEquationResolver(
        a = 1, b = 3,
        c = -1 - index
    )?.anyValueIsInteger()?: false
}

/**
 * True when index == n^2 + 7n - 3 for some integer n.
 */
internal fun tabletAdRule(index: Int): Boolean {
    return quadraticEquationResolver(
        a = 1, b = 7,
        c = -3 - index
    )?.anyValueIsInteger()?: false
}

/**
 * -B ± √(B^2 - 4AC)
 * ---------------------
 *      2A
 * returns null when B^2 - 4AC < 0
 */
private fun quadraticEquationResolver(a: Int, b: Int, c: Int) : Pair<Double,Double>? {
    val delta = (b * b - 4.0 * a * c)
    return if(delta >= 0) {
        val p1 = (-b + sqrt(delta))/(2.0*a)
        val p2 = (-b - sqrt(delta))/(2.0*a)
        p1 to p2
    }else null
}

private fun Double.isInteger() = ceil(this) == floor(this)

private fun Pair<Double, Double>.anyValueIsInteger() =
    this.first.isInteger() || this.second.isInteger()
