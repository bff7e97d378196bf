/*
 * Abstract fragment base that mirrors BaseActivity. onCreateView either inflates getLayoutId and
 * binds ButterKnife, or uses the view from getContentView. onViewCreated subscribes the presenter
 * and then calls initView and initData, onActivityCreated calls initListener, and onDestroy
 * notifies the presenter. Header setters search only the fragment's own view, so they do nothing
 * before onCreateView returns or after the view is destroyed. The file URI, image URI and settings
 * helpers forward to the host when it is a BaseActivity, and otherwise return null or do nothing.
 */
package com.pridarix.lormevio.library.base.mvp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.pridarix.lormevio.widget.library.R;

import app.popup2.PopupPresenter;

/**
 * 基础Fragment
 */
public abstract class BaseFragment<T extends PopupPresenter> extends Fragment {
    /**
     * Must be assigned before onViewCreated to be subscribed there. It is notified in onDestroy,
     * not in onDestroyView.
     */
    public T presenter;

    /**
     * 设置左按钮显示内容
     * @param icon 图标资源id
     */
    public void setLeftIcon(@DrawableRes int icon, View.OnClickListener onClickListener) {
        // The drawable is resolved through the host activity, so this overload needs an attached
        // fragment.
        setLeftIcon(ContextCompat.getDrawable(getActivity(), icon), onClickListener);
    }

    /**
     * 设置左按钮显示内容
     * @param icon 图标
     * @param onClickListener 点击监听器
     */
    public void setLeftIcon(Drawable icon, View.OnClickListener onClickListener) {
        // Same slot logic as BaseActivity.setLeftIcon, but scoped to getView() instead of the
        // activity layout.
        View baseView = getView();
        if (baseView != null) {
            View headerView = baseView.findViewById(R.id.view_header_comment_root);
            if (headerView != null) {
                TextView  textView = headerView.findViewById(R.id.tv_headerview_left_txt);
                ImageView imageView = headerView.findViewById(R.id.iv_headerview_left_logo);
                View linearLayout = headerView.findViewById(R.id.fl_headerview_left_logo_container);
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.setOnClickListener(onClickListener);
                }
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(icon);
                    imageView.setOnClickListener(onClickListener);
                }
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }
        }
    }


    public abstract void initView(View rootView);

    public abstract void initData();

    public abstract int getLayoutId();

    /**
     * Return null to have the layout from getLayoutId inflated. onCreateView calls this twice; on
     * the non-null path the second result is returned and no ButterKnife binding happens.
     */
    public abstract View getContentView();

    public abstract void initListener();

    public void setCenterText(@StringRes int content) {
        setCenterText(getString(content));
    }

    public void setCenterText(CharSequence content) {
        View baseView = getView();
        if (baseView != null) {
            View headerView = baseView.findViewById(R.id.view_header_comment_root);
            if (headerView != null) {
                TextView textView = headerView.findViewById(R.id.tv_headerview_center_txt);
                ImageView imageView = headerView.findViewById(R.id.iv_headerview_center_icon);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(content);

                }
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void openActivity(Class<? extends Activity> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<? extends Activity> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Return the activity.
     * @return BaseActivity
     */
    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException when the host is not a BaseActivity, and the method
        // returns null when the fragment is detached.
        return (BaseActivity) getActivity();
    }

    public void openActivityForResult(Class<? extends Activity> pClass, int requestCode) {
        openActivityForResult(pClass, null, requestCode);
    }

    @Nullable
    public Uri getFileUri(String filePath) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity)getActivity()).getFileUri(filePath);
        }
        return null;
    }

    public void openActivityForResult(Class<? extends Activity> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void openAppSettings() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).openAppSettings();
        }
    }

    public View createEmptyView(@Nullable ViewGroup container) {
        return createEmptyView(container, false);
    }

    /**
     * 创建一个空视图
     * @return 空视图
     */
    public View createEmptyView(@Nullable ViewGroup container, boolean removeEmpty) {
        // Inflated against container only for its layout params. It is not attached, so the caller
        // adds it wherever it is needed.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout,container,false);
        ImageView emptyImage = emptyView.findViewById(R.id.iv_empty_image);
        TextView emptyText = emptyView.findViewById(R.id.tv_empty_dir);
        // When removeEmpty is true, the ic_data_nothing image is shown and the label is cleared.
        // When false, the layout is returned as inflated.
        if (removeEmpty) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.mipmap.ic_data_nothing);
            emptyText.setText("");
        }
        return emptyView;
    }

    /**
     * 调用子类实现的 initListener 进行注册监听
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so listeners are attached only after initView and initData
        // have run.
        initListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView;
        if (getContentView() == null) {
            contentView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, contentView);
        } else {
            contentView = getContentView();
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onPopupDismissed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * view生成后会执行，
     * 子类可重写，实现数据初始化和显示的逻辑
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscription happens before initView, so the presenter is already subscribed when views
        // are set up.
        if (presenter != null) {
            presenter.subscribe();
        }
        initView(view);
        initData();
    }

    /**
     * 创建存储图片的文件
     * @return URI
     */
    @Nullable
    public Uri createImageUri(boolean isTakePhoto) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity)getActivity()).createImageUri(isTakePhoto);
        }
        return null;
    }

    /**
     * Throws IllegalStateException when this fragment is detached or the given activity has no
     * Application. Otherwise it returns the shared AndroidViewModelFactory for that application.
     */
    private ViewModelProvider.Factory createViewModelFactory(Activity activity) {
        checkFragmentAttached(this);
        return ViewModelProvider.AndroidViewModelFactory.getInstance(getApplicationOrThrow(activity));
    }

    private void checkFragmentAttached(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
    }

    private Application getApplicationOrThrow(Activity activity) {
        Application app = activity.getApplication();
        if (app == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return app;
    }
}
