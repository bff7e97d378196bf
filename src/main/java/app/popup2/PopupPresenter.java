package app.popup2;

/**
 * 弹窗逻辑接口
 *
 */
public interface PopupPresenter {

    /**
     * 当弹窗显示时
     */
    void subscribe();

    /**
     * 当弹窗关闭时
     */
    void onPopupDismissed();

}
