/*
 * Declares one no-argument callback, updateStatusFromNasdaq, which implementers provide so callers
 * can notify them.
 */
package com.lanvodex.ibdapp.utils.nasdaq

interface NasdaqMarketStatusListener {
    fun updateStatusFromNasdaq()
}
