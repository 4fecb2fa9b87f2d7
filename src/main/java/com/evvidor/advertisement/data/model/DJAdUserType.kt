/*
 * Key strings for user type targeting; UNKNOWN is used when subscription status is null.
 */
package com.evvidor.advertisement.data.model

enum class DJAdUserType(val key: String) {
    SUBSCRIBER("subscriber"),
    NONSUBSCRIBER("nonsubscriber"),
    UNKNOWN("unknown")
}
