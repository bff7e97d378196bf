package app.register;

import android.content.Context;

import com.hm.hol666.lib.hmmodel.HMRegisterConfigModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import contract.RegisterContract;

/**
 * Keeps the context and presenter it was given, and creates one CompositeDisposable for each instance.
 */
public class RegisterPresenter implements RegisterContract.View2 {
    private int index = 0;
    private int count = 0;
    private Context context;
    private RegisterContract.Presenter presenter;
    private CompositeDisposable model;
    private List<HMRegisterConfigModel.CountryCodesBean> countryCodes = null;//国家代码列表

    public RegisterPresenter(Context context, RegisterContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
        this.model = new CompositeDisposable();
    }
}
