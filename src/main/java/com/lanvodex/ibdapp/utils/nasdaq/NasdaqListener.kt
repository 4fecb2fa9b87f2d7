/*
 * Callback contract: implementers supply a symbol's previous StockAction.NasdaqInput and accept a
 * StockAction.NasdaqOutput through updateFromNasdaq.
 */
package com.lanvodex.ibdapp.utils.nasdaq

interface NasdaqListener {
    fun getPreviousDataForNasdaq(symbol: String): StockAction.NasdaqInput
    fun updateFromNasdaq(nasdaqOutput: StockAction.NasdaqOutput)
}
