/*
 * Dialog with a name field, create and cancel buttons and a progress bar. It sends a create-list
 * request for the current user through its own MyStockListPresenter, with itself registered as
 * that presenter's view. Typing enables the create button only for a non-blank name, and pressing
 * it locks the field and button. The presenter's callbacks show and hide the progress bar, unlock
 * the widgets, and forward the create outcome and network failures to targetView. The
 * list-loading, delete and rename callbacks are left empty.
 */
package com.lanvodex.ibdapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvodex.ibdapp.api.MyStockListAPI;
import com.lanvodex.ibdapp.databinding.DialogCreateStockListBinding;
import com.lanvodex.ibdapp.main.mylist.presenter.MyStockListPresenter;
import com.lanvodex.ibdapp.main.mylist.view.IMyStockListView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.MyStockListBean;
import com.lanvodex.ibdapp.model.dto.UserListDto;
import com.lanvodex.ibdapp.utils.ConnectivityHandler;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.orhanobut.logger.Logger;

import rx.Subscription;

/**
 * Dialog for creating a stock list. It acts as the presenter's view and passes the outcomes on to
 * targetView; it closes itself on cancel or once the list is created.
 */
public class CreateStockListDialog extends Dialog implements IMyStockListView {

    private final MyStockListPresenter presenter;
    private final IMyStockListView targetView;
    private final DialogCreateStockListBinding binding;
    /**
     * Null until the first create, and each create replaces it. The cancel button unsubscribes it
     * only while it is still active.
     */
    private Subscription createListRequest;

    public CreateStockListDialog(Context context, IMyStockListView targetView) {
        super(context);
        this.targetView = targetView;
        presenter = new MyStockListPresenter(this);
        binding = DialogCreateStockListBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Only the cancel button closes it, so a pending request is always stopped first.
        setCancelable(false);
        binding.dialogCreateStockListProgressbar.setVisibility(View.GONE);
        // Nothing is typed yet, so there is nothing to create.
        binding.dialogCreateStockListCreateBtn.setEnabled(false);

        binding.dialogCreateStockListCancelBtn.setOnClickListener(v -> {
            if (createListRequest != null && !createListRequest.isUnsubscribed()) {
                createListRequest.unsubscribe();
            }
            dismiss();
        });
        binding.dialogCreateStockListCreateBtn.setOnClickListener(v -> createList());
        binding.dialogCreateStockListEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the button follows the text. While a request runs the
                // field is disabled, so the text can't change.
                binding.dialogCreateStockListCreateBtn.setEnabled(!isBlank(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * A name of only spaces is refused like an empty one; the name is sent trimmed.
     */
    private void createList() {
        String name = binding.dialogCreateStockListEditText.getText().toString();
        if (isBlank(name)) {
            return;
        }
        // Disables both the button and the field, so a second create can't be sent until
        // onResponseComplete unlocks them.
        setWidgetsEnabled(false);
        UserListDto dto = new UserListDto();
        dto.setName(name.trim());
        // The returned subscription is kept so that cancel can stop this request. The user id
        // comes from LoginUtils.
        createListRequest = presenter.createUserList(MyStockListAPI.CREATE_USER_LIST, LoginUtils.getUID(), dto);
    }

    /**
     * Example: "   " trims to "" and counts as blank, while " Tech " is not blank and is sent as
     * "Tech".
     */
    private static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }

    private void setWidgetsEnabled(boolean enabled) {
        binding.dialogCreateStockListCreateBtn.setEnabled(enabled);
        binding.dialogCreateStockListEditText.setEnabled(enabled);
    }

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
        binding.dialogCreateStockListProgressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Unlocks the widgets for either outcome, so a failed create can be retried.
     */
    @Override
    public void onResponseComplete() {
        binding.dialogCreateStockListProgressbar.setVisibility(View.GONE);
        setWidgetsEnabled(true);
    }

    @Override
    public void onListCreated(String createdListName) {
        targetView.onListCreated(createdListName);
        dismiss();
    }

    @Override
    public void onListCreateFailed(ErrorObject errorObject) {
        // The dialog stays open after a failure, with the name still in the field, so only a
        // successful create closes it.
        targetView.onListCreateFailed(errorObject);
    }

    @Override
    public void onNetworkConnectionFailed(ConnectivityHandler handler) {
        targetView.onNetworkConnectionFailed(handler);
    }

    @Override
    public void onUserListReceived(MyStockListBean myStockListBean) {
    }

    @Override
    public void onUserListFailed(ErrorObject errorObject) {
    }

    @Override
    public void onUserListDeleted() {
    }

    @Override
    public void onUserListDeleteFailed(ErrorObject errorObject) {
    }

    @Override
    public void onUserListDeleteCancelled() {
    }

    @Override
    public void onUserListRenamed(Boolean rename) {
    }

    @Override
    public void onUserListRenameFailed(ErrorObject errorObject) {
    }
}
