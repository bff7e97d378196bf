/*
 * Dialog base that inflates its content through a subclass-supplied view binding and keeps that
 * binding for later access.
 */
package com.pridarix.lormevio.base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseVBDialogFragment<VB : ViewBinding> : BaseDialogFragment() {

    /**
     * Set in onCreateView; getBinding throws if it is read before then.
     */
    private lateinit var vb: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        vb = createBinding(inflater, container, savedInstanceState)
        return vb.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    fun getBinding(): VB {
        return vb
    }

    fun setBinding(binding: VB) {
        vb = binding
    }
}
