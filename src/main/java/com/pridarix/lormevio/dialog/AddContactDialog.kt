/*
 * Bottom-anchored, full-screen dialog for adding or editing one contact entry of type PHONE,
 * INSTAGRAM or SNAPCHAT, with the type and any existing value passed in arguments. onViewCreated
 * picks the input field from the type, prefills it, wires length checks that enable the confirm
 * button, and focuses the field after a short delay. Confirming posts the value with stored
 * account and session ids to the server. On success it notifies the shared view model, shows a
 * toast and closes; otherwise it hands the server code and message to ExceptionUtils.
 */
package com.pridarix.lormevio.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.Utils
import com.pridarix.lormevio.base.app.BaseDialogFragment
import com.pridarix.lormevio.base.app.MyApplication
import com.pridarix.lormevio.databinding.DialogAddContactViewBinding
import com.pridarix.lormevio.ui.mvvm.event.SharedViewModel
import com.pridarix.lib.network.http.ExceptionUtils
import com.pridarix.lib.network.http.ResultResponse
import app.api.ApiClient
import app.account2.LoadingDialog2
import util.PrefsManager
import com.blankj.utilcode.util.StringUtils

class AddContactDialog : BaseDialogFragment() {
    /**
     * Empty when arguments or the key are missing, which matches no branch in the type switch and
     * takes the non-phone path elsewhere.
     */
    private val _contactType by lazy {
        arguments?.getString(ARG_CONTACT_TYPE) ?: ""
    }

    /**
     * An empty value means a new entry, labelled Add; anything else is prefilled and labelled
     * Save.
     */
    private val _contactNumber by lazy {
        arguments?.getString(ARG_CONTACT_TYPE_NUMBER) ?: ""
    }

    /**
     * Application-level instance, the same one anything else asking MyApplication for
     * SharedViewModel receives; first read after a successful submit.
     */
    private val mEvent: SharedViewModel by lazy {
        var app = Utils.getApp() as MyApplication
        app.getViewModel(SharedViewModel::class.java)
    }

    private var binding: DialogAddContactViewBinding? = null

    override fun dismiss() {
        if (isAdded) {
            super.dismiss()
        }
    }

    override fun dismissAllowingStateLoss() {
        if (isAdded) {
            super.dismissAllowingStateLoss()
        }
    }

    companion object {
        const val ARG_CONTACT_TYPE = "contact_type"
        const val ARG_CONTACT_TYPE_NUMBER = "contact_type_number"
    }

