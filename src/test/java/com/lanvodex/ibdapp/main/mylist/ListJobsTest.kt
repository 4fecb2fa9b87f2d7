/*
 * Walks a signed-in user through the Lists tab on one MainActivity. A list is created (a blank
 * name is refused first), renamed, and opened in MyListDetailActivity. There it gets AAPL through
 * SearchActivity and loses it again, and then the list is deleted. Dialogs are taken from
 * ShadowDialog as the latest or last shown of their class. List rows are found by text through
 * row, and delete prompts are answered through confirm. Each step waits on the UI state the
 * previous one left, so the order cannot change.
 */
package com.lanvodex.ibdapp.main.mylist

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.dialog.CreateStockListDialog
import com.lanvodex.ibdapp.dialog.RenameStockListDialog
import com.lanvodex.ibdapp.dialog.StockAddedDialog
import com.lanvodex.ibdapp.listdetail.MyListDetailActivity
import com.lanvodex.ibdapp.main.search.SearchActivity
import com.lanvodex.ibdapp.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A signed-in user's lists on the Lists tab, and the stocks of an opened list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ListJobsTest {
    @get:Rule
    val app = AppDriver()

    @Test
    fun listsAreCreatedRenamedOpenedAndDeletedAndTakeAndLoseAStock() {
        // Signing up before start gives a user whose lists the tab shows, with Add enabled.
        app.signUp("lists.user@example.com")
        val main = app.start()
        main.findViewById<View>(R.id.stock_list)!!.performClick()
        app.idle()
        val lists = main.findViewById<RecyclerView>(R.id.my_list_recyclerView)!!

        // New List: a blank name is refused, a typed one is created
        main.findViewById<View>(R.id.add_btn)!!.performClick()
        val create = ShadowDialog.getLatestDialog() as CreateStockListDialog
        val createName = create.findViewById<EditText>(R.id.dialog_create_stock_list_editText)!!
        val createBtn = create.findViewById<Button>(R.id.dialog_create_stock_list_create_btn)!!
        // A name of only spaces counts as blank: the button is disabled. The click below is still
        // made, and the dialog must stay shown.
        createName.setText("   ")
        assertFalse(createBtn.isEnabled)
        createBtn.performClick()
        assertTrue(create.isShowing)
        createName.setText("Tech")
        createBtn.performClick()
        // waitFor returns the row once row stops giving null.
        val tech = app.waitFor { row(lists, "Tech") }

        // Rename, from the row's action
        app.tap(app.find(tech) { it.contentDescription?.toString() == "Rename" }!!)
        val rename = ShadowDialog.getLatestDialog() as RenameStockListDialog
        rename.findViewById<EditText>(R.id.dialog_create_stock_list_editText)!!.setText("Chips")
        rename.findViewById<View>(R.id.dialog_create_stock_list_create_btn)!!.performClick()
        val chips = app.waitFor { row(lists, "Chips") }
        // A rename replaces the row; it does not add a second one.
        assertEquals(null, row(lists, "Tech"))

        // Opened, "+" searches a symbol and adds it
        app.tap(app.findText(chips, "Chips")!!)
        val detail = app.opened<MyListDetailActivity>(main)
        assertEquals("Chips", detail.findViewById<TextView>(R.id.title_article_textView)!!.text.toString())
        detail.findViewById<View>(R.id.add_btn)!!.performClick()
        // nextStartedActivityForResult gives the intent and request code, but Robolectric does not
        // launch the activity, so it is built by hand below from that same intent.
        val request = shadowOf(detail).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, request.intent.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup().visible().get()
        search.findViewById<EditText>(R.id.search_editText)!!.setText("AAPL")
        val results = search.findViewById<RecyclerView>(R.id.recyclerView)!!
        app.tap(app.waitFor { app.findText(results, "AAPL") })
        assertTrue("added", app.waitUntil { search.isFinishing })
        // Hands SearchActivity's result code and data back to the detail screen as its activity
        // result. The added dialog only appears after that.
        shadowOf(detail).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        val added = app.waitFor { ShadowDialog.getShownDialogs().filterIsInstance<StockAddedDialog>().lastOrNull() }
        assertTrue(app.texts(added.window!!.decorView).contains("AAPL added to Chips"))
        val stocks = detail.findViewById<RecyclerView>(R.id.recyclerView)!!
        val aapl = app.waitFor { app.findText(stocks, "AAPL") }

        // The stock removed, from its row's delete action
        app.tap(app.find(generateSequence(aapl) { it.parent as? View }.first { it.id == R.id.swipeLayout }) {
            it.contentDescription?.toString() == "Delete"
        }!!)
        confirm("Delete 'AAPL' ?")
        assertTrue("AAPL removed", app.waitUntil { app.findText(stocks, "AAPL") == null })
        // A column sort of the now empty list leaves it out
        app.tap(detail.findViewById(R.id.company_column_textView)!!)
        // Expected false: sorting the emptied list must not bring AAPL back within the wait.
        assertFalse("AAPL back after a sort", app.waitUntil(3) { app.findText(stocks, "AAPL") != null })
        // Back returns to main, whose lists the next steps use.
        detail.onBackPressedDispatcher.onBackPressed()

        // The list deleted, from its row's action
        app.tap(app.find(chips) { it.contentDescription?.toString() == "Delete" }!!)
        confirm("Delete 'Chips' ?")
        // The chips view found earlier is reused for the tap, so it must still be the row attached
        // for Chips.
        assertTrue("Chips deleted", app.waitUntil { row(lists, "Chips") == null })

        // A new list renamed to a name with a space and a "?" shows that whole name
        main.findViewById<View>(R.id.add_btn)!!.performClick()
        val createAgain = ShadowDialog.getLatestDialog() as CreateStockListDialog
        createAgain.findViewById<EditText>(R.id.dialog_create_stock_list_editText)!!.setText("Tech")
        createAgain.findViewById<Button>(R.id.dialog_create_stock_list_create_btn)!!.performClick()
        app.tap(app.find(app.waitFor { row(lists, "Tech") }) { it.contentDescription?.toString() == "Rename" }!!)
        val renameAgain = ShadowDialog.getLatestDialog() as RenameStockListDialog
        // A space and a question mark in the name must both survive to the row's text.
        renameAgain.findViewById<EditText>(R.id.dialog_create_stock_list_editText)!!.setText("Buys? Yes")
        renameAgain.findViewById<View>(R.id.dialog_create_stock_list_create_btn)!!.performClick()
        assertTrue("Buys? Yes shown", app.waitUntil { row(lists, "Buys? Yes") != null })
        app.assertNoCrash()
    }

    /** The list row (its swipe layout) that shows [name]. */
    private fun row(lists: RecyclerView, name: String): View? =
        (0 until lists.childCount).map { lists.getChildAt(it) }.firstOrNull { app.findText(it, name) != null }

    /** Answers the shown alert that asks [question] with its positive button. */
    private fun confirm(question: String) {
        // getShownDialogs keeps dialogs that were dismissed earlier, so only one still showing is
        // taken, and the last of those.
        val alert = app.waitFor {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
        }
        // The message must match the question exactly, quotes and the space before ? included.
        assertEquals(question, alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
