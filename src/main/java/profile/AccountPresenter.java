package profile;

import contract.AccountContract;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

/**
 * Presenter for the account contract. It keeps its own view and its own subscription container.
 */
public class AccountPresenter implements AccountContract.Presenter {

    private CompositeDisposable disposables;//所有的一次性观察者在此处理
    private AccountContract.View view;

    public AccountPresenter(AccountContract.View view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void dispose() {
        // Nothing in this class adds to the container, so clearing it has no effect here.
        disposables.clear();
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void loadAccount(HashMap<String, String> params) {

    }

}