    private fun setupDialogWindow() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the bottom-anchored
            // content stays above it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setGravity(Gravity.BOTTOM)
        }
        dialog.setCanceledOnTouchOutside(true)
    }

    private fun onCancelClick(dialog: AddContactDialog, it: View?) {
        dialog.dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAddContactViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must follow super.onViewCreated, which sets the window to wrap content; this replaces it
        // with match-parent size.
        setupDialogWindow()

        // Types other than these three leave the title and both inputs as the layout defines them.
        when (_contactType) {
            "PHONE" -> {
                binding?.title?.text = "Phone"
                binding?.phoneLayout?.visibility = View.VISIBLE
            }

            "INSTAGRAM" -> {
                binding?.title?.text = "Instagram"
                binding?.editText?.visibility = View.VISIBLE
            }

            "SNAPCHAT" -> {
                binding?.title?.text = "Snapchat"
                binding?.editText?.visibility = View.VISIBLE
            }
        }

        binding?.backButton?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                onCancelClick(this@AddContactDialog, v)
            }
        })

        binding?.editText?.addTextChangedListener(object: android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: android.text.Editable?) {
                // Enables the button for three or more characters: "abc" enables it, "ab" disables
                // it.
                binding?.button?.isEnabled = !(s.isNullOrEmpty() || s.length <= 2)
            }
        })

        // Both watchers drive the same button, so its state reflects whichever field was edited
        // last.
        binding?.phoneEditText?.addTextChangedListener(object: android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: android.text.Editable?) {
                // Phone input needs at least ten characters; nine digits keep the button disabled.
                binding?.button?.isEnabled = !(s.isNullOrEmpty() || s.length < 10)
            }
        })

        binding?.button?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                onConfirmClick(this@AddContactDialog, v)
            }
        })

        // The watchers are added above, so the setText calls here also set the button state from
        // the prefilled value.
        if (_contactType == "PHONE") {
            if (_contactNumber.isNotEmpty()) {
                binding?.phoneEditText?.setText(_contactNumber)
                binding?.phoneEditText?.setSelection(binding?.phoneEditText?.text?.length ?: 0)
                binding?.button?.text = "Save"
            } else {
                binding?.phoneEditText?.setText("")
                binding?.button?.text = "Add"
            }
            // Focus and keyboard are requested 300 ms later, after the dialog window is shown;
            // this inside the lambda is the dialog.
            binding?.phoneEditText?.postDelayed({
                focusPhoneInput(this)
            }, 300)
        } else {
            if (_contactNumber.isNotEmpty()) {
                binding?.editText?.setText(_contactNumber)
                binding?.editText?.setSelection(binding?.editText?.text?.length ?: 0)
                binding?.button?.text = "Save"
            } else {
                binding?.phoneEditText?.setText("")
                binding?.button?.text = "Add"
            }
            binding?.editText?.postDelayed({
                focusNumberInput(this)
            }, 300)
        }
    }

    private fun onConfirmClick(
        addContactDialog: AddContactDialog,
        v: View?
    ) {
        addContactDialog.submitContact()
    }

    private fun focusPhoneInput(addContactDialog: AddContactDialog) {
        addContactDialog.showKeyboardFor(addContactDialog.binding?.phoneEditText)
    }

    private fun focusNumberInput(addContactDialog: AddContactDialog) {
        addContactDialog.showKeyboardFor(addContactDialog.binding?.editText)
    }

    /**
     * Shows the loading dialog first; every callback of the request dismisses it, so it closes on
     * success, server failure or error.
     */
    private fun submitContact() {
        LoadingDialog2.show(context)
        var params = HashMap<String, String>()
        val accountId = PrefsManager.getInstance().getString("key_login_accountId")
        val sessionId = PrefsManager.getInstance().getString("key_login_sessionId")
        // Ids are sent only when stored and non-empty.
        if (!StringUtils.isEmpty(accountId)) {
            params["accountId"] = accountId
        }
        if (!StringUtils.isEmpty(sessionId)) {
            params["sessionId"] = sessionId
        }
        var value : android.text.Editable? = null
        // The value comes from the field that matches the type, the same choice onViewCreated
        // made.
        if (_contactType == "PHONE") {
            value = binding?.phoneEditText?.text
        } else {
            value = binding?.editText?.text
        }
        params["value"] = value.toString()
        params["type"] = _contactType
        val requestBody2 = ApiClient.getRequestBody(params)
        // The request runs on the IO scheduler and its callbacks on the main thread, where views
        // and the toast are touched.
        ApiClient.getInstance()
            .addContact(requestBody2)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object: io.reactivex.observers.DisposableObserver<ResultResponse<Boolean>>() {
                override fun onNext(responseBody: ResultResponse<Boolean>) {
                    // Success needs code 100 and data true; any other response goes to the else
                    // branch.
                    if (responseBody.code != null && responseBody.code == 100 && responseBody.data == true) {
                        // Posts the contact type to the shared view model before closing.
                        mEvent.setToastMessage(_contactType)
                        Toast.makeText(Utils.getApp(), "Succeed！", Toast.LENGTH_SHORT).show()
                        dismissAllowingStateLoss()
                    } else {
                        ExceptionUtils.serviceException(responseBody.code!!.toInt(), responseBody.msg, true)
                    }
                    LoadingDialog2.dismiss()
                }

                override fun onComplete() {
                    LoadingDialog2.dismiss()
                }

                // Network or parsing errors only close the loading dialog; no message is shown.
                override fun onError(e: Throwable) {
                    LoadingDialog2.dismiss()
                }
            })
    }

    /**
     * Makes the view focusable before requesting focus, then asks the input method manager to show
     * the keyboard for it.
     */
    private fun showKeyboardFor(view: View?) {
        view?.isFocusable = true
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        val imm = context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Wraps the base show, which already handles saved state, so any remaining exception is
     * printed instead of thrown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
