/*
 * Callbacks the list presenter drives: one success and one failure method per list operation, plus
 * a delete-cancelled notice, with start, completion and network events inherited from BaseView.
 */
package com.lanvodex.ibdapp.main.mylist.view;

import com.lanvodex.ibdapp.BaseView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.MyStockListBean;

public interface IMyStockListView extends BaseView {

    void onUserListReceived(MyStockListBean myStockListBean);

    void onUserListFailed(ErrorObject errorObject);

    void onListCreated(String createdListName);

    void onListCreateFailed(ErrorObject errorObject);

    void onUserListDeleted();

    void onUserListDeleteFailed(ErrorObject errorObject);

    void onUserListDeleteCancelled();

    void onUserListRenamed(Boolean rename);

    void onUserListRenameFailed(ErrorObject errorObject);
}
