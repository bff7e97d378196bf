package app.popup2;

import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;

import app.account2.LoadingDialog2;
import app.net.ResultView;
import app.util.ToastUtils2;
import model.ApiResponse;

/**
 * Base of the MVP view interfaces whose presenters report through ApiSubscriber: messages become
 * toasts and any reply (error included) closes the loading dialog.
 */
public interface UploadBaseCallback extends ResultView {

    @Override
    default void showMessage(String message) {
        ToastUtils2.showText(Utils.getApp(), message);
    }

    @Override
    default void showLoadingDialog() {
    }

    @Override
    default void hideLoading() {
        LoadingDialog2.dismissLoading();
    }

    @Override
    default void onResultError(ApiResponse<JsonElement> rs) {
        hideLoading();
    }

    /** Called when a reply carries no data; the id is the shop entry the reply refers to. */
    default void onEmptyCallback(String referralShopId) {
    }
}
