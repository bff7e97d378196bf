/*
 * Shows a list of arbitrary items in a dialog, with cancel and ensure buttons, and keeps the list
 * no taller than three quarters of the screen. MenuAdapter renders each item's toString() into a
 * row. The Builder hands data to the adapter and forwards item taps to a MenuListener. Each
 * setData call registers a one-shot layout listener. That listener posts the Builder itself as a
 * Runnable, and run() then caps or restores the RecyclerView height from its measured size.
 * Centered gravity clears the cancel text and uses a scale animation instead of the bottom one.
 */
package com.pridarix.dialog.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.pridarix.dialog.R
import com.dialog.action.AnimStyle
import com.pridarix.dialog.base.AppDialogAdapter
import com.pridarix.dialog.base.BaseDialog
import com.pridarix.dialog.base.BaseDialogAdapter
import com.pridarix.dialog.base.Debounce

/**
 * 菜单弹窗
 */
class MenuDialog {

    /**
     * Every row uses menu_item and shows the item's toString(), so any item type can be listed.
     */
    class MenuAdapter(context: Context) :
        AppDialogAdapter<Any>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppViewHolder(R.layout.menu_item) {
            private val textView: TextView? by lazy { findViewById<TextView>(R.id.tv_menu_text) }

            override fun onBindView(position: Int) {
                textView?.text = getItem(position).toString()
            }
        }
    }

    class Builder(context: Context) :
        BaseDialog.Builder<Builder>(context),
        BaseDialogAdapter.OnItemClickListener,
        View.OnLayoutChangeListener,
        Runnable {

        private val cancelView: TextView? by lazy { findViewById<TextView>(R.id.tv_pop_wheel_picker_cancel) }
        private val ensureView: TextView? by lazy { findViewById<TextView>(R.id.tv_pop_wheel_picker_ensure) }
        private val recyclerView: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.rv_menu_list) }

        /** 自动关闭弹窗  */
        private var autoDismiss = true
        /**
         * This is typed as Any because setListener casts whatever listener it is given, and items
         * reach it as the adapter's Any values.
         */
        private var listener: MenuListener<Any>? = null

        private val adapter: MenuAdapter = MenuAdapter(context)

        init {
            setContentView(R.layout.menu_dialog)
            setAnimStyle(AnimStyle.PROVIDER.bottomStyle)
            setOnClickListener(cancelView)
            setOnClickListener(ensureView)

            // Registering the builder as item listener routes row taps to onItemClick, which
            // passes the position and the item on to listener.
            adapter.setOnItemClickListener(this)
            recyclerView?.adapter = adapter
        }

        private fun getScreenHeight(): Int {
            return getResources().displayMetrics.heightPixels
        }

        /**
         * When autoDismiss is true the dialog is dismissed before onItemSelected is called.
         */
        override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
            if (autoDismiss) {
                dismiss()
            }
            listener?.onItemSelected(getDialog(), position, adapter.getItem(position))
        }

        fun setAutoDismiss(dismiss: Boolean): Builder {
            autoDismiss = dismiss
            return this
        }

        /**
         * 设置取消按钮的文本
         */
        fun setContentRes(@StringRes res: Int): Builder {
            setContent(getString(res))
            return this
        }

        /**
         * This writes the cancel button's text (cancelView); null leaves the button empty.
         */
        fun setContent(text: CharSequence?): Builder {
            cancelView?.text = text
            return this
        }

        override fun setGravity(gravity: Int): Builder {
            when (gravity) {
                Gravity.CENTER_VERTICAL,
                Gravity.CENTER -> {
                    // Centered menus drop the cancel button text and use the scale animation
                    // instead of the bottom one set in init.
                    setContent(null as CharSequence?)
                    setAnimStyle(AnimStyle.PROVIDER.scaleStyle)
                }

                else -> {
                    // default
                }
            }
            super.setGravity(gravity)
            return this
        }

        /**
         * 设置数据集合
         */
        fun setData(data: List<Any>): Builder {
            // The layout listener lets run() check the list height after it has been laid out with
            // the new items; every call registers it again.
            adapter.setData(data as MutableList<Any>)
            recyclerView?.addOnLayoutChangeListener(this)
            return this
        }

        /**
         * 通过id获取数据源（国际化处理）
         */
        fun setDataByIds(@StringRes vararg objects: Int): Builder {
            val data: MutableList<String> = ArrayList(objects.size)
            for (id in objects) {
                // Resources are resolved in argument order, and a null lookup throws
                // NullPointerException here.
                data.add(getString(id)!!)
            }
            return setData(data)

        }

        /** 添加一组数据 */
        fun setDataArray(vararg objects: String): Builder {
            return setData(listOf(*objects))
        }

        @Debounce
        override fun onClick(v: View) {
            if (autoDismiss) dismiss()
            // The ensure button only dismisses, and only the cancel button reports to the
            // listener, through onCancel.
            if (v == ensureView) dismiss()
            if (v === cancelView) listener?.onCancel(getDialog())
        }

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing the listener first makes the height check run once per setData, and post
            // defers it until after the current layout pass.
            recyclerView?.removeOnLayoutChangeListener(this)
            post(this)
        }

        fun setListener(listener: MenuListener<*>?): Builder {
            // This is an unchecked cast: the listener's type argument must match the items given
            // to setData, or onItemSelected receives values of the wrong type.
            this.listener = listener as MenuListener<Any>?
            return this
        }

        override fun run() {
            val listParams = recyclerView?.layoutParams ?: return

            recyclerView?.let { view ->
                // 如果内容超过了屏幕高度的 3/4
                val maxHeight = getScreenHeight() / 4 * 3
                // A list taller than the cap is clamped to it, and layoutParams is reassigned only
                // when the stored height differs.
                if (view.height > maxHeight) {
                    // 重新设置 RecyclerView 的高度
                    if (listParams.height != maxHeight) {
                        listParams.height = maxHeight
                        view.layoutParams = listParams
                    }
                    return
                }

                // 以下情况说明 RecyclerView 的内容比较少，无需重新设置高度
                // 已经是自适应高度，不需要重新设置
                if (listParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    return
                }

                // 恢复原有的高度设置
                listParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                view.layoutParams = listParams
            }
        }
    }

    /**
     * onCancel has an empty default, so implementers need only provide onItemSelected.
     */
    interface MenuListener<T> {

        /**
         * 选择条目时回调
         *
         * @param position            选择条目的位置
         * @param data              选择的数据
         */
        fun onItemSelected(dialog: BaseDialog?, position: Int, data: T)

        /**
         * 点击取消时回调
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
