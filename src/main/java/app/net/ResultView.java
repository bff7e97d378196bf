/*
 * Callbacks a screen implements so that requests can show messages, toggle loading and receive
 * failed responses.
 */
package app.net;

import com.google.gson.JsonElement;

import model.ApiResponse;

public interface ResultView {
    void showMessage(String message);

    void showLoadingDialog();

    void hideLoading();

    /**
     * 接收到错误数据
     *
     * @param rs
     */
    void onResultError(ApiResponse<JsonElement> rs);
}
