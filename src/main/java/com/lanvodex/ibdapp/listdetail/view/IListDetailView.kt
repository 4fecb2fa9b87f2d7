package com.lanvodex.ibdapp.listdetail.view

import com.lanvodex.ibdapp.BaseView
import com.lanvodex.ibdapp.model.ErrorObject
import com.lanvodex.ibdapp.model.SotmBean

/**
 * Interface for implementing [BaseView] for list presenter
 * Methods represent all the callback networks calls can make to implementing classes
 */
interface IListDetailView : BaseView {

    /**
     * Method called when list of all stocks are received form the server
     * @param beanList list of [SotmBean.StocksBean] object
     */
    fun onStocksReceived(beanList: List<SotmBean.StocksBean>?)

    /**
     * method called when getting watchlist data fails
     * @param errorObject [ErrorObject]
     */
    fun onStocksFailed(errorObject: ErrorObject?)

    /**
     * Method called when stock is deleted from the watchlist
     * @param isSuccess true if delete API request was successful
     */
    fun onStockDeleted(isSuccess: Boolean?)

    /**
     * Method called when delete watchlist API request fails
     * @param errorObject [ErrorObject] object
     */
    fun onStockDeleteFailed(errorObject: ErrorObject?)

    /**
     * Method called when stock is modified in the watchlist.
     * @param isSuccess true if modify API request was successful
     */
    fun onStockModified(isSuccess: Boolean?)

    /**
     * Method called when modify watchlist API requst fails
     * @param errorObject [ErrorObject] Object
     */
    fun onStockModifyFailed(errorObject: ErrorObject?)

    /**
     * Method is called when stock delete is cancelled
     */
    fun onStockDeleteCancelled()
}
