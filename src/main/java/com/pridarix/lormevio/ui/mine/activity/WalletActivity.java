/*
 * Shows the wallet screen and loads account data through AccountPresenter. initListener creates
 * the presenter, shows a loading dialog and requests with no lastId; onPocketResult or
 * onPocketError then dismisses the dialog. A positive lastId from the result is kept in the field,
 * an error is shown as a toast, and onDestroy disposes the presenter.
 */
package com.pridarix.lormevio.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.pridarix.lormevio.R;
import com.pridarix.lormevio.base.app.BaseCustomActivity;
import com.pridarix.lib.network.bean.LormevioUserPocketModel;
import com.pridarix.lib.network.http.ExceptionUtils;
import com.pridarix.lib.network.http.HttpException;

import contract.WalletContract;

import java.util.HashMap;

import profile.AccountPresenter;

import app.account2.LoadingDialog2;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseCustomActivity implements WalletContract.IView {
    @BindView(R.id.position_view)
    public View positionView;

    private AccountPresenter presenter;


    /**
     * Last positive id from onPocketResult, stored as a string; null after a load made without an
     * id.
     */
    private String lastId;


    private void loadPockets(String lastId) {
        HashMap<String, String> paras = new HashMap<>();
        // A null or empty id clears the stored one and sends the request with no lastId key.
        if (TextUtils.isEmpty(lastId)) {
            this.lastId = null;
        } else {
            paras.put("lastId", lastId);
        }
        presenter.loadAccount(paras);
    }

    private void initTitleBar() {
        setCenterText(R.string.my_wallet);
        setLeftIcon(R.mipmap.left_new, this::onBackClicked);
    }


    /**
     * 返回按钮点击时, 关闭当前页面
     */
    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onPocketResult(int lastId, String balance, LormevioUserPocketModel model) {
        LoadingDialog2.dismiss();
        // A zero or negative id keeps the earlier value; 42 becomes "42".
        this.lastId = lastId > 0 ? String.valueOf(lastId) : this.lastId;
    }

    @Override
    public void onPocketError(Throwable e) {
        LoadingDialog2.dismiss();
        // The second argument is false. The code is read but not used; the message is shown to the user.
        HttpException exception = ExceptionUtils.handleException(e, false);
        exception.getCode();
        Toast.makeText(this, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dispose();
    }

    @Override
    public void initListener() {
        presenter = new AccountPresenter(this);
        LoadingDialog2.show(this);
        loadPockets(null);
    }

    @Override
    public void initData() {

    }

}
