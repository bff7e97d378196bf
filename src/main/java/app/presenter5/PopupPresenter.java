/*
 * Presenter for a popup. It reads content, button name, button url, avatar and gift type from a
 * Bundle, shows the popup right away in the constructor, and opens the stored button url when next
 * is called.
 */
package app.presenter5;

import android.os.Bundle;

import contract.PopupContract;

/**
 * 弹窗的presenter
 */
public class PopupPresenter implements PopupContract.Presenter {
    private String content;
    private String btnName;
    private String btnUrl;
    private String otherAvatar;
    private String giftType;

    private PopupContract.View view;

    public PopupPresenter(PopupContract.View view, Bundle bundle) {
        content = "";
        btnName = "";
        btnUrl = "";
        otherAvatar = "";
        giftType = "";
        this.view = view;
        // Without a bundle, every field stays empty and showPopup is never called. A key missing
        // from the bundle gives null, which replaces that field's empty default.
        if (bundle != null) {
            content = bundle.getString("content");
            btnName = bundle.getString("btn_name");
            btnUrl = bundle.getString("btn_url");
            otherAvatar = bundle.getString("other_avatar");
            giftType = bundle.getString("gift_type");
            view.showPopup(content, btnName, otherAvatar, giftType);
        }
    }

    @Override
    public void next() {
        if (view != null) {
            view.openUrl(btnUrl);
        }
    }
}
