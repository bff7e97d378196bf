package app.register;

import android.content.Context;

import com.hm.hol666.lib.hmmodel.HMRegisterConfigModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import contract.RegisterContract;

/**
 * Keeps the context and view it was given, and creates one CompositeDisposable for each instance.
 */
public class RegisterPresenter implements RegisterContract.Presenter {
    private int index = 0;
    private int count = 0;
    private Context context;
    private RegisterContract.View view;
    private CompositeDisposable model;
    private List<HMRegisterConfigModel.CountryCodesBean> countryCodes = null;//国家代码列表

    public RegisterPresenter(Context context, RegisterContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new CompositeDisposable();
    }
}
