/*
 * Collects dialog window animation style ids. The interface exposes the no-animation, default and
 * system toast values directly, and PROVIDER hands out a single AnimStyleProvider. That provider
 * repeats those three public values and adds getters for the library's own scale, 3D, top, bottom,
 * left and right style resources.
 */
package com.dialog.action;

import com.pridarix.dialog.R;

import org.jetbrains.annotations.NotNull;

/**
 * 对话框动画样式集合
 */
public interface AnimStyle {

    // 无动画
    final static int NO_ANIM = -1;

    // 默认动画
    final static int DEFAULT_ANIM = 0;

    // 系统吐司动画
    final static int TOAST_ANIM = android.R.style.Animation_Toast;

    /**
     * Points at the provider's one instance, so every implementer of the interface reaches the
     * same object.
     */
    @NotNull
    final static AnimStyleProvider PROVIDER = AnimStyleProvider.INSTANCE;

    final static class AnimStyleProvider {

        // 无动画
        public final static int NO_ANIM = -1;

        // 默认动画
        public final static int DEFAULT_ANIM = 0;

        // 系统吐司动画
        public final static int TOAST_ANIM = android.R.style.Animation_Toast;

        /**
         * Created once when the class loads; the private constructor keeps this the only instance.
         */
        public final static AnimStyleProvider INSTANCE = new AnimStyleProvider();

        // 缩放动画
        private final static int SCALE_ANIM = R.style.ScaleAnimStyle;

        // IOS 3D 动画
        private final static int IOS_ANIM = R.style.IOSAnimStyle;

        // 顶部弹出动画
        private final static int TOP_ANIM = R.style.TopAnimStyle;

        // 底部弹出动画
        private final static int BOTTOM_ANIM = R.style.BottomAnimStyle;

        // 左边弹出动画
        private final static int LEFT_ANIM = R.style.LeftAnimStyle;

        // 右边弹出动画
        private final static int RIGHT_ANIM = R.style.RightAnimStyle;

        private AnimStyleProvider() {
        }

        /**
         * Each getter returns a fixed style resource id held in a private constant, so nothing is
         * computed per call.
         */
        public final int getScaleStyle() {
            return SCALE_ANIM;
        }

        public final int getIosStyle() {
            return IOS_ANIM;
        }

        public final int getTopStyle() {
            return TOP_ANIM;
        }

        public final int getBottomStyle() {
            return BOTTOM_ANIM;
        }

        public final int getLeftStyle() {
            return LEFT_ANIM;
        }

        public final int getRightStyle() {
            return RIGHT_ANIM;
        }

    }//AnimStyleProvider end
}
