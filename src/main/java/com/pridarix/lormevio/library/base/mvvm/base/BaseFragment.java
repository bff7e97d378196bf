/*
 * Abstract fragment base that adds two loading hooks, a lazy load timed after the transition
 * animation and visibility callbacks driven by the user-visible hint, plus toast, keyboard, URL
 * and navigation helpers. onCreateAnimation schedules loadDataOnce on a shared handler 280 ms
 * later, the isLoaded flag lets onLazyLoad run only once, and onDestroyView cancels a pending run.
 * onViewCreated and setUserVisibleHint both call updateVisibilityState, which fires onFirstVisible
 * once and then onVisible or onInvisible.
 */
package com.pridarix.lormevio.library.base.mvvm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.kunminx.architecture.ui.page.DataBindingFragment;

public abstract class BaseFragment
        extends DataBindingFragment {

    /**
     * One handler shared by all instances, bound to the looper of the thread that loads this
     * class; each instance posts its own runnable, so removeCallbacks cancels only that instance's
     * work.
     */
    private static final Handler handler = new Handler();
    /**
     * Kept as a field so the exact object that was posted can be removed; a fresh method reference
     * would not match in removeCallbacks.
     */
    private final Runnable loadDataOnceRunnable = this::loadDataOnce;
    private boolean isViewCreated ;
    /**
     * Public, so setting it back to false lets the next animation trigger onLazyLoad again.
     */
    public boolean isLoaded;
    private boolean hasVisibleInitialized;

    private void checkFragmentAttached(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
    }

    private Application requireApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    private ViewModelProvider.Factory createViewModelFactory(Activity activity) {
        checkFragmentAttached(this);
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireApplication(activity));
    }

    public void openUrl(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
    }


    public void showLongToastRes(int toastStringId) {
        showLongToast(mActivity.getApplicationContext().getString(toastStringId));
    }

    public void showLongToast(String toast) {
        Toast.makeText(mActivity.getApplicationContext(), toast, Toast.LENGTH_LONG).show();
    }

    private ViewModelProvider viewModelProvider;

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        if (null == viewModelProvider) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider.get(modelClass);
    }

    public void showShortToastRes(int toastStringId) {
        showShortToast(mActivity.getApplicationContext().getString(toastStringId));
    }

    public void showShortToast(String toast) {
        Toast.makeText(mActivity.getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
    }

    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Runs on every transition, enter or exit; the 280 ms delay lets the animation start
        // first, and repeated posts are absorbed by the isLoaded check.
        handler.postDelayed(loadDataOnceRunnable, 280);
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private void loadDataOnce() {
        if (!isLoaded) {
            isLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        updateVisibilityState();
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending lazy load so onLazyLoad does not run without a view; isLoaded is not
        // reset, so a recreated view does not load again.
        handler.removeCallbacks(loadDataOnceRunnable);
        isViewCreated = false;
        super.onDestroyView();
    }

    public NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibilityState();
    }

    public void onLazyLoad() {

    }

    /**
     * Visible means this fragment's hint is true, its parent's hint is also true when nested, and
     * the view exists. The first such call fires onFirstVisible and later ones onVisible; every
     * other call, including a hint change before the view exists, fires onInvisible. Since the
     * hint defaults to true, a plain fragment gets onFirstVisible from onViewCreated.
     */
    private void updateVisibilityState() {
        boolean isVisibleNow;
        Fragment fragment = this.getParentFragment();
        if (fragment == null) {
            isVisibleNow = getUserVisibleHint();
        }else {
            isVisibleNow = getUserVisibleHint() && fragment.getUserVisibleHint();
        }
        if(isVisibleNow && isViewCreated) {
            if (!hasVisibleInitialized) {
                onFirstVisible();
                // Set only after onFirstVisible returns, so if it throws, the next visible update
                // tries onFirstVisible again.
                hasVisibleInitialized = true;
            }else {
                onVisible() ;
            }
        }else {
            onInvisible();
        }
    }

    public void onInvisible() {
    }

    public void onVisible() {
    }

    @UiThread
    public abstract void onFirstVisible();
}
