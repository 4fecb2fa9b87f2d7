/*
 * Marks a quote empty when its last price is zero or its change is -100%.
 */
package com.lanvodex.ibdapp.streamer

import com.lanvodex.ibdstreamer.data.models.quotes.StreamerQuote

fun StreamerQuote.isEmpty(): Boolean {
    return (this.last == 0.0 || this.changePct == -100.0)
}
