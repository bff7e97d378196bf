package ui.titlebar;

import android.view.View;

/**
 *    desc   : TitleBar 回调接口
 */
public interface TitleBarListener {

    /**
     * 左边按钮被点击了
     */
    void onLeftClick(View view);

    /**
     * 标题被点击了
     */
    void onTitleClick(View view);

    /**
     * 右边按钮被点击了
     */
    void onRightClick(View view);
}
