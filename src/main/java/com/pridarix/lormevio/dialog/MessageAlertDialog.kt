/*
 * Shows a two-button message dialog whose texts come from fragment arguments. The companion
 * launchers build the argument bundle, attach a listener and show the fragment. onViewCreated then
 * reads that bundle into the title, content and button views, and the permission flag overrides
 * the button texts. Button clicks go to the listener when one is set. DefaultListener dismisses
 * the dialog, and on the right button it first asks a BaseActivity context to open app settings.
 */
package com.pridarix.lormevio.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.pridarix.lormevio.R
import com.pridarix.lormevio.base.app.BaseVBDialogFragment
import com.pridarix.lormevio.databinding.DialogMessageAlertLayoutBinding
import com.pridarix.lormevio.library.base.mvp.BaseActivity

class MessageAlertDialog : BaseVBDialogFragment<DialogMessageAlertLayoutBinding>() {

    /**
     * Kept only in this field and not in the arguments, so an instance the FragmentManager
     * recreates starts with no listener and falls back to dismissing itself.
     */
    var listener: ActionListener? = null

    interface ActionListener {
        fun onLeftClick(dialog: MessageAlertDialog)
        fun onRightClick(dialog: MessageAlertDialog)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): DialogMessageAlertLayoutBinding {
        return DialogMessageAlertLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        if (args != null) {
            // show() always puts this key, even for a null title, so the value itself decides
            // whether the title is shown.
            if (args.getString("title") != null) {
                val title = args.getString("title")
                getBinding().tvPopPermissionTitle.setText(title)
                getBinding().tvPopPermissionTitle.setVisibility(View.VISIBLE)
            } else {
                getBinding().tvPopPermissionTitle.setVisibility(View.GONE)
            }

            // Both launchers always put content, so a null value is shown as an empty string
            // rather than the layout's default text.
            if (args.containsKey("content")) {
                val content = args.getString("content")
                getBinding().tvPopPermissionContent
                    .setText(if (content != null) content else "")
            }

            // showPermissionRequest omits left and right, so these two branches are skipped and
            // the layout texts stay until the permission branch below.
            if (args.containsKey("left")) {
                val left = args.getString("left")
                getBinding().tvPopPermissionCancel.setText(if (left != null) left else "")
            }

            if (args.containsKey("right")) {
                val right = args.getString("right")

                getBinding().tvPopPermissionEnsure.setText(if (right != null) right else "")
            }

            // Runs after the left and right branches, so for a permission request the resource
            // strings replace any button texts set above.
            if (args.containsKey("isPermission") && args.getBoolean("isPermission")) {
                val left = getString(R.string.cancel)
                val right = getString(R.string.goto_settings)

                getBinding().tvPopPermissionCancel.setText(left)
                getBinding().tvPopPermissionEnsure.setText(right)
            }
        }

        // Without a listener the dialog dismisses itself; otherwise the listener decides.
        getBinding().tvPopPermissionCancel.setOnClickListener {
            listener?.onLeftClick(this)
            if (listener == null) {
                dismissAllowingStateLoss()
            }
        }

        getBinding().tvPopPermissionEnsure.setOnClickListener {
            listener?.onRightClick(this)
            if (listener == null) {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object Launcher {
        /**
         * Passed to openAppSettingsForResult by DefaultListener.
         */
        const val requestCode = 0x30

        /**
         * Generates Java overloads that drop trailing defaulted parameters, so Java callers can
         * pass only fm and content.
         */
        @JvmOverloads
        fun show(
            fm: FragmentManager,
            content: String,
            title: String? = null,
            left: String? = null,
            right: String? = null,
            listener: ActionListener? = null,
        ) {

            val dialog = MessageAlertDialog().apply {
                arguments = bundleOf(
                    "content" to content,
                    "title" to title,
                    "left" to left,
                    "right" to right
                )
                this.listener = listener
            }
            // Both launchers use the same tag.
            dialog.show(fm, "message_alert")
        }

        fun showPermissionRequest(fm: FragmentManager, content: String) {
            val dialog = MessageAlertDialog().apply {
                arguments = bundleOf(
                    "content" to content,
                    "isPermission" to true
                )
                // The target is this same dialog, so target and the dialog passed to the callbacks
                // are one instance.
                listener = DefaultListener(this)
            }
            dialog.show(fm, "message_alert")
        }

        class DefaultListener(private val target: MessageAlertDialog) : ActionListener {
            override fun onLeftClick(dialog: MessageAlertDialog) {
                dialog.dismissAllowingStateLoss()
            }

            override fun onRightClick(dialog: MessageAlertDialog) {
                // When the context is not a BaseActivity, or is null after detach, no settings
                // screen opens and the dialog is only dismissed.
                if (target.context is BaseActivity<*>) {
                    (target.context as BaseActivity<*>).openAppSettingsForResult(requestCode)
                }
                dialog.dismissAllowingStateLoss()
            }

        }
    }
}
