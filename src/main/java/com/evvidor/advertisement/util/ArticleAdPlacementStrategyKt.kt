@file:JvmName("ArticleAdPlacementStrategyKt")

package com.evvidor.advertisement.util

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

/**
 * True when index == n^2 + 3n - 1 for some integer n.
 */
internal fun phoneAdRule(index: Int): Boolean {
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
    // Computed in Double so 4AC cannot overflow Int for large indices.
    val delta = (b * b - 4.0 * a * c)
    return if(delta >= 0) {
        val p1 = (-b + sqrt(delta))/(2.0*a)
        val p2 = (-b - sqrt(delta))/(2.0*a)
        p1 to p2
    }else null
}

/**
 * True only when the value has no fractional part.
 */
private fun Double.isInteger() = ceil(this) == floor(this)

/**
 * The roots sum to -b, an integer, so one integer root implies both.
 */
private fun Pair<Double, Double>.anyValueIsInteger() =
    this.first.isInteger() || this.second.isInteger()
