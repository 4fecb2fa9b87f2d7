/*
 * Connects the list screen to MyListsModel: each public method forwards a request to the model
 * with one of four reusable callbacks, and each callback turns the outcome into a specific view
 * call. Rename and delete build their route by appending URL-encoded list names to baseUrl, while
 * fetch and create pass baseUrl to the model unchanged. Every callback forwards request start and
 * completion to the view and reports a network failure with a null handler. unSubscribe cancels
 * whatever model requests are still pending.
 */
package com.lanvodex.ibdapp.main.mylist.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.mylist.model.MyListsModel;
import com.lanvodex.ibdapp.main.mylist.view.IMyStockListView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.MyStockListBean;
import com.lanvodex.ibdapp.model.dto.UserListDto;

import android.net.Uri;

import rx.Subscription;

public class MyStockListPresenter extends BasePresenterImpl {

    private MyListsModel model;
    /**
     * Set in the constructor, after the callback fields are initialised; the callbacks read it
     * only when invoked, by which time construction has finished.
     */
    private IMyStockListView view;

    /**
     * Shared by every create request, so results from overlapping requests reach the same view
     * methods.
     */
    private BaseRequestCallback<Object> createUserListCallback = new BaseRequestCallback<Object>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(Object object) {
            // A String result goes through as the created name; any other result is turned into
            // text with toString, so an Integer 7 becomes "7".
            if (object instanceof String) {
                view.onListCreated((String)object);
            } else {
                view.onListCreated(object.toString());
            }
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onListCreateFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            // No connectivity handler exists at this point, so the view receives null.
            view.onNetworkConnectionFailed(null);
        }
    };

    private BaseRequestCallback<Object> deleteUserListCallback = new BaseRequestCallback<Object>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(Object object) {
            // The response body is not looked at; reaching onSuccess is enough to report the
            // deletion.
            view.onUserListDeleted();
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onUserListDeleteFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            view.onNetworkConnectionFailed(null);
        }
    };

    private BaseRequestCallback<Object> renameUserListCallback = new BaseRequestCallback<Object>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(Object object) {
            // A Boolean result is passed through; anything else, including null, is reported as
            // false, so the view never gets a null flag.
            if (object instanceof Boolean) {
                view.onUserListRenamed((Boolean) object);
            } else {
                view.onUserListRenamed(false);
            }
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onUserListRenameFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            view.onNetworkConnectionFailed(null);
        }
    };

    private BaseRequestCallback<MyStockListBean> getUserListCallback = new BaseRequestCallback<MyStockListBean>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(MyStockListBean myStockListBean) {
            view.onUserListReceived(myStockListBean);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onUserListFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            view.onNetworkConnectionFailed(null);
        }
    };

    public MyStockListPresenter(IMyStockListView viewProxy) {
        this.view = viewProxy;
        this.model = new MyListsModel();
    }

    public void getUserList(String baseUrl, String routeUrl) {
        // The returned Subscription is dropped here, but the request can still be cancelled
        // through unSubscribe because the model records it.
        model.getUserLists(baseUrl, getUserListCallback);
    }

    public Subscription createUserList(String baseUrl, String routeUrl, UserListDto dto) {
        return model.createUserList(baseUrl, dto, createUserListCallback);
    }

    public Subscription renameUserList(String baseUrl, String routeUrl, String originalName, String newName) {
        // Example: baseUrl "lists", originalName "A" and newName "B" give "lists/A/B".
        // Each name is url encoded before String.format inserts it as a path segment.
        baseUrl = String.format("%s/%s/%s", baseUrl, Uri.encode(originalName), Uri.encode(newName));
        return model.renameUserList(baseUrl, renameUserListCallback);
    }

    public Subscription deleteUserList(String baseUrl, String routeUrl, String originalName) {
        // Uri.encode escapes characters such as space and slash, so baseUrl "lists" with name "a
        // b/c" gives "lists/a%20b%2Fc", keeping the name a single path segment.
        baseUrl = String.format("%s/%s", baseUrl, Uri.encode(originalName));
        return model.deleteUserList(baseUrl, deleteUserListCallback);
    }

    public void deleteFunctionCancelled() {
        // Makes no request; it only tells the view that the user backed out of deleting.
        this.view.onUserListDeleteCancelled();
    }

    @Override
    public void unSubscribe() {
        // Delegates to the model, which holds every subscription it recorded with addSubscription.
        this.model.unSubscribe();
    }
}
