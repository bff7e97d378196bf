/*
 * Base dialog that applies a frameless default style, sizes its window to wrap content once the
 * view exists, and makes show and dismiss tolerant of lifecycle state. Subclasses that resize the
 * window must do it after super.onViewCreated.
 */
package com.pridarix.lormevio.base.app

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pridarix.lormevio.R

open class BaseDialogFragment : DialogFragment() {

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.dialog_default_style)
    }

    open fun setWrapContentLayout() {
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    open override fun dismiss() {
        if (isAdded) {
            super.dismiss()
        }
    }

    open override fun dismissAllowingStateLoss() {
        if (isAdded) {
            super.dismissAllowingStateLoss()
        }
    }

    open override fun show(manager: FragmentManager, tag: String?) {
        // Once state is saved, DialogFragment.show throws, so the fragment is added through a
        // transaction committed allowing state loss instead.
        if (manager.isStateSaved) {
            val ft = manager.beginTransaction()
            ft.setReorderingAllowed(true)
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } else {
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWrapContentLayout()
    }
}
