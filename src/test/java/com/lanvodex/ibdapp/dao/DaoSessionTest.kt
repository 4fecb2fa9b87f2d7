package com.lanvodex.ibdapp.dao

import android.database.sqlite.SQLiteConstraintException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A signed-in user's list and its stocks, stored and read back through the greenDAO session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaoSessionTest {

    @Test
    fun storesAListWithItsStocksAndReadsThemBack() {
        val db = DaoMaster.OpenHelper(RuntimeEnvironment.getApplication(), "test.db").writableDb
        var session = DaoMaster(db).newSession()

        session.stockListDao.insert(StockList(null, "42", "Growth", 7L, true))
        session.stockDao.insertInTx(
            Stock(null, "42", "Growth", null, "MSFT", 1),
            Stock(null, "42", "Growth", null, "AAPL", 0)
        )
        // A new session has nothing cached, so it reads what the tables hold
        session = DaoMaster(db).newSession()

        val list = session.stockListDao.queryBuilder().where(StockListDao.Properties.UID.eq("42")).unique()
        assertEquals("Growth", list.listName)
        assertEquals(7L, list.listId)
        assertEquals(true, list.isDefault)
        val symbols = session.stockDao.queryBuilder()
            .where(StockDao.Properties.ListName.eq("Growth"))
            .orderAsc(StockDao.Properties.SymbolOrder)
            .list().map { it.stockSymbol }
        assertEquals(listOf("AAPL", "MSFT"), symbols)

        // A symbol appears once per list
        assertThrows(SQLiteConstraintException::class.java) {
            session.stockDao.insert(Stock(null, "42", "Growth", null, "AAPL", 2))
        }
    }
}
