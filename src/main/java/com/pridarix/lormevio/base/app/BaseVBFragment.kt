/*
 * Fragment base that builds its view from a subclass-supplied binding, runs a one-time hook on the
 * first resume, inflates empty-state views, and obtains view models scoped to the fragment or to
 * the application. createActivityViewModel returns null when the fragment has no activity.
 */
package com.pridarix.lormevio.base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.pridarix.lormevio.R
import com.pridarix.lormevio.library.base.app.BaseApplication

abstract class BaseVBFragment<VB : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView(), so getBinding() throws if it is called before the view is
     * created. Subclasses read it as the field binding.
     */
    @JvmField
    protected var binding: VB? = null

    /**
     * Cleared on the first onResume, so onFirstResume runs once per fragment instance, not on each
     * return to the foreground.
     */
    private var isFirstResume = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container, savedInstanceState)
        return binding!!.root
    }

    @LayoutRes
    open fun getEmptyLayoutRes(): Int {
        return R.layout.empty_layout
    }

    open fun createEmptyView(parent: ViewGroup?): View {
        return createEmptyViewWithState(parent, false)
    }

    open fun createEmptyViewWithState(parent: ViewGroup?, showImage: Boolean): View {
        // Inflated with the parent for layout parameters but not attached; the caller adds the
        // returned view.
        val root = LayoutInflater.from(activity).inflate(getEmptyLayoutRes(), parent, false)
        val ivEmptyImage = root.findViewById<ImageView>(R.id.iv_empty_image)
        val tvDirection = root.findViewById<TextView>(R.id.tv_empty_dir)
        // The image is shown and the text cleared only when showImage is true and the layout has
        // both views, so a custom empty layout without them comes back unchanged.
        if (showImage && ivEmptyImage != null && tvDirection != null) {
            ivEmptyImage.visibility = View.VISIBLE
            ivEmptyImage.setImageResource(R.mipmap.ic_data_nothing)
            tvDirection.text = ""
        }
        return root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): VB

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Throws if the fragment has no activity; createActivityViewModel checks that first.
        val application = activity?.application!!
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    fun getBinding(): VB {
        return binding!!
    }

    fun setBinding(binding: VB) {
        this.binding = binding
    }

    override fun onResume() {
        super.onResume()

        if (isFirstResume) {
            isFirstResume = false
            onFirstResume()
        }
    }

    open fun onFirstResume() {

    }

    open fun <T : ViewModel> createViewModel(clazz: Class<T>): T {
        return ViewModelProvider(this).get(clazz)
    }

    open fun <T : ViewModel> createActivityViewModel(clazz: Class<T>): T? {
        val activity = activity ?: return null

        // The cast throws unless the application is a BaseApplication, which serves as the store
        // owner, so every caller asking for the same class gets one shared instance.
        val application = activity.applicationContext as BaseApplication
        val factory = createViewModelFactory()
        return ViewModelProvider(application, factory).get(clazz)
    }
}
