package com.lanvodex.ibdstreamer.data.mappers

import com.lanvodex.ibdstreamer.data.models.marketStatus.MarketStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The streaming socket's messages: quotes and the market-status channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StreamerMessageMapperTest {

    @Test
    fun quoteMessageKeepsPricesAsTextAndVolumesAsNumbers() {
        val quote = """{"symbol":"AAPL","last":"190.12","changePct":"-0.5","volume":1200.0}"""
            .messageToQuoteResponse()!!
        assertEquals("AAPL", quote.symbol)
        assertEquals("190.12", quote.last)
        assertEquals("-0.5", quote.changePct)
        assertEquals(1200.0, quote.volume!!, 0.0)
        assertNull(quote.high)
    }

    @Test
    fun quoteToDomainScalesVolumesAndTimesIntoTheQuoteFields() {
        // Volumes are scaled by 100 (12.5 becomes 1250.0, 2.0 becomes 200.0). Percent strings
        // become numbers without their sign or % ("+1.5%" becomes 1.5). Times are multiplied by
        // 1000 (1234 becomes 1234000, 5 becomes 5000).
        val quote = """{"symbol":"A","changePct":"+1.5%","volume":12.5,"volPctChange":"-3%","priceTimeUTC":1234,"extended":{"preMarketVolume":2.0,"priceTime":5}}"""
            .messageToQuoteResponse()!!.toDomain()
        assertEquals(1250.0, quote.volume!!, 0.0)
        assertEquals(1.5, quote.changePct!!, 0.0)
        assertEquals(-3.0, quote.volPctChange!!, 0.0)
        assertEquals(1234000L, quote.priceTimeUTC)
        assertEquals(200.0, quote.extended!!.preMarketVolume!!, 0.0)
        assertEquals(5000L, quote.extended!!.priceTime)
    }

    @Test
    fun malformedQuoteIsDropped() {
        // Malformed text gives null rather than throwing.
        assertNull("{not json".messageToQuoteResponse())
    }

    @Test
    fun marketStatusChannelIsDecodedOthersAreUnknown() {
        // The payload is itself an escaped JSON string, so the market-status fields come from a
        // second decode of that string.
        val status = """{"channel":"META:MARKET-STATUS","payload":"{\"now\":\"09:30\",\"market_status\":\"open\"}"}"""
            .messageToChannel() as StreamerChannelData.MarketStatus
        assertEquals(MarketStatus.OPEN, status.marketData.marketStatus)
        assertEquals("09:30", status.marketData.now)

        // Any other channel gives the one shared Unknown instance, while text that is not a JSON
        // object gives null.
        assertSame(StreamerChannelData.Unknown, """{"channel":"Q:AAPL","payload":"{}"}""".messageToChannel())
        assertNull("not a json object".messageToChannel())
    }
}
