/*
 * Builds a VPN notice dialog from the vpn_dialog layout that the user cannot cancel. It slides in
 * from the bottom unless centered. The Builder inflates the layout and wires the consent view's
 * click in init, and setTitle fills the title text. A consent click notifies the optional
 * CancelListener and closes the dialog.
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
 * VPN 弹窗
 */
class VPNDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val titleView by lazy { findViewById<TextView>(R.id.tv_popup_notify_title) }
        private val consentView by lazy { findViewById<TextView>(R.id.tv_popup_notify_consent) }

        private var autoDismiss = true
        private var cancelListener: CancelListener? = null

        init {
            setContentView(R.layout.vpn_dialog)
            setAnimStyle(AnimStyle.PROVIDER.bottomStyle)
            setOnClickListener(consentView)
            setCancelable(false)
        }

        fun setOnCancelListener(listener: CancelListener?): Builder {
            cancelListener = listener
            return this
        }

        /**
         * CENTER and CENTER_VERTICAL switch to the scale animation before super.setGravity applies
         * the gravity; other values keep the bottom style.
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

        fun setTitle(title: String): Builder {
            titleView?.text = title
            return this
        }

        /**
         * autoDismiss is never changed from true, so any click dismisses; a consent click then
         * calls onCancel and dismisses again.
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
     * With its empty default, onCancel can be left unimplemented.
     */
    interface CancelListener {
        fun onCancel() {}
    }
}
