package ui.titlebar;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

/**
 *    desc   : TitleBar 样式接口
 */
public interface TitleBarStyle {

    /**
     * 获取背景颜色
     */
    Drawable getBackground();

    /**
     * 获取后退按钮图标
     */
    Drawable getBackIcon();

    /**
     * 获取标题栏颜色
     */
    @ColorInt
    int getTitleBarColor();

    /**
     * 获取标题文本颜色
     */
    @ColorInt
    int getTitleTextColor();

    /**
     * 获取左边文本颜色
     */
    @ColorInt
    int getLeftTextColor();

    /**
     * 获取右边文本颜色
     */
    @ColorInt
    int getRightTextColor();

    /**
     * 获取左边文本图标
     */
    Drawable getLeftIcon();

    /**
     * 获取右边文本图标
     */
    Drawable getRightIcon();

    /**
     * 是否是亮色模式（字体颜色）
     */
    boolean isLightMode();

    /**
     * 获取行高
     */
    float getLineHeight();

    /**
     * 获取分割线高度
     */
    int getDividerHeight();

    /**
     * 获取分割线颜色
     */
    @ColorInt
    int getDividerColor();

    /**
     * 获取左边文字大小
     */
    float getLeftTextSize();

    /**
     * 获取右边文字大小
     */
    float getRightTextSize();

    /**
     * 获取 Action 图标
     */
    Drawable getActionIcon();

    /**
     * 获取左边内边距大小
     */
    int getLeftPadding();

    /**
     * 获取右边内边距大小
     */
    int getRightPadding();
}
