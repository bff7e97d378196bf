/*
 * Shows the signed-in user's contact entries in a vertical list, and a tapped entry opens an
 * add-contact dialog. loadContactInfo fetches the list from the server, replaces the contents of
 * contactInfos and then calls refreshAdapter. The adapter is created once over that same list, so
 * later loads only need a data-set notification. Loading starts through initListener and runs
 * again whenever the shared view model emits a toast message. A loading dialog covers each request
 * and is dismissed on success, error or completion.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lormevio.base.app.MyApplication;
import com.pridarix.lormevio.dialog.AddContactDialog;
import com.pridarix.lormevio.ui.mine.adapter.ContactInfoAda;
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel;
import com.pridarix.lib.network.bean.LormevioContactInfosModel;
import com.pridarix.lib.network.bean.LormevioContactModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.ResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import app.account2.LoadingDialog2;

import util.PrefsManager;
import com.blankj.utilcode.util.StringUtils;

import app.api.ApiClient;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.pridarix.lib.network.observe.ResponseObserver;

public class ContactInfoActivity extends BaseCustomActivity implements View.OnClickListener , ContactInfoAda.OnItemClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    private ContactInfoAda adapter;
    /**
     * Backing list handed to the adapter by reference; it is cleared and refilled in place rather
     * than replaced, so the adapter always sees the current data.
     */
    private List<LormevioContactInfosModel> contactInfos = new ArrayList<>();
    private FrameLayout titleView;
    private SharedViewModel viewModel;

    @Override
    public void initView() {
        // 设置沉浸式状态栏
        titleView = findViewById(R.id.fl_title);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(titleView)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .transparentNavigationBar()
                .init();
        // Application-wide view model whose toast messages drive the reloads set up in initData.
        viewModel = ((MyApplication) Utils.getApp()).getViewModel(SharedViewModel.class);
    }

    /**
     * Posts a signed request for the contact list and fills contactInfos from the reply on the
     * main thread.
     */
    private void loadContactInfo() {
        LoadingDialog2.show(this);
        // 准备请求参数
        HashMap<String, String> param = new HashMap<>();

        // 获取登录信息
        String accountId = PrefsManager.getInstance().getString("key_login_accountId");
        String sessionId = PrefsManager.getInstance().getString("key_login_sessionId");
        // Credentials are sent only when stored; a missing one is left out of the map rather than
        // sent empty.
        if (!StringUtils.isEmpty(accountId)) {
            param.put("accountId", accountId);
        }
        if (!StringUtils.isEmpty(sessionId)) {
            param.put("sessionId", sessionId);
        }
        // otherId is set to the same stored account id, even when that id is null or empty.
        param.put("otherId", accountId);
        param.put("from", "QuickAction");

        RequestBody requestBody = ApiClient.buildSignedBody(param);
        // The network call runs on the IO scheduler and the observer on the main thread, because
        // it touches the list and the adapter.
        ApiClient.getInstance()
                .fetchContact(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultResponse<LormevioContactModel>>(getLifecycle()) {
                    @Override
                    public void onNext(ResultResponse<LormevioContactModel> result) {
                        // Only a success code with non-null data replaces the list; any other
                        // reply goes to ExceptionUtils and the current list stays as it was.
                        if (result.code == ExceptionUtils.CODE_SUCCESS
                                && result.data != null) {
                            contactInfos.clear();
                            contactInfos.addAll(result.data.getContactInfos());
                             refreshAdapter();
                        } else {
                            ExceptionUtils.serviceException(result.code, result.msg, false);
                        }
                        // The dialog is also dismissed in onError and onComplete, so a failed
                        // request does not leave it showing.
                        LoadingDialog2.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog2.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        LoadingDialog2.dismiss();
                    }

                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Every toast message reloads the contacts through onSharedEvent, whatever the message
        // text is.
        viewModel.getToastMessage().observe(this, message -> {
            onSharedEvent(message);
        });
    }

    private void onSharedEvent(String message) {
        initListener();

    }

    @Override
    public void initListener() {
        loadContactInfo();
    }

    @Override
    public void initImmersionBar() {
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor("#F7F8FA")
                .init();
    }

    @OnClick({R.id.iv_backBtn})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_backBtn) {
            finish();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks on the entry's fl_subView react, and the position is range-checked against
        // contactInfos so a negative or stale position opens nothing.
        if (view.getId() == R.id.fl_subView){
            if(position >= 0 && position< contactInfos.size()){
                LormevioContactInfosModel info = contactInfos.get(position);
                AddContactDialog dialog = new AddContactDialog();
                Bundle bundle = new Bundle();
                // The dialog receives only the chosen entry's type and number, passed as fragment
                // arguments.
                bundle.putString("contact_type", info.getContactType());
                bundle.putString("contact_type_number", info.getNumber());
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "add_contact");
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }


    /**
     * On first use this builds the layout manager and the adapter and registers this activity as
     * item listener; later calls only notify the existing adapter, which already holds
     * contactInfos.
     */
    public void refreshAdapter() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new ContactInfoAda(this, contactInfos);
            recyclerView.setAdapter(adapter);
            adapter.setListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
