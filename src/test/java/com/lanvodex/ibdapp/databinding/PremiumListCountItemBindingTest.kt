/*
 * Inflates the premium-list count row through DataBindingUtil. It checks that the count, title and
 * subtitle variables reach the row's text views in layout order, that changing the count updates
 * only its text, and that DataBindingUtil returns the same binding for the root.
 */
package com.lanvodex.ibdapp.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lanvodex.ibdapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The quote screen's premium-list count row, bound the way QuoteActivity binds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumListCountItemBindingTest {

    /**
     * Collects each TextView's text depth-first in child order, so the asserts compare the texts
     * in the order the layout places them.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun variablesSetThroughDataBindingUtilShowInTheRow() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding: PremiumListCountItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.premium_list_count_item, null, false)

        binding.setCount("3")
        binding.setTitle("IBD Premium Lists")
        binding.setSubtitle("Currently on 3 lists")
        // Variable setters only schedule the change; executePendingBindings applies it now, so the
        // texts can be read right after.
        binding.executePendingBindings()
        assertEquals(listOf("3", "IBD Premium Lists", "Currently on 3 lists"), texts(binding.root))

        binding.setCount("1")
        binding.executePendingBindings()
        assertEquals(listOf("1", "IBD Premium Lists", "Currently on 3 lists"), texts(binding.root))
        assertEquals(binding, DataBindingUtil.getBinding<PremiumListCountItemBinding>(binding.root))
    }
}
