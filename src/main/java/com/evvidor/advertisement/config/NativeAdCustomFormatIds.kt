/*
 * Pairs each native custom format constant with its ID string.
 */
package com.evvidor.advertisement.config

enum class NativeAdCustomFormatIds(val id: String) {
    ID_11826893("11826893")
}
