/*
 * Drives the whole app through AppDriver to add one stock to several lists from the Stocks on the
 * Move list. Two lists are created on the server before the app starts. A row is then expanded,
 * and its add-to-lists action opens AddToListActivity for a result, which the test builds by hand
 * from the captured intent. A third list is created through that screen's dialog, all three rows
 * are touched and the add is sent. The result goes back to the main activity, whose notice must
 * name the symbol and every list.
 */
package com.lanvodex.ibdapp.addstock

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.api.MyStockListAPI
import com.lanvodex.ibdapp.databinding.IncludeExpandableLayoutBinding
import com.lanvodex.ibdapp.dialog.CreateStockListDialog
import com.lanvodex.ibdapp.dialog.StockAddedDialog
import com.lanvodex.ibdapp.main.mylist.IMyStockListService
import com.lanvodex.ibdapp.model.dto.UserListDto
import com.lanvodex.ibdapp.start.AppDriver
import com.lanvodex.ibdapp.utils.RetrofitUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddToListTest {
    @get:Rule
    val app = AppDriver()

    /**
     * A Stocks on the Move row's add-to-lists action; a list created there, which clears the ticks; three lists ticked;
     * the notice names them all.
     */
    @Test
    fun aStockAddedToListsIsNamedInEach() {
        app.signUp("adds.stocks@example.com")
        // The lists are created through the app's own Retrofit service and waited on with
        // toBlocking, so they exist before the main screen loads.
        val service = RetrofitUtil.getInstance().create(IMyStockListService::class.java)
        for (name in listOf("Growth", "Income")) {
            service.createUserList(MyStockListAPI.CREATE_USER_LIST, UserListDto().apply { setName(name) }).toBlocking().first()
        }
        val main = app.start()
        val sotm = main.findViewById<RecyclerView>(R.id.list_sotm)!!
        val row = app.waitFor { sotm.getChildAt(0) }
        val symbol = row.findViewById<TextView>(R.id.stock_ticker_textView)!!.text.toString()
        app.tap(row.findViewById(R.id.stom_item_container)!!)
        val actions = DataBindingUtil.getBinding<IncludeExpandableLayoutBinding>(row.findViewById(R.id.expandableLayout)!!)!!
        app.tap(actions.expandableLayoutAddToListsImageView)

        // Robolectric records the started activity instead of launching it; this request supplies
        // the intent, and the same intent is used later to return the result.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(AddToListActivity::class.java.name, request.intent.component?.className)
        val add = Robolectric.buildActivity(AddToListActivity::class.java, request.intent).setup().visible().get()
        val lists = add.findViewById<ComposeView>(R.id.add_stock_list_container)!!
        // A list created here shows as a row at once, and takes the stock too; the reload clears a tick made before
        touch(lists, app.waitFor { node(lists, "Growth") })
        add.findViewById<View>(R.id.add_to_list_create_list_textView)!!.performClick()
        val create = ShadowDialog.getLatestDialog() as CreateStockListDialog
        create.findViewById<EditText>(R.id.dialog_create_stock_list_editText)!!.setText("Momentum")
        create.findViewById<View>(R.id.dialog_create_stock_list_create_btn)!!.performClick()
        app.waitFor { node(lists, "Momentum") }
        for (name in listOf("Growth", "Income", "Momentum")) touch(lists, node(lists, name)!!)
        add.findViewById<View>(R.id.add_to_list_btn)!!.performClick()
        // isFinishing turning true is taken as the add having completed.
        assertTrue("added to all", app.waitUntil { add.isFinishing })

        // The result code and intent set by the add screen are delivered to the main activity as
        // the answer to the request it made.
        shadowOf(main).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val notice = app.waitFor { ShadowDialog.getShownDialogs().filterIsInstance<StockAddedDialog>().lastOrNull() }
        val text = notice.findViewById<TextView>(R.id.stock_added_textView)!!.text.toString()
        assertTrue(text, text.startsWith("$symbol added to ") && "Growth" in text && "Income" in text && "Momentum" in text)
        app.assertNoCrash()
    }

    /** The composed node (a merged row) that shows [text]. */
    private fun node(view: ComposeView, text: String): SemanticsNode? {
        // If the first child is not yet a compose root with a semantics owner, returning null lets
        // waitFor keep retrying.
        val root = (view.getChildAt(0) as? RootForTest)?.semanticsOwner?.rootSemanticsNode ?: return null
        // Walks the tree one level at a time, stopping when a level has no children, and returns
        // the first node whose text entries include an exact match.
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    /** A finger down and up on the middle of [node]. */
    private fun touch(view: ComposeView, node: SemanticsNode) {
        val at = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        // The down event is at the start time and the up event 50 ms later, at the same point, so
        // the pair reads as a tap rather than a drag.
        for ((action, delay) in listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_UP to 50)) {
            val event = MotionEvent.obtain(time, time + delay, action, at.x, at.y, 0)
            view.dispatchTouchEvent(event)
            // Obtained events come from a pool and are handed back after dispatch.
            event.recycle()
        }
        app.idle()
    }
}
