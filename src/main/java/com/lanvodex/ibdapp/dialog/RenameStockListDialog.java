/*
 * Shows a dialog that cannot be dismissed by the back key or an outside tap, in which the user
 * edits a stock list's name and sends a rename request through a presenter. The dialog is itself
 * the presenter's view, so the presenter's callbacks arrive here. Rename success or failure,
 * network failure and create failure are passed on to targetView, and the list-loading, delete and
 * create-success callbacks are left empty. Pressing rename locks the input until
 * onResponseComplete unlocks it. Cancel drops any pending request before notifying targetView and
 * dismissing.
 */
package com.lanvodex.ibdapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.api.MyStockListAPI;
import com.lanvodex.ibdapp.main.mylist.MyStockListFragment;
import com.lanvodex.ibdapp.main.mylist.presenter.MyStockListPresenter;
import com.lanvodex.ibdapp.main.mylist.view.IMyStockListView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.MyStockListBean;
import com.lanvodex.ibdapp.model.StockListDB;
import com.lanvodex.ibdapp.utils.ConnectivityHandler;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.StringUtils;
import com.orhanobut.logger.Logger;

import rx.Subscription;

public class RenameStockListDialog extends Dialog implements IMyStockListView {

    private MyStockListPresenter presenter;
    private EditText editText;
    private Button cancelBtn, renameBtn;
    /**
     * Receives the results passed on by the presenter callbacks below, each of which checks it for
     * null first.
     */
    private IMyStockListView targetView;
    private ProgressBar progressBar;
    /**
     * Subscription of the latest rename request, kept so cancel can stop it; it stays null until
     * rename is first pressed.
     */
    private Subscription createListRequest;

    public RenameStockListDialog(Context context, StockListDB stockList, IMyStockListView targetView) {
        super(context);
        this.targetView = targetView;
        init(stockList);
    }

    public RenameStockListDialog(Context context, int themeResId, StockListDB stockList, IMyStockListView targetView) {
        super(context, themeResId);
        this.targetView = targetView;
        init(stockList);
    }

    /**
     * Both constructors call this after super, so getContext() already returns the dialog's
     * context when the layout is inflated.
     */
    private void init(final StockListDB stockList) {
        // Passing this dialog as the view makes the presenter report back through the
        // IMyStockListView methods below.
        presenter = new MyStockListPresenter(this);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rename_stock_list, null, false);
        editText = (EditText) view.findViewById(R.id.dialog_create_stock_list_editText);
        cancelBtn = (Button) view.findViewById(R.id.dialog_create_stock_list_cancel_btn);
        renameBtn = (Button) view.findViewById(R.id.dialog_create_stock_list_create_btn);
        progressBar = (ProgressBar) view.findViewById(R.id.dialog_create_stock_list_progressbar);

        setContentView(view);
        // With cancelling off, the dialog closes only through the cancel button or a successful
        // rename, so the pending request is always handled on the way out.
        setCancelable(false);

        editText.setText(stockList.getListName());
        // Selecting the old name means the first keystroke replaces it.
        editText.selectAll();

        // The text watcher is added only after setText, so it never saw the initial name; the
        // button state is set here by the same rule.
        if(!StringUtils.isEmpty(stockList.getListName())) {
            renameBtn.setEnabled(true);
        }else
            renameBtn.setEnabled(false);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unsubscribing stops a request still in flight from delivering callbacks to a
                // dialog that is closing.
                if(createListRequest!=null && !createListRequest.isUnsubscribed())
                    createListRequest.unsubscribe();
                targetView.onUserListDeleteCancelled();
                dismiss();
            }
        });
        renameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sends nothing, but whitespace is not trimmed, so a name like "  "
                // is still sent.
                if(!"".equals(editText.getText().toString())){
                    // Locking the button and field first stops a second tap from starting a
                    // duplicate request; onResponseComplete unlocks them.
                    disableWidgets();
                    createListRequest = presenter.renameUserList(MyStockListAPI.RENAME_USER_LIST, LoginUtils.getUID(), stockList.getListId().toString(), editText.getText().toString());
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled exactly when the field holds at least one character, e.g.
                // deleting the last letter disables it.
                if(s.length() == 0) {
                    renameBtn.setEnabled(false);
                }else
                    renameBtn.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void enableWidgets(){
        if(renameBtn!=null)
            renameBtn.setEnabled(true);
        if(editText!=null)
            editText.setEnabled(true);
    }

    private void disableWidgets(){
        if(renameBtn!=null)
            renameBtn.setEnabled(false);
        if(editText!=null)
            editText.setEnabled(false);
    }

    /**
     * BadTokenException is thrown when the window token is no longer valid; it is logged and not
     * rethrown, so the dialog just does not appear.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onRequestStart() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Unlocking here lets the user edit the name and retry after a failed rename.
     */
    @Override
    public void onResponseComplete() {
        Logger.d("onResponseComplete");
        progressBar.setVisibility(View.GONE);
        enableWidgets();
    }

    @Override
    public void onUserListReceived(MyStockListBean myStockListBean) {
    }

    @Override
    public void onUserListFailed(ErrorObject errorObject) {
    }

    /**
     * Only a successful rename closes the dialog; a failure reports the fragment's rename error
     * text and leaves the dialog open for another try.
     */
    @Override
    public void onUserListRenamed(Boolean success) {
        if(success) {
            if(targetView!=null)
                targetView.onUserListRenamed(true);
            dismiss();
        }else{
            if(targetView!=null)
                targetView.onUserListRenameFailed(new ErrorObject(MyStockListFragment.renameErrorMsg));
        }
    }

    @Override
    public void onUserListDeleted() {

    }

    @Override
    public void onUserListDeleteCancelled() {

    }

    @Override
    public void onNetworkConnectionFailed(ConnectivityHandler handler) {
        if(targetView!=null)
            targetView.onNetworkConnectionFailed(handler);
    }

    @Override
    public void onUserListRenameFailed(ErrorObject errorObject) {
        if(targetView!=null)
            targetView.onUserListRenameFailed(errorObject);
    }

    @Override
    public void onUserListDeleteFailed(ErrorObject errorObject) {

    }

    @Override
    public void onListCreated(String name) {

    }

    @Override
    public void onListCreateFailed(ErrorObject error) {
        if(targetView!=null)
            targetView.onListCreateFailed(error);
    }
}
