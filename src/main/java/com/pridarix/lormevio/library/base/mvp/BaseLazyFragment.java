/*
 * Lazy-loading fragment base that calls onFirstVisible once per created view. That happens the
 * first time the view exists and the user-visible hint is true, together with the parent's hint
 * when there is a parent. Later passing checks call onVisible, and failing ones call onInvisible.
 */
package com.pridarix.lormevio.library.base.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import app.popup2.PopupPresenter;

/***
 * 懒加载基础Fragment
 */
public abstract class BaseLazyFragment<T extends PopupPresenter> extends BaseFragment {
	private boolean isViewCreated;
	private boolean isDataLoaded;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		isViewCreated = true;
		checkLazyLoad();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		isViewCreated = false;
		isDataLoaded = false;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		checkLazyLoad();
	}

	private void checkLazyLoad() {
		Fragment parentFragment = getParentFragment();
		// onInvisible also fires when the hint changes before the view exists.
		if (!(parentFragment == null ? getUserVisibleHint() : getUserVisibleHint() && parentFragment.getUserVisibleHint()) || !isViewCreated) {
			onInvisible();
			return;
		}
		// isDataLoaded is reset when the view is destroyed, so onFirstVisible runs once per view.
		if (!isDataLoaded) {
			onFirstVisible();
			isDataLoaded = true;
		} else {
			onVisible();
		}
	}

	public void onVisible() {}

	public void onInvisible() {}

	@UiThread
	public abstract void onFirstVisible();
}
