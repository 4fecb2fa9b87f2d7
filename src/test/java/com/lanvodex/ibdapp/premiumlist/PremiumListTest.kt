/*
 * Opens the IBD 50 premium list from the stock-list tab as a user without a subscription. It reads
 * the tickers of the first five rows, then checks that row 5 is the paywall and that its button
 * starts ShoppingActivity for a result.
 */
package com.lanvodex.ibdapp.premiumlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.shopping.ShoppingActivity
import com.lanvodex.ibdapp.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PremiumListTest {
    @get:Rule
    val app = AppDriver()

    /** An unpaid user sees IBD 50's first five stocks, then the paywall, whose Subscribe opens the shop. */
    @Test
    fun anUnpaidUserSeesTheFirstRowsAndThePaywall() {
        val main = app.start()
        main.findViewById<View>(R.id.stock_list)!!.performClick()
        app.idle()
        app.tap(app.waitFor { app.findText(main.findViewById(R.id.my_list_premium_container)!!, "IBD 50") })
        val premium = app.opened<PremiumListActivity>(main)
        val rows = premium.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Scrolls first because RecyclerView binds only rows it has laid out, then waits for the
        // holder.
        fun row(position: Int): View {
            rows.scrollToPosition(position)
            return app.waitFor { rows.findViewHolderForAdapterPosition(position)?.itemView }
        }
        // lists.json: IBD 50 holds seven stocks; the first five, then the paywall
        val tickers = (0..4).map { row(it).findViewById<TextView>(R.id.stock_ticker_textView)!!.text.toString() }
        assertEquals(listOf("HOOD", "NFLX", "CRWD", "NVDA", "META"), tickers)
        // Position 5 comes right after the five visible stocks, where the paywall row sits.
        val subscribe = row(5).findViewById<View>(R.id.subscription_action)!!
        assertEquals(premium.getString(R.string.subscription_button_text), app.texts(subscribe).single())

        app.tap(subscribe)
        // The shop is started for a result, so it is read from the for-result queue.
        val shop = shadowOf(premium).nextStartedActivityForResult
        assertEquals(ShoppingActivity::class.java.name, shop.intent.component?.className)
        // Fails if any thread threw an uncaught exception during the test.
        app.assertNoCrash()
    }
}
