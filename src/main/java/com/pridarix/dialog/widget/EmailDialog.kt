/*
 * Builds a bottom-sliding notice dialog from the email_dialog layout that the user cannot cancel.
 * Its one clickable view is the consent text. The Builder inflates the layout and wires that click
 * in init, and setContent fills the body text. A consent click runs the optional CancelListener
 * before the dialog closes.
 */
package com.pridarix.dialog.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.pridarix.dialog.R
import com.dialog.action.AnimStyle
import com.pridarix.dialog.base.BaseDialog
import com.pridarix.dialog.base.Debounce

/**
 * 邮箱弹窗
 */
class EmailDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val titleView by lazy { findViewById<TextView>(R.id.tv_popup_notify_title) }
        private val consentView by lazy { findViewById<TextView>(R.id.tv_popup_notify_consent) }
        private val contentView by lazy { findViewById<TextView>(R.id.tv_content) }

        private var cancelListener: CancelListener? = null

        private var autoDismiss = true

        /**
         * Cancelable is off, so the only way out through this code is a click on the consent view.
         */
        init {
            setContentView(R.layout.email_dialog)
            setAnimStyle(AnimStyle.PROVIDER.bottomStyle)
            setOnClickListener(consentView)
            setCancelable(false)
        }

        fun setContent(title: String): Builder {
            contentView?.text = title
            return this
        }

        /**
         * The scale style is set before super.setGravity, so CENTER and CENTER_VERTICAL replace
         * the bottom animation chosen in init; any other gravity keeps it.
         */
        override fun setGravity(gravity: Int): Builder {
            when (gravity) {
                Gravity.CENTER_VERTICAL,
                Gravity.CENTER -> {
                    setAnimStyle(AnimStyle.PROVIDER.scaleStyle)
                }

                else -> {}
            }
            super.setGravity(gravity)
            return this
        }

        fun setOnCancelListener(listener: CancelListener?): Builder {
            cancelListener = listener
            return this
        }


        /**
         * autoDismiss has no setter and stays true, so every click dismisses first; for the
         * consent view onCancel is then called and dismiss runs again.
         */
        @Debounce
        override fun onClick(v: View) {
            if (autoDismiss) dismiss()
            if (v == consentView) {
                cancelListener?.onCancel()
                dismiss()
            }
        }
    }

    /**
     * onCancel has an empty default body, so implementers may leave it out.
     */
    interface CancelListener {
        fun onCancel() {}
    }
}
