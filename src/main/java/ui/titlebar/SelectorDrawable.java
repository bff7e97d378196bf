/*
 * Builds a StateListDrawable from up to seven optional drawables, one per view state. The Builder
 * stores each one through chained setters. build then adds the states in a fixed order and leaves
 * out any that were not set.
 */
package ui.titlebar;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 *    desc   : Drawable 状态选择器
 */
public final class SelectorDrawable extends StateListDrawable {

    public static final class Builder {

        /** 默认状态 */
        private Drawable defaultDrawable;
        /** 按下状态 */
        private Drawable pressedDrawable;
        /** 勾选状态 */
        private Drawable checkedDrawable;
        /** 启用状态 */
        private Drawable enabledDrawable;
        /** 聚焦状态 */
        private Drawable focusedDrawable;
        /** 选中状态 */
        private Drawable selectedDrawable;
        /** 悬停状态 */
        private Drawable hoveredDrawable;

        /**
         * Each setter returns this for chaining; passing null leaves that state out of build.
         */
        public Builder setDefaultDrawable(Drawable drawable) {
            defaultDrawable = drawable;
            return this;
        }

        public Builder setPressedDrawable(Drawable drawable) {
            pressedDrawable = drawable;
            return this;
        }

        public Builder setCheckedDrawable(Drawable drawable) {
            checkedDrawable = drawable;
            return this;
        }

        public Builder setEnabledDrawable(Drawable drawable) {
            enabledDrawable = drawable;
            return this;
        }

        public Builder setFocusedDrawable(Drawable drawable) {
            focusedDrawable = drawable;
            return this;
        }

        public Builder setSelectedDrawable(Drawable drawable) {
            selectedDrawable = drawable;
            return this;
        }

        public Builder setHoveredDrawable(Drawable drawable) {
            hoveredDrawable = drawable;
            return this;
        }

        /**
         * StateListDrawable shows the first entry whose state set matches, so this order decides
         * priority: a view that is both pressed and focused shows pressedDrawable. The empty set
         * matches every state, so defaultDrawable is added last as the fallback. With nothing set,
         * the result has no states.
         */
        public SelectorDrawable build() {
            SelectorDrawable selectorDrawable = new SelectorDrawable();
            if (pressedDrawable != null) {
                // 手指按压
                selectorDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }
            if (focusedDrawable != null) {
                // 获取焦点
                selectorDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);
            }
            if (checkedDrawable != null) {
                selectorDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
            }
            // While enabledDrawable is set, enabled views match here first. selectedDrawable and
            // hoveredDrawable then show only on disabled views.
            if (enabledDrawable != null) {
                // 已经启用
                selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
            }
            if (selectedDrawable != null) {
                selectorDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
            }
            if (hoveredDrawable != null) {
                selectorDrawable.addState(new int[]{android.R.attr.state_hovered}, hoveredDrawable);
            }
            if (defaultDrawable != null) {
                // 默认状态
                selectorDrawable.addState(new int[]{}, defaultDrawable);
            }
            return selectorDrawable;
        }
    }
}
