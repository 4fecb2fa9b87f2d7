/*
 * Shows the user's stock lists in a RecyclerView, followed by a fixed set of premium lists, and
 * handles the create, rename, delete and open actions on them. The fragment is the view for
 * MyStockListPresenter, which it builds with itself. It asks the presenter for the server lists
 * and takes the results through the IMyStockListView callbacks, which rewrite the local database
 * copy and rebuild the adapter. A count of open requests decides when the loading dialog and the
 * pull-to-refresh spinner end. EventBus brings list beans from elsewhere, and NotificationCenter
 * brings login changes that show or hide the login button.
 */
package com.lanvodex.ibdapp.main.mylist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseLazyFragment;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.api.MyStockListAPI;
import com.lanvodex.ibdapp.databinding.FragmentMyStockListBinding;
import com.lanvodex.ibdapp.databinding.PremiumItemBinding;
import com.lanvodex.ibdapp.dialog.CreateStockListDialog;
import com.lanvodex.ibdapp.dialog.RenameStockListDialog;
import com.lanvodex.ibdapp.event.UpdateNewsEvent;
import com.lanvodex.ibdapp.exception.UniqueConstraintException;
import com.lanvodex.ibdapp.listdetail.MyListDetailActivity;
import com.lanvodex.ibdapp.main.mylist.presenter.MyStockListPresenter;
import com.lanvodex.ibdapp.main.mylist.view.IMyStockListView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.MyStockListBean;
import com.lanvodex.ibdapp.model.PremiumItem;
import com.lanvodex.ibdapp.model.StockListDB;
import com.lanvodex.ibdapp.premiumlist.PremiumListActivity;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.MyStockListUtils;
import com.lanvodex.ibdapp.utils.NotificationCenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStockListFragment extends BaseLazyFragment
        implements OnMyListClickListener, OnPremiumClickListener, IMyStockListView,
        NotificationCenter.Observer {

    /**
     * Shown by onUserListFailed when fetching the lists fails.
     */
    private static String errorMsg = "Sorry, we're unable to load the lists. Please try again later.";
    /**
     * Used both when the add button is tapped at the limit and when creating a list fails. The 15
     * in this text is separate from ListConstantsKt.MAX_LIST_COUNT, which the add check uses, so
     * change both together.
     */
    public static String maxListsMsg = "You've reached the maximum of 15 stock lists. Please delete a list by swiping left.";
    public static String renameErrorMsg = "Sorry, we're unable to rename the list. Please try again later.";

    private FragmentMyStockListBinding binding;
    private MyStockListPresenter presenter;
    /**
     * Number of presenter requests started but not yet completed. Example: two loads start, so the
     * count is 2; the first completes and it drops to 1, and the loading dialog stays; the second
     * completes and it reaches 0, so loading and refresh end.
     */
    private volatile int requestCounter = 0;

    public static MyStockListFragment newInstance(Bundle arguments) {
        MyStockListFragment fragment = new MyStockListFragment();
        // With null arguments no bundle is set, so getArguments stays null.
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public void onVisibleToUser() {
        // A loading dialog can still be showing with nothing pending, so it is cleared when the
        // page becomes visible. The analytics page data is then set before the state is tracked.
        if (requestCounter == 0 && isShowingLoading()) {
            dismissLoading();
        }
        Map map = new HashMap<>();
        map.put("channel", "MyStockLists");
        map.put("siteSection1", "MyStockLists");
        map.put("contentType", "List Pages");
        getMyApp().setDigitalData(map);
        ADBManager.trackState("MyStockLists", getMyApp().getDigitalData());
    }

    @Override
    public void onInvisibleToUser() {

    }

    @Override
    protected void unSubscribeRequests() {
        // The presenter is created in onViewCreated, so it is null if this runs earlier.
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyStockListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so updateListInfo only runs while the
        // binding exists.
        EventBus.getDefault().register(this);

        if (isLogin())
            binding.userLoginBtn.setVisibility(View.GONE);//登录后，登录按钮进行隐藏
        else
            binding.userLoginBtn.setVisibility(View.VISIBLE);

        binding.myListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new MyStockListPresenter(this);

        // Only logged-in users fetch from the server. The locally stored lists for the current UID
        // are shown either way.
        if (isLogin())
            presenter.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID());

        List<StockListDB> list = MyStockListUtils.queryMyStockLists(LoginUtils.getUID(), isLogin());

        showWatchLists(list);

        showPremiumLists();

        // Guests cannot pull to refresh. For logged-in users a pull fetches the lists again, and
        // finishRefresh stops the spinner once requestCounter reaches zero.
        if (!isLogin()) {
            binding.smartRefreshLayout.setEnabled(false);
        } else {
            binding.smartRefreshLayout.setEnableOverScrollBounce(false); //关闭拉动到顶部或底部的弹性效果
            binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                presenter.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID());
            });
        }

        binding.addBtn.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Added in onStart and removed in onStop, so login changes are only delivered while the
        // fragment is started.
        NotificationCenter.INSTANCE.addObserver("LOGIN_STATUS_UPDATED_NOTIFICATION", this);
    }

    @Override
    public void onStop() {
        super.onStop();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void update(String name, Object extra) {
        // Only the login status notification is handled; other names are ignored.
        if ("LOGIN_STATUS_UPDATED_NOTIFICATION".equals(name)) {
            //登录状态更新后，是否显示登录按钮
            if (LoginUtils.isLogin()) {
                binding.userLoginBtn.setVisibility(View.GONE);
            } else {
                binding.userLoginBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each call builds a new adapter, so the whole list is redrawn. synchronized lets only one
     * caller swap the adapter at a time.
     */
    private synchronized void showWatchLists(List<StockListDB> list) {

        MyListAdapter myListAdapter = new MyListAdapter(getContext(), list);

        myListAdapter.setListClickListener(this);

        binding.myListRecyclerView.setAdapter(myListAdapter);
    }

    private void showPremiumLists() {

        // One row is added per entry of the premium_list array, in array order, and the array
        // string becomes the title. Rows are appended to the container, so each call adds a new
        // set of rows.
        String[] premiums = getResources().getStringArray(R.array.premium_list);

        for (String premium : premiums) {
            PremiumItem item = MyStockListAPI.getPremiumItemByName(premium);
            item.setTitle(premium);

            PremiumItemBinding premiumBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.premium_item, binding.myListPremiumContainer, false);
            premiumBinding.setItem(item);
            premiumBinding.setPremiumListener(this);
            binding.myListPremiumContainer.addView(premiumBinding.getRoot());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loginClicked(View view) {
        super.loginClicked(view);

        Map<String, Object> map = new HashMap<>();
        map.put("onPage", "My Stock Lists");
        ADBManager.trackAction("userLoginTaps", map);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.add_btn) {
            if (isLogin()) {
                // The adapter count is the number of user lists shown. At MAX_LIST_COUNT or more
                // the user gets an alert instead of the create dialog; guests are asked to sign
                // in.
                if (binding.myListRecyclerView.getAdapter().getItemCount() < ListConstantsKt.MAX_LIST_COUNT) {
                    new CreateStockListDialog(requireActivity(), this).show();
                    ADBManager.trackAction("addNewStockList", null);
                } else {
                    alert(maxListsMsg, "ok");
                }
            } else {
                alert("Please sign in to create a new stock list.");
            }
        }
    }

    /**
     * 查看list详情
     */
    @Override
    public void onListItemClicked(View view, StockListDB listDB) {

        Map<String, Object> map = new HashMap<>();
        // Analytics only tells the default list apart from custom lists, so custom list names are
        // not sent.
        if (listDB.getListName().equals(LoginUtils.DEFAULT_LIST))
            map.put("stockListName", LoginUtils.DEFAULT_LIST);
        else {
            map.put("stockListName", "User Custom List");
        }
        ADBManager.trackAction("stockListTapsDetails", map);

        Intent intent = new Intent(getContext(), MyListDetailActivity.class);
        // The list travels as an intent extra, so StockListDB must be Serializable or Parcelable.
        intent.putExtra("stockList", listDB);
        startActivity(intent);
    }

    /**
     * 重命名list
     */
    @Override
    public void onListRenameClicked(View view, StockListDB listDB) {
        new RenameStockListDialog(getActivity(), listDB, this).show();
        ADBManager.trackAction("renameStockList", null);
    }

    /**
     * 删除list的提示
     */
    @Override
    public void onListDeleteClicked(View view, final StockListDB listDB) {
        ADBManager.trackAction("deleteStockList", null);
        // Delete sends the request with the list id as a string. Cancel goes to the presenter's
        // deleteFunctionCancelled.
        alert("Delete '" + listDB.getListName() + "' ?", "Delete", "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deleteUserList(MyStockListAPI.DELETE_USER_LIST, LoginUtils.getUID(), listDB.getListId().toString());
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.deleteFunctionCancelled();
            }
        });
    }

    @Override
    public void onPremiumItemClicked(View view, PremiumItem item) {
        Map<String, Object> map = new HashMap<>();
        map.put("stockListName", item.getTitle());
        ADBManager.trackAction("stockListTapsDetails", map);
        Intent intent = new Intent(getActivity(), PremiumListActivity.class);
        intent.putExtra("PremiumItem", item);
        startActivity(intent);
    }

    // 接口回调，显示loading框
    @Override
    public void onRequestStart() {
        // Paired with onResponseComplete; each start must be matched by a completion, or loading
        // never ends.
        requestCounter++;
        showLoading();
    }

    // 接口回调，loading框消失
    @Override
    public void onResponseComplete() {
        requestCounter--;
        if (requestCounter == 0) {
            dismissLoading();
            finishRefresh();
        }
    }

    @Override
    public void finishRefresh() {
        // Only acts during a pull, so loads started elsewhere, such as after a rename, leave the
        // layout alone.
        if (binding.smartRefreshLayout.isRefreshing()) {
            binding.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onListCreated(@Nullable String message) {
        // The lists are fetched again only if the user is still logged in; a null message shows no
        // toast.
        if (isLogin()) {
            if (message != null) {
                toast(message);
            }
            presenter.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID());
        }
    }

    @Override
    public void onListCreateFailed(@NonNull ErrorObject object) {
        Logger.w(object.getErrorMessage());
        // Every create failure shows the max-lists text; the server's message only goes to the
        // log.
        toast(maxListsMsg);
    }

    @Override
    public void onUserListReceived(@Nullable MyStockListBean bean) {
        onUserListReceived(bean, false);
    }

    /**
     * isSubscribe is true for beans from EventBus: the local database is left alone and news is
     * always flagged for update. For presenter replies, needUpdate is false when the stored count
     * equals the received count. Example: 3 stored and 3 received posts UpdateNewsEvent(false)
     * even if names changed; 3 stored and 4 received posts true.
     */
    public void onUserListReceived(@Nullable MyStockListBean bean, boolean isSubscribe) {

        // A null bean or null items leaves the screen unchanged and posts no event.
        if (bean == null) return;

        List<MyStockListBean.ItemsBean> items = bean.getItems();

        if (items == null) return;

        boolean needUpdate = true;
        boolean isLogin = isLogin();

        // The stored count is read before clearWatchlist, so the old count is compared with the
        // new one.
        if (!isSubscribe && MyStockListUtils.getListCount(isLogin) == items.size()) {
            // 列表数量未变，无需更新新闻
            needUpdate = false;
        }

        List<StockListDB> watchLists = new ArrayList<>();

        for (MyStockListBean.ItemsBean item : items) {
            StockListDB listDB = new StockListDB();
            listDB.setUID(LoginUtils.getUID());
            listDB.setListName(item.getListName());
            listDB.setListId(item.getListID());
            listDB.setDefault(item.isIsDefault());
            watchLists.add(listDB);
        }

        // Clear then insert replaces the local copy. A UniqueConstraintException is only logged,
        // and the received lists are still shown.
        if (!isSubscribe) {
            try {
                MyStockListUtils.clearWatchlist(isLogin);//remove all
                MyStockListUtils.insertWatchList(watchLists, isLogin);//批量插入
            } catch (UniqueConstraintException e) {
                Logger.w(e.getMessage());
            }
        }

        showWatchLists(watchLists);

        // Posted after the lists are shown, so listeners see the updated screen.
        EventBus.getDefault().post(new UpdateNewsEvent(needUpdate));
    }

    @Override
    public void onUserListFailed(@NonNull ErrorObject object) {
        Logger.w(object.getErrorMessage());
        toast(errorMsg);
    }

    @Override
    public void onUserListRenamed(@Nullable Boolean isRenamed) {
        // Reloads and tracks the rename only while logged in.
        if (isLogin()) {
            presenter.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID());

            ADBManager.trackAction("renameCustomStockList", null);
        }
    }

    @Override
    public void onUserListRenameFailed(@NonNull ErrorObject object) {
        Logger.w(object.getErrorMessage());
        toast(renameErrorMsg);
    }

    @Override
    public void onUserListDeleted() {
        presenter.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID());
        ADBManager.trackAction("deleteCustomStockList", null);
    }

    @Override
    public void onUserListDeleteFailed(@NonNull ErrorObject object) {
        Logger.w(object.getErrorMessage());
        // The lists are reloaded even after a failed delete, so the screen shows the server's
        // state.
        presenter.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID());
    }

    @Override
    public void onUserListDeleteCancelled() {
        // Reloads the lists after a cancelled delete.
        getUserLists();
    }

    private void getUserLists() {
        presenter.getUserList(MyStockListAPI.USER_LISTS, LoginUtils.getUID());
    }

    /**
     * Delivered on the main thread, so the views can be updated; the bean is handled with
     * isSubscribe set to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateListInfo(MyStockListBean bean) {
        onUserListReceived(bean, true);
    }
}
